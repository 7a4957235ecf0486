/*
 * Declares the Retrofit endpoints for payment details: one fetches a product's info by its id in
 * the URL path, and one posts a transaction for the server to check, each returning a single
 * BaseObj-wrapped response.
 */
package com.lorrenex.app.screens.payments.details.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.screens.payments.details.data.Transaction
import com.lorrenex.app.screens.payments.main.data.ProductInfoDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentDetailsApi {

    @GET("payment/product/{productId}")
    fun fetchProductInfo(@Path("productId") productId: String): Single<BaseObj<ProductInfoDto>>

    /**
     * The transaction is sent as the request body, and the reply's payload is typed Any.
     */
    @POST("payment/purchase")
    fun validatePurchase(@Body transaction: Transaction): Single<BaseObj<Any>>
}
