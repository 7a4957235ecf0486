package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Raw strings as the server sends them; readers parse them.
 */
@Serializable
data class BaevskyIndexes(
    @SerializedName("baevsky") val baevsky: String,
    @SerializedName("functionalReserve") val functionalReserve: String,
    @SerializedName("strainRate") val strainRate: String
)
