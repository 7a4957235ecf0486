package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HealthItem(
    @field:SerializedName("value") @SerialName("value") private val rawValue: String?,
    @field:SerializedName("recommendations") val recommendations: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("stateDescription") val stateDescription: String,
    @field:SerializedName("state") val state: String,
    @field:SerializedName("color") val color: Int
) {

    // Parses the raw value string; null when it is absent or not a number.
    val value: Double?
        get() = rawValue?.toDoubleOrNull()

    /**
     * Returns the raw text unparsed, so a non-numeric value that value turns into null is
     * still available here.
     */
    fun getValue_2(): String? {
        return rawValue
    }
}
