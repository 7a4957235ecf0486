/*
 * Keeps the phone step's state (privacy confirmed, number valid, policy opened, close button) and
 * turns it into view calls. Every state change ends in checkNextStepAvailable, which derives both
 * button groups from these flags. Numbers are validated through the interactor: right away when
 * complete or on submit, and after a delay while typing.
 */
package com.lorrenex.app.screens.registration.screens.phone

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.registration.screens.phone.domain.RegistrationPhoneInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

class RegistrationPhonePresenter(private val analyticsManager: AnalyticsManager,
    private val interactor: RegistrationPhoneInteractor) : Presenter<RegistrationPhoneView>() {

  companion object {
    /**
     * Milliseconds the interactor waits before validating a number that is being typed.
     */
    private const val PHONE_VALIDATION_DELAY = 2000L
  }

  /**
   * Stops repeated taps from opening the policy twice. It is cleared in onResume.
   */
  private var privacyPolicyOpened = false

  private var privacyConfirmed = false

  private var mobileEntered = false

  private var showCloseBtn = false

  fun init(showCloseBtn: Boolean) {
    this.showCloseBtn = showCloseBtn
    if (showCloseBtn) {
      view?.showCloseButton()
    } else {
      view?.hideCloseButton()
    }
  }

  fun onResume() {
    privacyPolicyOpened = false
    checkNextStepAvailable()
  }

  fun setPrivacyConfirmed(confirmed: Boolean) {
    this.privacyConfirmed = confirmed
    checkNextStepAvailable()
  }

  fun onFullNumberEntered(phoneNumber: String) {
    onPhoneValidated(interactor.isPhoneValid(phoneNumber))
  }

  fun onPhoneNumberChanged(phoneNumber: String) {
    // The result comes back through onPhoneValidated.
    interactor.validatePhoneWithDelay(PHONE_VALIDATION_DELAY, phoneNumber, this::onPhoneValidated)
  }

  fun sendSms(phone: String) {
    if (interactor.isPhoneValid(phone)) {
      analyticsManager.track(Event.RegistrationPhoneEntered)
      // Next is disabled before the SMS is requested, so it cannot be pressed twice. The
      // fragment's onSmsSendingError re-enables it.
      view?.apply {
        disableNextButton()
        sendSms(cleanedPhone(phone))
      }
    } else {
      onPhoneValidated(false)
    }
  }

  fun onPhoneValidated(phoneValid: Boolean) {
    mobileEntered = phoneValid
    checkNextStepAvailable()
    if (!phoneValid) {
      view?.showPhoneNumberError()
    } else {
      view?.hidePhoneNumberError()
    }
  }

  /**
   * Google and Apple need only privacy, while Next needs privacy and a valid number. For example,
   * privacy confirmed with an invalid number enables Google and Apple but disables Next.
   */
  fun checkNextStepAvailable() {
    if (privacyConfirmed) {
      view?.enableAlternativeSignIn()
    } else {
      view?.disableAlternativeSignIn()
    }

    if (privacyConfirmed && mobileEntered) {
      view?.enableNextButton()
    } else {
      view?.disableNextButton()
    }
  }

  private fun cleanedPhone(phone: String): String {
    // Strips dashes, parentheses and spaces but keeps any other character, such as a plus sign.
    // For example, "(29) 123-45-67" becomes "291234567".
    return phone.replace("-", "").replace("(", "").replace(")", "").replace(" ", "")
  }

  fun onBackPressed(): Boolean {
    // Returning false here goes with showing the leave dialog instead of letting the back press
    // proceed.
    return if (showCloseBtn) {
      view?.showLeaveRegistrationDialog()
      false
    } else {
      true
    }
  }

  fun onPrivacyClicked() {
    if (!privacyPolicyOpened) {
      privacyPolicyOpened = true
      view?.openPrivacyPolicy()
    }
  }
}
