/*
 * Uploads cardio data and returns a Single of the resulting MeasurementResult, or an error.
 */
package com.lorrenex.app.screens.main.screens.tests.data

import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import io.reactivex.Single

interface TestsRepository {

    fun sendCardioData(data: CardioDataBody): Single<MeasurementResult>
}
