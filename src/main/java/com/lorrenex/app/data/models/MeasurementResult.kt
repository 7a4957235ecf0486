/*
 * Carries a full measurement outcome with its health indexes, marked for kotlinx.serialization and
 * also mapped for Gson through the key annotations.
 */
package com.lorrenex.app.data.models

import com.lorrenex.app.utils.DeviceType
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MeasurementResult(
    @SerializedName("healthIndexes") val healthIndexes: HealthIndexes,
    @SerializedName("hasSpikes") val hasSpikes: Boolean,
    @SerializedName("deviceType") val deviceType: DeviceType?,
    @SerializedName("date") val date: String,
)
