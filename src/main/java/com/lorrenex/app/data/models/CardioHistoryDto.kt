/*
 * Holds cardio history entries with their states, descriptions and optional arrow dynamics as one
 * response.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys and kotlinx.serialization reads the property names, which
 * match; only arrows may be null.
 */
@Serializable
data class CardioHistoryDto(
    @SerializedName("history")
    val history: List<CardioHistoryItem>,
    @SerializedName("states")
    val states: States,
    @SerializedName("descriptions")
    val descriptions: Descriptions,
    @SerializedName("arrows")
    val arrows: CardioArrowDynamics?
)
