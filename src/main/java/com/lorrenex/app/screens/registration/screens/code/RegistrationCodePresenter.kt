/*
 * Drives the registration confirmation-code screen. Typed codes go through the interactor's check,
 * and valid ones are tracked and handed to the view to send. The interactor's countdown updates
 * the timer and keeps the send button hidden until it completes.
 */
package com.lorrenex.app.screens.registration.screens.code

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.registration.screens.code.domain.RegistrationCodeInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import timber.log.Timber

class RegistrationCodePresenter(
    private val interactor: RegistrationCodeInteractor,
    private val analyticsManager: AnalyticsManager
) : Presenter<RegistrationCodeView>() {

    /**
     * Starts the countdown with the given number of seconds. doOnStop calls cancel on the same
     * screen-scoped interactor.
     */
    fun doOnStart(timer: Int) = startTimer(timer)

    fun doOnStop() = interactor.cancel()

    fun onCodeInput(code: String) {
        // Validation runs synchronously. A code of the wrong length goes to onError, which hides
        // progress, shows any exception message and logs it.
        interactor.isCodeValid(
            code,
            {
                analyticsManager.track(Event.RegistrationCodeEntered)
                view?.showProgress()
                view?.sendCode(code)
            },
            this::onError
        )
    }

    fun onEnteredInvalidCode() {
        view?.hideProgress()
        view?.clearCode()
    }

    fun onVerificationFailed() {
        interactor.cancel()
        view?.hideProgress()
        view?.showSendCodeBtn()
    }

    fun startTimer(timer: Int) {
        interactor.startTimer(
            timer,
            {
                // Every tick hides the send button again, so it stays hidden until the countdown
                // completes.
                view?.updateTimer(it.toInt())
                view?.hideSendCodeBtn()
            },
            {
                interactor.cancel()
                view?.showSendCodeBtn()
            },
            this::onError
        )
    }

    private fun onError(error: Throwable) {
        view?.hideProgress()
        error.message?.let { view?.showError(it) }
        Timber.e(error)
    }
}
