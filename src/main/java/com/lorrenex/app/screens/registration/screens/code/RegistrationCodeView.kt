/*
 * Lists what the presenter can drive on screen: progress, sending or clearing the code, the
 * countdown value, the send button and error text.
 */
package com.lorrenex.app.screens.registration.screens.code

import com.lorrenex.app.common.arch.View

interface RegistrationCodeView : View {
    fun showProgress()
    fun hideProgress()
    fun sendCode(code: String)
    fun clearCode()
    fun updateTimer(value: Int)
    fun showSendCodeBtn()
    fun hideSendCodeBtn()
    fun showError(message: String)
}
