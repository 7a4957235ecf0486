/*
 * Implements MeasurementRepository by forwarding each send to the matching MeasurementApi call.
 * The two cardio sends map their response to a MeasurementResult through composeToData, and the
 * ECG send reduces its response to a Boolean through composeToBoolean.
 */
package com.lorrenex.app.screens.confirmweightpressure.data

import com.lorrenex.app.common.util.composeToBoolean
import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.rest.MeasurementApi
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.confirmweightpressure.rest.model.Ecg

import io.reactivex.Single

class MeasurementLocalRepository(private val api: MeasurementApi) : MeasurementRepository {

    override fun sendCardioData(data: CardioDataBody): Single<MeasurementResult> = api.sendCardioData(data).composeToData()

    /**
     * Takes the same CardioDataBody as sendCardioData but goes to a separate API call.
     */
    override fun sendRr(data: CardioDataBody): Single<MeasurementResult> = api.sendRr(data).composeToData()

    override fun sendEcg(ecg: Ecg): Single<Boolean> = api.sendEcg(ecg).composeToBoolean()
}
