/*
 * Serializable bundle of history entries, their states and a description; the entry list stays
 * mutable.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.data.models.State
import kotlinx.serialization.Serializable

@Serializable
data class BaevskyMeasurementHistory(
    val values: MutableList<BaevskyHistoryItem>,
    val states: List<State>,
    val description: String
)
