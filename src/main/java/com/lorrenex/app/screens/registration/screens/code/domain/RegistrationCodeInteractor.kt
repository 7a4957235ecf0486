/*
 * Holds the code screen's domain logic: an RxJava countdown that delivers ticks on the main
 * thread, and a six-character check of the entered code. Both report through callbacks.
 */
package com.lorrenex.app.screens.registration.screens.code.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.screens.registration.screens.code.domain.exception.NotValidConfirmCodeException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RegistrationCodeInteractor : RxInteractor() {

    fun startTimer(
        timer: Int,
        onTimeChanged: (Long) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // With timer = 60, interval emits 0 to 59 one second apart, take stops after 60 items, and
        // map turns them into 60 down to 1. onComplete then fires about 60 seconds after start,
        // and timer = 0 completes at once.
        addSubscription(
            Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(timer.toLong())
                // Counts down: emits the seconds remaining
                .map { timer - it }
                .subscribe(
                    { onTimeChanged(it) },
                    { onError(it) },
                    { onComplete() }
                )
        )
    }

    fun isCodeValid(code: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // A blank string fails even at six characters, for example six spaces. The callback runs
        // on the caller's thread before this returns.
        if (code.isNotBlank() && code.length == CODE_LENGTH) {
            onSuccess()
        } else {
            onError(NotValidConfirmCodeException())
        }
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}
