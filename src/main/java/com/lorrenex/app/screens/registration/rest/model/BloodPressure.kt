/*
 * Holds systolic and diastolic values as integers, and Gson and kotlinx serialization use the same
 * JSON keys for both.
 */
package com.lorrenex.app.screens.registration.rest.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BloodPressure(
    @SerializedName("systolic")
    val systolic: Int,
    @SerializedName("diastolic")
    val diastolic: Int
)
