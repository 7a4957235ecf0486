/*
 * Holds the text descriptions of seven metrics; Gson maps each short JSON key, such as "pars",
 * onto the longer property name.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only the lnrmssd description is nullable, so callers must handle its absence.
 */
@Serializable
data class Descriptions(
    @SerializedName("totalPower") val totalPowerDescription: String,
    @SerializedName("pars") val parsDescription: String,
    @SerializedName("stressIndex") val stressIndexDescription: String,
    @SerializedName("lnrmssd") val lnrmssdDescription: String?,
    @SerializedName("baevsky") val baevskyDescription: String,
    @SerializedName("functionalReserve") val functionalReserveDescription: String,
    @SerializedName("strainRate") val strainRateDescription: String
)
