/*
 * Declares the screen's data operations as RxJava types: a paged history fetch by offset and
 * count, a single-result fetch, and a deletion that only completes or fails.
 */
package com.lorrenex.app.screens.main.screens.measurements.data

import com.lorrenex.app.data.models.MeasurementHistoryShort
import com.lorrenex.app.data.models.MeasurementResult

import io.reactivex.Completable
import io.reactivex.Single

interface MeasurementHistoryRepository {
    fun loadMeasurementsHistory(offset: Int, count: Int, timeZone: Int): Single<MeasurementHistoryShort>
    fun loadMeasurementResult(measurementId: String, timeZone: Int): Single<MeasurementResult>
    fun deleteMeasurementResult(measurementId: String): Completable
}
