/*
 * Declares the Retrofit GET endpoints for the measurement home screen: profile, articles, paged
 * history and cardio history. Each returns an RxJava Single of a BaseObj wrapper.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.rest

import com.lorrenex.app.data.models.ArticleDto
import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.data.models.CardioHistoryDto
import com.lorrenex.app.data.models.MeasurementHistoryShort
import com.lorrenex.app.screens.registration.rest.model.Profile
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface MeasurementMainApi {
    @GET("profile/customer")
    fun loadProfile(): Single<BaseObj<Profile>>

    @GET("blog/article")
    fun loadArticles(): Single<BaseObj<List<ArticleDto>>>

    /**
     * Pages by offset and count, and sends timeZone as an integer query value alongside them.
     */
    @GET("data/rr/history")
    fun loadMeasurementHistory(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("timeZone") timeZone: Int
    ): Single<BaseObj<MeasurementHistoryShort>>

    @GET("data/rr")
    fun loadCardioHistory(
        @Query("timeZone") timeZoneOffset: Int,
    ): Single<BaseObj<CardioHistoryDto>>
}
