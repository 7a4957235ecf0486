/*
 * Sends cardio data through TestsApi and passes the returned Single through composeToData to
 * produce a MeasurementResult; it keeps no state of its own.
 */
package com.lorrenex.app.screens.main.screens.tests.data

import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.main.screens.tests.rest.TestsApi
import io.reactivex.Single

class TestsLocalRepository(private val api: TestsApi): TestsRepository {

    override fun sendCardioData(data: CardioDataBody): Single<MeasurementResult> =
        api.sendCardioData(data).composeToData()
}
