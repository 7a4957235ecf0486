/*
 * Wraps the saved last-used device type and two cancellable RxJava jobs for the connect screen: a
 * per-second countdown and a one-shot delayed callback. Each job's Disposable is kept in its own
 * field so it can be cancelled on its own, and is also handed to addSubscription.
 */
package com.lorrenex.app.screens.measurement.screens.connect.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.utils.DeviceType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ConnectDeviceInteractor(
    private val localRepository: LocalRepository,
    private val workers: RxWorkers
) : RxInteractor() {

    private var timerDisposable: Disposable? = null
    private var delayDisposable: Disposable? = null

    fun getLastMeasurementDevice(): DeviceType = localRepository.lastMeasurementDevice

    fun setLastMeasurementDevice(device: DeviceType) {
        localRepository.lastMeasurementDevice = device
    }

    fun startTimer(
        timer: Int,
        onTimeChanged: (Long) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // interval emits 0, 1, 2 and so on a second apart; take caps it at timer ticks and map
        // turns them into remaining seconds, so timer = 3 reports 3, 2, 1 and then completes,
        // while timer = 0 completes with no tick.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .composeWith(workers)
            .take(timer.toLong())
            .map { timer - it }
            .subscribe({ onTimeChanged(it) }, { onError(it) }, { onComplete() })
            .also { addSubscription(it) }
    }

    fun stopTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    fun delayProcess(delaySeconds: Long, onStartProcess: () -> Unit) {
        stopDelayedProcess()

        delayDisposable = Observable.just(true)
            .delay(delaySeconds, TimeUnit.SECONDS)
            .composeWith(workers)
            .subscribe { onStartProcess() }
            .also { addSubscription(it) }
    }

    fun stopDelayedProcess() {
        delayDisposable?.dispose()
    }
}
