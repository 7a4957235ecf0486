/*
 * Declares the Retrofit endpoints that post measurement data as JSON bodies; each call returns an
 * RxJava Single, so the request is only sent once it is subscribed.
 */
package com.lorrenex.app.screens.confirmweightpressure.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.confirmweightpressure.rest.model.Ecg
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MeasurementApi {
    @POST("data/ecg")
    fun sendEcg(@Body ecg: Ecg): Single<BaseObj<Any>>

    @POST("data/cardio")
    fun sendCardioData(@Body body: CardioDataBody): Single<BaseObj<MeasurementResult>>

    /**
     * Takes the same body and result type as sendCardioData; only the path differs.
     */
    @POST("data/rr")
    fun sendRr(@Body body: CardioDataBody): Single<BaseObj<MeasurementResult>>
}
