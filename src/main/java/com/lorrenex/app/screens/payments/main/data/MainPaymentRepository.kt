/*
 * Declares the contract for loading the available products as one asynchronous Single result.
 */
package com.lorrenex.app.screens.payments.main.data

import io.reactivex.Single

interface MainPaymentRepository {

    fun fetchAvailableProducts(): Single<List<Product>>
}
