/*
 * Serializable product entry in the goods list, holding its identifier and a promo flag.
 */
package com.lorrenex.app.screens.payments.main.data

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val productId: String,
    val isPromo: Boolean
)
