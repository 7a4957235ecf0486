/*
 * Retrofit interface that POSTs a CardioDataBody to the relative path data/rr and returns the
 * reply, a BaseObj wrapping a MeasurementResult, as an RxJava Single.
 */
package com.lorrenex.app.screens.main.screens.tests.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TestsApi {

    @POST("data/rr")
    fun sendCardioData(@Body body: CardioDataBody): Single<BaseObj<MeasurementResult>>
}
