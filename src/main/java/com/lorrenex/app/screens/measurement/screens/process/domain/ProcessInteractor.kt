/*
 * Runs a one-second countdown on RxJava, reports the remaining seconds on the main thread and
 * registers the subscription with the RxInteractor base.
 */
package com.lorrenex.app.screens.measurement.screens.process.domain

import com.lorrenex.app.common.arch.RxInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProcessInteractor : RxInteractor() {

    fun startTimer(
        time: Int,
        onTimeChanged: (Long) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Ticks start one second after subscribe, and take stops after time ticks; with time 0 it
        // completes with no tick, and a negative time makes take throw.
        val timerObservable =
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(time.toLong())

        val subscription = timerObservable
            .map { time.toLong() - it }
            .subscribe(
                { onTimeChanged(it) },
                { throwable -> onError(throwable) },
                { onComplete() }
            )

        addSubscription(subscription)
    }

}
