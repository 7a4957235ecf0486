/*
 * Declares the server send operations as RxJava Singles: two CardioDataBody sends that yield a
 * MeasurementResult, and an Ecg send that yields only a Boolean.
 */
package com.lorrenex.app.screens.confirmweightpressure.data

import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.confirmweightpressure.rest.model.Ecg

import io.reactivex.Single

interface MeasurementRepository {

    fun sendCardioData(data: CardioDataBody): Single<MeasurementResult>

    fun sendRr(data: CardioDataBody): Single<MeasurementResult>

    fun sendEcg(ecg: Ecg): Single<Boolean>

    companion object {
        // Callers read this constant through the companion without needing an instance.
        const val SAMPLING_FREQUENCY = 200
    }
}
