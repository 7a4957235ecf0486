/*
 * Serializable purchase record that pairs a product id with its payment token.
 */
package com.lorrenex.app.screens.payments.details.data

import kotlinx.serialization.Serializable

@Serializable
data class Transaction(
	val productId: String,
	val token: String
) {

	companion object {

		const val FREE_PRODUCT_TRANSACTION_TOKEN = ""
	}
}
