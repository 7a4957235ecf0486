/*
 * Holds one list of State values for each of five measures, read by Gson from the JSON keys named
 * in SerializedName.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only the lnrmssd list is nullable, so readers must handle it being null.
 */
@Serializable
data class States(
    @SerializedName("totalPower")
    val totalPowerStates: List<State>,
    @SerializedName("pars")
    val parsStates: List<State>,
    @SerializedName("stressIndex")
    val stressIndexStates: List<State>,
    @SerializedName("lnrmssd")
    val lnrmssdStates: List<State>?,
    @SerializedName("baevsky")
    val baevskyStates: List<State>
)
