/*
 * Sends one offline cardio data body and reports only completion or error.
 */
package com.lorrenex.app.services.measurementsynch.data

import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import io.reactivex.Completable

interface MeasurementSynchRepository {
    fun sendOfflineCardioData(body: CardioDataBody): Completable
}
