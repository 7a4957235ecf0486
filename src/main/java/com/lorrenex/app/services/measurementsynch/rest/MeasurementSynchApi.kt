/*
 * Declares the Retrofit endpoint that posts one offline cardio measurement as the request body and
 * returns a single BaseObj response.
 */
package com.lorrenex.app.services.measurementsynch.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface MeasurementSynchApi {

    @POST("data/cardio/sync")
    fun sendOfflineCardioData(@Body body: CardioDataBody): Single<BaseObj<Any?>>

}
