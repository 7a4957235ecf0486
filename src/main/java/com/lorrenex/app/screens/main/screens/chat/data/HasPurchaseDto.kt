/*
 * Serialized shape of the purchase check, read from the "hasPurchase" field.
 */
package com.lorrenex.app.screens.main.screens.chat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HasPurchaseDto(
    @SerialName("hasPurchase")
    val hasPurchase: Boolean,
)
