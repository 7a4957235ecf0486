/*
 * Implements MeasurementHistoryRepository by passing each call straight to MeasurementHistoryApi
 * and wrapping the response with composeToData or composeToCompletable. It adds no caching or
 * state, so every call goes to the API.
 */
package com.lorrenex.app.screens.main.screens.measurements.data

import com.lorrenex.app.common.util.composeToCompletable
import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.data.models.MeasurementHistoryShort
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.main.screens.measurements.rest.MeasurementHistoryApi

import io.reactivex.Completable
import io.reactivex.Single

class MeasurementHistoryLocalRepository(private val api: MeasurementHistoryApi) :
    MeasurementHistoryRepository {

    /**
     * Named arguments pass offset, count and timeZone to the API parameters of the same names
     * without reordering them.
     */
    override fun loadMeasurementsHistory(
        offset: Int,
        count: Int,
        timeZone: Int
    ): Single<MeasurementHistoryShort> =
        api.loadMeasurementHistory(offset = offset, count = count, timeZone = timeZone)
            .composeToData()

    override fun loadMeasurementResult(
        measurementId: String,
        timeZone: Int
    ): Single<MeasurementResult> =
        api.loadMeasurementResult(measurementId, timeZone).composeToData()

    /**
     * Delete yields a Completable, so callers get only success or an error and no data.
     */
    override fun deleteMeasurementResult(
        measurementId: String
    ): Completable =
        api.deleteMeasurementResult(measurementId).composeToCompletable()
}
