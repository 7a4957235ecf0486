/*
 * Declares what the registration phone screen must be able to do: toggle the next button, the
 * close button and alternative sign-in, show or hide errors, open dialogs and the privacy policy,
 * and send an SMS.
 */
package com.lorrenex.app.screens.registration.screens.phone

import com.lorrenex.app.common.arch.View

interface RegistrationPhoneView : View {

    fun enableNextButton()

    fun disableNextButton()

    fun showPhoneNumberError()

    fun hidePhoneNumberError()

    fun showCloseButton()

    fun hideCloseButton()

    fun showLeaveRegistrationDialog()

    fun sendSms(phone: String)

    fun disableAlternativeSignIn()

    fun enableAlternativeSignIn()

    fun openPrivacyPolicy()

    fun showErrorMessage(message: String)
}
