/*
 * Holds one cardio measurement (device details, frequency, beat values, rr and nn interval lists,
 * sdnn and rmssd) as an immutable value that both Gson and kotlinx.serialization can read and
 * write.
 */
package com.lorrenex.app.data.models

import com.lorrenex.app.utils.DeviceType
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization requires DeviceType and RrIntervalDto to be serializable as well; only
 * deviceType and condition may be null.
 */
@Serializable
data class CardioData(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("deviceType") val deviceType: DeviceType?,
    @SerializedName("condition")val condition :String?,
    @SerializedName("measurementDate") val measurementDate: String,
    @SerializedName("frequency") val frequency: Int,
    @SerializedName("beatData") val beatData: List<Int>,
    @SerializedName("rr") val rr: List<RrIntervalDto>,
    @SerializedName("nn") val nn: List<RrIntervalDto>,
    @SerializedName("sdnn") val sdnn: Double,
    @SerializedName("rmssd") val rmssd: Double
)
