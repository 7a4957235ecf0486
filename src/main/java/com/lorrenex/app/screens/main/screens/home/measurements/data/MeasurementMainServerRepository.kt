/*
 * Implements MeasurementMainRepository by calling MeasurementMainApi and passing each response
 * through composeToData, so callers get plain Single values for the profile, the history and the
 * articles.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.data.models.ArticleDto
import com.lorrenex.app.data.models.CardioHistoryDto
import com.lorrenex.app.screens.main.screens.home.measurements.rest.MeasurementMainApi
import com.lorrenex.app.screens.registration.rest.model.Profile

import io.reactivex.Single

class MeasurementMainServerRepository(
        val api: MeasurementMainApi
) : MeasurementMainRepository {

    override fun loadProfile(): Single<Profile> =
            api.loadProfile().composeToData()

    /**
     * Calls loadMeasurementHistory with the arguments 0 and 1 and keeps only whether the returned
     * history list is non-empty; the entries themselves are discarded.
     */
    override fun isFirstMeasurementMade(timeZoneOffset: Int): Single<Boolean> =
            api.loadMeasurementHistory(0, 1, timeZoneOffset).composeToData()
                    .map { it.history.isNotEmpty() }

    /**
     * Unlike isFirstMeasurementMade, this uses loadCardioHistory with only the offset, so the two
     * answers come from different API methods.
     */
    override fun loadMeasurementHistory(timeZoneOffset: Int): Single<CardioHistoryDto> =
            api.loadCardioHistory(timeZoneOffset).composeToData()

    override fun loadArticles(): Single<List<ArticleDto>> =
            api.loadArticles().composeToData()

}
