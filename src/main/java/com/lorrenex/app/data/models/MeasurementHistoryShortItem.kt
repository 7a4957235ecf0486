/*
 * Describes one entry of a measurement history list, which Gson reads using the JSON keys given in
 * the annotations.
 */
package com.lorrenex.app.data.models

import com.lorrenex.app.utils.DeviceType
import com.google.gson.annotations.SerializedName

data class MeasurementHistoryShortItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("baevsky")
    val baevsky: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("hasSpikes")
    val hasSpikes: Boolean,
    @SerializedName("deviceType")
    val deviceType: DeviceType,
)
