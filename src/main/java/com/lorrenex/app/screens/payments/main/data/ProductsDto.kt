/*
 * Wraps a list of Product entries so kotlinx.serialization maps it to "goods".
 */
package com.lorrenex.app.screens.payments.main.data

import kotlinx.serialization.Serializable

@Serializable
data class ProductsDto(
    val goods: List<Product>
)
