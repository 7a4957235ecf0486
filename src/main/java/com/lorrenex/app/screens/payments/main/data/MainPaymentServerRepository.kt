/*
 * Loads products over the payment API: the response passes through composeToData, and its goods
 * list becomes the emitted value; failures surface as Single errors.
 */
package com.lorrenex.app.screens.payments.main.data

import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.screens.payments.main.rest.PaymentApi
import io.reactivex.Single

class MainPaymentServerRepository(private val api: PaymentApi) : MainPaymentRepository {
    override fun fetchAvailableProducts(): Single<List<Product>> {
        return api.fetchAvailableProducts().composeToData().map { it.goods }
    }
}
