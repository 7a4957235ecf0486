/*
 * Display callbacks for the view bound to the registration presenter; RegistrationActivity
 * implements them and routes step-specific errors to the matching fragment.
 */
package com.lorrenex.app.screens.registration

import com.lorrenex.app.common.arch.View

interface RegistrationView : View {

    fun showSmsSendingError()
    fun showAlternativeAuthError()
    fun showErrorAlert(message: String)
    fun showErrorMessage(message: String)
    fun showInvalidCodeDialog(error: String?)
    fun showUnexpectedError()
    fun showPhoneNumberError()
    fun onEnteredInvalidCode()
    fun onVerificationFailed()
    fun showProgress()
    fun hideProgress()
}
