/*
 * Holds a product's name and description as required kotlinx.serialization fields.
 */
package com.lorrenex.app.screens.payments.main.data

import kotlinx.serialization.Serializable

@Serializable
data class ProductInfoDto(
    val name: String,
    val description: String,
)
