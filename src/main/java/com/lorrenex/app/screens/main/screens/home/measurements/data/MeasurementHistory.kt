/*
 * Serializable record that pairs a mutable list of dated values with a list of State ranges and a
 * description text.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.data.models.State
import kotlinx.serialization.Serializable

@Serializable
data class MeasurementHistory(
    val values: MutableList<MeasurementHistoryItem>,
    val states: List<State>,
    val description: String
)
