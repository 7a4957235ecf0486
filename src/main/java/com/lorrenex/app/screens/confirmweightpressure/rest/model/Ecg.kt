/*
 * Pairs a list of integer beat values with a measurement id, mapped to identical JSON keys for
 * both Gson and kotlinx serialization.
 */
package com.lorrenex.app.screens.confirmweightpressure.rest.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Ecg(

    @SerializedName("beatData")
    val beatData: List<Int>,

    @SerializedName("measurementId")
    val measurementId: String
)
