package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class HealthItem(
    @field:SerializedName("value") private val value: String?,
    @field:SerializedName("recommendations") val recommendations: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("stateDescription") val stateDescription: String,
    @field:SerializedName("state") val state: String,
    @field:SerializedName("color") val color: Int
) {

    // Parses the raw value string; null when it is absent or not a number.
    fun getValue(): Double? {
        return value?.toDoubleOrNull()
    }

    /**
     * Returns the raw text unparsed, so a non-numeric value that getValue() turns into null is
     * still available here.
     */
    fun getValue_2(): String? {
        return value
    }
}
