/*
 * Declares the Retrofit endpoints under data/rr/history: a paged list read, a read of one result
 * and a delete of one result. Each returns an RxJava Single of a BaseObj-wrapped body. Retrofit
 * fills the {id} segment from measurementId through @Path and sends offset, count and timeZone as
 * query parameters.
 */
package com.lorrenex.app.screens.main.screens.measurements.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.data.models.MeasurementHistoryShort
import com.lorrenex.app.data.models.MeasurementResult

import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MeasurementHistoryApi {

    @GET("data/rr/history")
    fun loadMeasurementHistory(@Query("offset") offset: Int,
                               @Query("count") count: Int,
                               @Query("timeZone") timeZone: Int): Single<BaseObj<MeasurementHistoryShort>>

    @GET("data/rr/history/{id}")
    fun loadMeasurementResult(@Path("id") measurementId: String,
                              @Query("timeZone") timeZone: Int): Single<BaseObj<MeasurementResult>>

    @DELETE("data/rr/history/{id}")
    fun deleteMeasurementResult(@Path("id") measurementId: String): Single<BaseObj<Any?>>
}
