/*
 * Wraps the Webim chat session held by WebimRepository and exposes the chat screen's operations:
 * the purchase check over Rx, resuming the session and wiring its listeners, paging through
 * messages, sending, and typing and read notifications. resumeSession must run before
 * fetchMessages, because messages are read through the tracker it creates. cancel destroys that
 * tracker and pauses the session. Calls that touch the session do nothing when the repository
 * holds none.
 */
package com.lorrenex.app.screens.main.screens.chat.domain

import android.text.TextUtils
import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.screens.main.screens.chat.data.ChatRepository
import com.lorrenex.app.screens.main.screens.chat.data.OperatorTyping
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.data.WebimRepository
import com.webimapp.android.sdk.Message
import com.webimapp.android.sdk.MessageListener
import com.webimapp.android.sdk.MessageStream
import com.webimapp.android.sdk.MessageTracker
import com.webimapp.android.sdk.WebimSession

class ChatInteractor(private val authHelper: AuthHelper,
                     private val webimRepository: WebimRepository,
                     private val repository: ChatRepository,
                     private val workers: RxWorkers) : RxInteractor() {

    /**
     * Stays null until resumeSession sets it, so fetchMessages called earlier never invokes its
     * callback.
     */
    private var messageTracker: MessageTracker? = null

    fun isAuthenticated() = authHelper.isAuthenticated()

    fun hasPurchase(onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        // The response is reduced to its boolean flag, and the subscription goes to
        // addSubscription from the base class.
        repository.hasPurchase()
            .map { it.hasPurchase }
            .composeWith(workers)
            .subscribe({
                onSuccess(it)
            },
                {
                    onError(it)
                }
            )
            .let { addSubscription(it) }
    }

    fun resumeSession(messageListener: MessageListener, onlineStatusChangeListener: (MessageStream.OnlineStatus) -> Unit) {
        webimRepository.session?.let {
            it.resume()
            messageTracker = it.stream.newMessageTracker(messageListener)

            // Only the new status is forwarded
            it.stream.setOnlineStatusChangeListener { oldStatus, newStatus ->
                onlineStatusChangeListener(newStatus)
            }

            // Operator typing changes reach the screen through the same messageListener, as a
            // messageAdded call with a null neighbour and an OperatorTyping item holding the
            // current operator.
            it.stream.setOperatorTypingListener { isTyping ->
                messageListener.messageAdded(null, OperatorTyping(it.stream.currentOperator, isTyping))
            }
        }
    }

    fun updateSession() {
        webimRepository.initChatSession()
    }

    override fun cancel() {
        super.cancel()
        webimRepository.session?.let {
            // The tracker is destroyed before the session is paused. This happens only when a
            // session exists.
            messageTracker?.destroy()
            it.pause()
        }
    }

    fun sendMessage(message: String) {
        webimRepository.session?.stream?.sendMessage(message)
        // Sending a message also clears the visitor's typing draft.
        onVisitorTyping(null)
    }

    fun fetchMessages(lastMessage: Message?, messagesLimit: Int, callback: (List<Message>) -> Unit) {
        // Without a session the callback is never called.
        webimRepository.session ?: return

        // Only whether lastMessage is null matters, since its value is never passed on. Null loads
        // the newest page, and anything else asks the tracker for the next page from its current
        // position.
        if (lastMessage == null) {
            messageTracker?.getLastMessages(messagesLimit) {
                callback(it)
            }
        } else {
            messageTracker?.getNextMessages(messagesLimit) {
                callback(it)
            }
        }
    }

    fun notifyLastMessageRead() {
        webimRepository.session?.stream?.setChatRead()
    }

    fun onVisitorTyping(draftMessage: String?) {
        // TextUtils.isEmpty is true for both null and "", so both send null, which clears the
        // typing draft.
        if (TextUtils.isEmpty(draftMessage)) {
            webimRepository.session?.stream?.setVisitorTyping(null)
        } else {
            webimRepository.session?.stream?.setVisitorTyping(draftMessage)
        }
    }

    fun doLogout() {
        authHelper.doLogout()
    }

}
