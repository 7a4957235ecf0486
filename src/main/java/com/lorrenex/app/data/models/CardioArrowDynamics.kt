/*
 * Groups four nullable arrow states, one per metric, for JSON parsing.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys and kotlinx.serialization the property names; they match, so
 * both parsers accept the same JSON.
 */
@Serializable
data class CardioArrowDynamics(
    @SerializedName("totalPower")  val totalPower: CardioArrowState?,
    @SerializedName("pars")        val pars: CardioArrowState?,
    @SerializedName("stressIndex") val stressIndex: CardioArrowState?,
    @SerializedName("lnrmssd")     val lnrmssd: CardioArrowState?,
)
