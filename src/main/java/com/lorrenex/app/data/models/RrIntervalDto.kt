/*
 * Pairs an rr value with its offset, serializable by Gson and kotlinx.serialization.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RrIntervalDto(
    @SerializedName("rr") val rr: Int,
    @SerializedName("offset") val offset: Int
)
