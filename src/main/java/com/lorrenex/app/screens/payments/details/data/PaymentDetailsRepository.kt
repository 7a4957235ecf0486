/*
 * Abstracts purchase validation and product info lookup behind one contract.
 */
package com.lorrenex.app.screens.payments.details.data

import com.lorrenex.app.screens.payments.main.data.ProductInfoDto
import io.reactivex.Completable
import io.reactivex.Single

interface PaymentDetailsRepository {

	/**
	 * Completes with no value, so only success or error matters to callers.
	 */
	fun validatePayment(transaction: Transaction): Completable

	fun fetchProductInfo(productId: String): Single<ProductInfoDto>
}
