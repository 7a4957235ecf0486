/*
 * Checks a phone number by digit count and then by PhoneFormat. The check can run at once, or
 * after a delay through RxJava. Each delayed request disposes the one still pending, so only the
 * latest number reaches its callback.
 */
package com.lorrenex.app.screens.registration.screens.phone.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.terrakokupdate.phonematter.PhoneFormat
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RegistrationPhoneInteractor(
    private val phoneFormat: PhoneFormat,
    private val workers: RxWorkers
) : RxInteractor() {
    companion object {
        private const val MIN_PHONE_LENGTH: Int = 10
    }

    /**
     * Holds the pending delayed check, so that the next call can cancel it.
     */
    private var phoneValidationDisposable: Disposable? = null

    fun isPhoneValid(phoneNumber: String): Boolean {
        // Counts digits only, so "+7 (900) 000-00-00" counts 11 and passes. Fewer than 10 digits
        // short-circuits, and PhoneFormat is then never asked.
        return phoneNumber.replace("[^0-9]".toRegex(), "").length >= MIN_PHONE_LENGTH && phoneFormat.isPhoneNumberValid(phoneNumber)
    }

    fun validatePhoneWithDelay(delayInMillis: Long, phoneNumber: String, validationPhoneCallback:(Boolean) -> Unit) {
        // Disposing first means the result for an older, superseded number never fires the
        // callback.
        phoneValidationDisposable?.dispose()
        phoneValidationDisposable = Single.just(phoneNumber)
            .delay(delayInMillis, TimeUnit.MILLISECONDS)
            .composeWith(workers)
            .subscribe { phone ->
                validationPhoneCallback(isPhoneValid(phone))
            }
    }
}
