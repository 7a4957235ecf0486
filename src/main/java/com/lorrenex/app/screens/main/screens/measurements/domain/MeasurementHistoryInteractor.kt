/*
 * Wraps the measurement-history repository, the auth helper and the local repository in
 * callback-style methods for a screen. Each remote load or delete builds an Rx chain and passes it
 * through composeWith with the shared workers. It then subscribes with the caller's success and
 * error lambdas and hands the subscription to addSubscription from RxInteractor. Auth checks,
 * logout and the chat-item flag are plain synchronous passthroughs.
 */
package com.lorrenex.app.screens.main.screens.measurements.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.data.models.MeasurementHistoryShortItem
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.main.screens.measurements.data.MeasurementHistoryRepository
import com.lorrenex.app.utils.auth.AuthHelper

class MeasurementHistoryInteractor(private val authHelper: AuthHelper,
                                   private val localRepository: LocalRepository,
                                   private val measurementsRepository: MeasurementHistoryRepository,
                                   private val workers: RxWorkers) : RxInteractor() {

    /**
     * Unwraps the response to its history list, so onSuccess receives only the items; offset,
     * count and timeZone go to the repository unchanged.
     */
    fun loadMeasurementHistory(offset: Int, count: Int, timeZone: Int, onSuccess: (List<MeasurementHistoryShortItem>) -> Unit, onError: (Throwable) -> Unit) {
        addSubscription(
                measurementsRepository.loadMeasurementsHistory(offset, count, timeZone)
                        .map { it.history }
                        .composeWith(workers)
                        .subscribe({ onSuccess(it) }, onError)
        )
    }

    fun doLogout() {
        authHelper.doLogout()
    }

    fun isAuthenticated(): Boolean{
        return authHelper.isAuthenticated()
    }

    fun loadMeasurementResult(measurementId: String, timeZone: Int, onSuccess: (MeasurementResult) -> Unit, onError: (Throwable) -> Unit) {
        addSubscription(
                measurementsRepository.loadMeasurementResult(measurementId, timeZone)
                        .composeWith(workers)
                        .subscribe(onSuccess, onError)
        )
    }

    /**
     * onSuccess takes no arguments, so nothing from the delete response reaches the caller;
     * failures go to onError.
     */
    fun deleteMeasurementResult(measurementId: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        addSubscription(
                measurementsRepository.deleteMeasurementResult(measurementId)
                        .composeWith(workers)
                        .subscribe(onSuccess) { onError(it) }
        )
    }

    /**
     * Stores false for the show-chat-item flag, so isShowChatItem returns false from then on
     * unless the flag is set again.
     */
    fun removeChatItem() {
        localRepository.setShowChatItemOnHistory(false)
    }

    fun isShowChatItem(): Boolean {
        return localRepository.isShowChatItemOnHistory()
    }

}
