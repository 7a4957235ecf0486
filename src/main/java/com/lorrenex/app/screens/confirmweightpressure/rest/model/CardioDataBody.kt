/*
 * Holds the request body for the cardio and RR endpoints, pairing measurement, device and date
 * fields with two interval lists and two double values, sdnn and rmssd.
 */
package com.lorrenex.app.screens.confirmweightpressure.rest.model

import com.lorrenex.app.data.models.CardioBodyParameters
import com.lorrenex.app.data.models.RrIntervalDto
import com.lorrenex.app.utils.DeviceType
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CardioDataBody(
    @SerializedName("measurementId")
    val measurementId: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("deviceName")
    val deviceName: String,

    @SerializedName("deviceType")
    val deviceType: DeviceType?,

    @SerializedName("condition")
    val condition: String?,

    @SerializedName("frequency")
    val frequency: Int,

    @SerializedName("measurementDate")
    val measurementDate: String,

    @SerializedName("bodyParameters")
    val bodyParameters: CardioBodyParameters,

    @SerializedName("rr")
    val rr: List<RrIntervalDto>,

    @SerializedName("nn")
    val nn: List<RrIntervalDto>,

    @SerializedName("sdnn")
    val sdnn: Double,

    @SerializedName("rmssd")
    val rmssd: Double,
)
