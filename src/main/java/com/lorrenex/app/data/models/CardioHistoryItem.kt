/*
 * Models one dated cardio history entry with its readings and nested Baevsky indexes.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The readings and the date are typed as String, so callers must parse them before comparing or
 * computing.
 */
@Serializable
data class CardioHistoryItem(
    @SerializedName("totalPower")
    val totalPower: String,
    @SerializedName("pars")
    val pars: String,
    @SerializedName("stressIndex")
    val stressIndex: String,
    @SerializedName("lnrmssd")
    val lnrmssd: String,
    @SerializedName("baevskyIndexes")
    val baevskyIndexes: BaevskyIndexes,
    @SerializedName("date")
    val date: String
)
