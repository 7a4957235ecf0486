package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One value range of a State, from begin to end.
 */
@Serializable
data class Border(
    @SerializedName("begin") val begin: Double,
    @SerializedName("end") val end: Double
)
