package com.lorrenex.app.screens.main.screens.chat.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.screens.main.screens.chat.data.HasPurchaseDto
import io.reactivex.Single
import retrofit2.http.GET

interface ChatApi {

    /**
     * The flag arrives wrapped in BaseObj; the interactor reads only hasPurchase.
     */
    @GET("payment/purchase/hasPurchase")
    fun hasPurchase(): Single<BaseObj<HasPurchaseDto>>

}
