/*
 * Uploads offline measurements one at a time, deleting each from local storage only after the
 * server accepts it. Each success removes the list's head and recursively sends the next item, so
 * uploads run strictly in sequence, and every request is registered through addSubscription.
 */
package com.lorrenex.app.services.measurementsynch.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.services.measurementsynch.data.MeasurementSynchRepository
import com.lorrenex.app.utils.auth.AuthHelper

class MeasurementSynchInteractor(
    private val localRepository: LocalRepository,
    private val authHelper: AuthHelper,
    private val repository: MeasurementSynchRepository,
    private val workers: RxWorkers
): RxInteractor() {

    fun synchOfflineMeasurements(
        onProgressChanged: (offlineMeasurements: Int) -> Unit,
        onSuccess: () -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        // Unauthenticated users skip the upload and are reported as successful, and their offline
        // data stays stored.
        if (authHelper.isAuthenticated()) {
            sendMeasurements(
                localRepository.getOfflineMeasurements().toMutableList(),
                onProgressChanged,
                onSuccess,
                onError
            )
        } else {
            onSuccess()
        }
    }

    private fun sendMeasurements(
        data: MutableList<CardioDataBody>,
        onProgressChanged: (offlineMeasurements: Int) -> Unit,
        onSuccess: () -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        if (data.isEmpty()) {
            onSuccess()
        } else {
            // Reported before each upload, counting the item being sent.
            onProgressChanged(data.size)
            addSubscription(
                repository.sendOfflineCardioData(data.first())
                    .composeWith(workers)
                    .subscribe({
                        // Removed only after success. The copied list shrinks, so the next call
                        // sends the following item; three stored items report progress 3, 2, then
                        // 1.
                        val item = data.removeAt(0)

                        localRepository.removeOfflineMeasurement(item)

                        sendMeasurements(data, onProgressChanged, onSuccess, onError)
                    }, {
                        // The failed item and all later items stay in local storage, and no
                        // further uploads are attempted.
                        onError(it)
                    })
            )
        }
    }
}
