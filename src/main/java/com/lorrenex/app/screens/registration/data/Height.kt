/*
 * Pairs a height number with its HeightUnit as one Serializable value.
 */
package com.lorrenex.app.screens.registration.data

import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import java.io.Serializable

data class Height(
    val height: Int,
    val heightUnit: HeightUnit
) : Serializable
