/*
 * Contract for loading the profile, the cardio history, the articles and the first-measurement
 * flag, each as an RxJava Single that emits one value or an error.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.data.models.ArticleDto
import com.lorrenex.app.data.models.CardioHistoryDto
import com.lorrenex.app.screens.registration.rest.model.Profile
import io.reactivex.Single

interface MeasurementMainRepository {
    fun loadProfile(): Single<Profile>
    fun loadMeasurementHistory(timeZoneOffset: Int): Single<CardioHistoryDto>
    fun loadArticles(): Single<List<ArticleDto>>
    fun isFirstMeasurementMade(timeZoneOffset: Int): Single<Boolean>
}
