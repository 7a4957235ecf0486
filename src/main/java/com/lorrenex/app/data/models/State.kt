/*
 * Holds a named state with a color and its borders, and derives the lowest begin and highest end
 * across those borders.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class State(
    @SerializedName("state") val state: String,
    @SerializedName("color") val color: Int,
    @SerializedName("borders") val borders: List<Border>
) {
    /**
     * Recomputed on each access; throws NoSuchElementException when borders is empty, as does
     * maxEnd.
     */
    val minBegin: Double
        get() = borders.minBy { it.begin }.begin

    val maxEnd: Double
        get() = borders.maxBy { it.end }.end
}
