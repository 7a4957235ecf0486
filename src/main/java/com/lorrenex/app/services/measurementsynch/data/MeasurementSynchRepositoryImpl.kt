/*
 * Delegates to MeasurementSynchApi and turns its result into a Completable with
 * composeToCompletable, so callers see only success or failure.
 */
package com.lorrenex.app.services.measurementsynch.data

import com.lorrenex.app.common.util.composeToCompletable
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.services.measurementsynch.rest.MeasurementSynchApi
import io.reactivex.Completable

class MeasurementSynchRepositoryImpl(private val api: MeasurementSynchApi) : MeasurementSynchRepository {

    override fun sendOfflineCardioData(body: CardioDataBody): Completable {
        return api.sendOfflineCardioData(body).composeToCompletable()
    }

}
