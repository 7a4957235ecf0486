/*
 * Screen contract driven by ChatPresenter, covering progress, chat or placeholder visibility,
 * message list edits, input state, errors and launching purchase by request code.
 */
package com.lorrenex.app.screens.main.screens.chat

import com.lorrenex.app.common.arch.View
import com.webimapp.android.sdk.Message

interface ChatView : View {
    fun showSessionError()
    fun addOldMessages(messages: List<Message>)
    fun showUnauthorizedPlaceholder()
    fun enableInput()
    fun clearEnteredText()
    fun updateMessage(from: Message, to: Message)
    fun showErrorMessage(message: String)
    fun removeMessage(message: Message)
    /**
     * The lambda runs when the user taps the disabled input.
     */
    fun disableInput(onClickAction: () -> Unit)
    fun hideProgress()
    fun removeAllMessages()
    fun addNewMessage(message: Message)
    fun showServerError()
    fun openPurchaseForResult(requestCode: Int)
    fun showUnexpectedError()
    fun showChat()
    fun showProgress()
}
