/*
 * Serializable product details; id and type must be present, while name, description and price
 * take their defaults when missing from decoded input.
 */
package com.lorrenex.app.screens.payments.main.data

import kotlinx.serialization.Serializable

@Serializable
data class ProductInfo(
    val id: String,
    val type: Type,
    val name: String = "",
    val description: String = "",
    val price: String = "",
) {

    enum class Type {
        FREE,
        REGULAR
    }
}
