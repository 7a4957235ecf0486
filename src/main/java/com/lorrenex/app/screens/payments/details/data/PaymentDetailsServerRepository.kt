/*
 * Implements the repository by passing each call straight to PaymentDetailsApi, with no caching or
 * state of its own. The API's reactive result is converted through shared helpers.
 */
package com.lorrenex.app.screens.payments.details.data

import com.lorrenex.app.common.util.composeToCompletable
import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.screens.payments.details.rest.PaymentDetailsApi
import com.lorrenex.app.screens.payments.main.data.ProductInfoDto
import io.reactivex.Completable
import io.reactivex.Single

class PaymentDetailsServerRepository(
	private val api: PaymentDetailsApi
) : PaymentDetailsRepository {

	override fun validatePayment(transaction: Transaction): Completable {
		// Any payload from the validation call is dropped, so callers see only completion or
		// error.
		return api.validatePurchase(transaction).composeToCompletable()
	}

	override fun fetchProductInfo(productId: String): Single<ProductInfoDto> {
		return api.fetchProductInfo(productId).composeToData()
	}
}
