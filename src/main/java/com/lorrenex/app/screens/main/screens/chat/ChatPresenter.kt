/*
 * Drives the chat screen. On start it checks authentication, resumes the chat session and loads
 * message history in pages of 30. After each history load it checks whether the consultation is
 * paid. That answer decides whether sending, typing and attaching work, and an unpaid state opens
 * a purchase screen. The purchase screen is opened only once until its result arrives. Failures of
 * the payment check end in a logout, the server's own messages or a generic error.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.app.Activity
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.main.screens.chat.domain.ChatInteractor
import com.webimapp.android.sdk.Message
import com.webimapp.android.sdk.MessageListener
import com.webimapp.android.sdk.MessageStream
import retrofit2.HttpException
import timber.log.Timber

class ChatPresenter(private val interactor: ChatInteractor) : Presenter<ChatView>() {

    companion object {
        /**
         * Page size passed to every history fetch.
         */
        private const val DEFAULT_MESSAGES_LIMIT = 30

        /**
         * handlePurchaseResult ignores results that carry any other request code.
         */
        const val PURCHASE_REQUEST_CODE = 1000
    }

    /**
     * Set when the listener reports an added message, and cleared on start and by
     * notifyNewMessagesRead, so the view can tell whether unseen messages arrived.
     */
    var isNewMessagesReceived = false
        private set

    private var hasPurchase = false
    /**
     * Blocks overlapping history fetches: set before a fetch starts and cleared in its callback.
     */
    private var messagesHistoryRequested = false
    /**
     * Becomes true once a fetch returns an empty page, meaning nothing older remains; reset on
     * each start.
     */
    var allMessagesLoaded = false
        private set


    /**
     * Relays stream events straight to the view; while no view is attached the events are dropped.
     */
    private val messageListener = object : MessageListener {
        override fun allMessagesRemoved() {
            view?.removeAllMessages()
        }

        override fun messageAdded(before: Message?, message: Message) {
            isNewMessagesReceived = true
            view?.addNewMessage(message)
        }

        override fun messageChanged(from: Message, to: Message) {
            view?.updateMessage(from, to)
        }

        override fun messageRemoved(message: Message) {
            view?.removeMessage(message)
        }

    }


    //region ============================= Lifecycle ======================================================================
    fun doOnStart() {
        view?.showProgress()

        if (interactor.isAuthenticated()) {
            interactor.updateSession()
            // Input stays disabled, with a click that does nothing, until checkPurchase decides
            // whether the user has paid.
            view?.disableInput {}
            isNewMessagesReceived = false
            allMessagesLoaded = false
            // Progress stays visible while the online status is UNKNOWN; any other status hides
            // it.
            interactor.resumeSession(messageListener) { status ->
                when (status) {
                    MessageStream.OnlineStatus.UNKNOWN -> view?.showProgress()
                    else -> view?.hideProgress()
                }
            }
            view?.showChat()
            // With no anchor the first page is requested; its callback then runs the purchase
            // check.
            fetchOldMessages()
        } else {
            view?.hideProgress()
            view?.showUnauthorizedPlaceholder()
        }
    }

    fun doOnStop() {
        interactor.cancel()
    }
    //endregion


    fun sendMessage(message: String) {
        // An unpaid user is sent to purchase instead, and the typed text is not cleared.
        if (hasPurchase) {
            interactor.sendMessage(message)
            view?.clearEnteredText()
        } else {
            openPurchaseForResult()
        }
    }

    fun onAttachClicked() {
        if (!hasPurchase) {
            openPurchaseForResult()
        }
    }

    /**
     * lastMessage anchors older pages, and null starts from the beginning. The page is reversed
     * before the view gets it, and an empty page marks history as fully loaded. If a fetch is
     * already running, only the purchase check runs.
     */
    fun fetchOldMessages(lastMessage: Message? = null) {
        if (!messagesHistoryRequested) {
            messagesHistoryRequested = true
            interactor.fetchMessages(lastMessage = lastMessage, messagesLimit = DEFAULT_MESSAGES_LIMIT) { messages ->
                view?.addOldMessages(messages.reversed())
                messagesHistoryRequested = false
                if (messages.isEmpty()) {
                    allMessagesLoaded = true
                }
                // Every completed page re-runs the purchase check.
                checkPurchase()
            }
        } else {
            checkPurchase()
        }
    }

    fun notifyNewMessagesRead() {
        interactor.notifyLastMessageRead()
        isNewMessagesReceived = false
    }

    fun onVisitorTyping(draftMessage: String?) {
        if (hasPurchase) {
            interactor.onVisitorTyping(draftMessage)
        } else {
            openPurchaseForResult()
        }
    }

    /**
     * Stops openPurchaseForResult from launching a second purchase screen before a result comes
     * back.
     */
    private var onPurchaseOpened = false
    /**
     * Once set by a non-OK result, checkPurchase stops asking the interactor and only refreshes
     * input; nothing here clears it.
     */
    private var purchaseCancelled = false

    fun handlePurchaseResult(requestCode: Int, resultCode: Int) {
        if (requestCode == PURCHASE_REQUEST_CODE) {
            onPurchaseOpened = false
            if (resultCode == Activity.RESULT_OK) {
                // A successful purchase is trusted locally, without asking the interactor again.
                hasPurchase = true
                updateInputState()
            } else {
                purchaseCancelled = true
            }
        }
    }

    //region ============================= Purchases ======================================================================
    private fun checkPurchase() {
        if (purchaseCancelled) {
            updateInputState()
            return
        }
        // On success it stores the paid flag, updates input and hides progress; an unpaid answer
        // opens the purchase screen.
        interactor.hasPurchase(
                onSuccess = { hasPurchase ->
                    this.hasPurchase = hasPurchase

                    updateInputState()

                    view?.hideProgress()
                    if (!hasPurchase) {
                        openPurchaseForResult()
                    }
                },
                onError = { error ->
                    onError(error)
                    view?.disableInput {}
                }
        )
    }

    /**
     * While unpaid, tapping the disabled input opens the purchase screen.
     */
    private fun updateInputState() {
        if (hasPurchase) {
            view?.enableInput()
        } else {
            view?.disableInput { openPurchaseForResult() }
        }
    }
    //endregion


    //region ============================= Errors handling ======================================================================
    private fun onError(error: Throwable) {
        Timber.e(error, "Cannot check is consultation paid")

        view?.hideProgress()

        // ServerException messages and HttpException status are handled separately; anything else
        // shows a generic error.
        when {
            error is ServerException -> parseServerException(error)
            error is HttpException -> parseHttpException(error)
            else -> {
                Timber.d("Error on check is consultation paid: ${error.message}")
                view?.showUnexpectedError()
            }
        }
    }

    private fun parseServerException(e: ServerException) {
        // Messages before an unauthorized one are shown; an unauthorized message logs out and ends
        // the loop, so later messages are skipped.
        for (message in e.meta.messages) {
            when {
                message.isUnauthorized() -> {
                    logout()
                    return
                }
                else -> message.localizedMessage?.let { view?.showErrorMessage(it) }
            }
        }
    }

    private fun parseHttpException(e: HttpException) {
        if (e.isUnauthorized()) {
            logout()
        } else {
            Timber.d("Error on check is consultation paid: ${e.message}")
            view?.showServerError()
        }
    }

    /**
     * Clears the session through the interactor, then tells the view.
     */
    private fun logout() {
        interactor.doLogout()
        view?.showSessionError()
    }
    //endregion

    private fun openPurchaseForResult() {
        if (!onPurchaseOpened) {
            onPurchaseOpened = true
            view?.openPurchaseForResult(PURCHASE_REQUEST_CODE)
        }
    }
}
