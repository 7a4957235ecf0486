/*
 * Bundles up to three optional health readings (the middle state, current and previous) with the
 * previous reading's time kept as text.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class HealthItemProgress(
    @field:SerializedName("state") val middleState: HealthItem?,
    @field:SerializedName("current") val current: HealthItem?,
    @field:SerializedName("previous") val previous: HealthItem?,
    @field:SerializedName("previousTime") val previousTime: String?
)
