/*
 * Retrofit endpoint that fetches available payment products as an RxJava Single wrapped in
 * BaseObj.
 */
package com.lorrenex.app.screens.payments.main.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.screens.payments.main.data.ProductsDto
import io.reactivex.Single
import retrofit2.http.GET

interface PaymentApi {

    @GET("payment/product")
    fun fetchAvailableProducts(): Single<BaseObj<ProductsDto>>

}
