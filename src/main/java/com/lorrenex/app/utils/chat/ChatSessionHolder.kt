/*
 * Holds a single Webim chat session for the app. initSession builds it from visitor fields and
 * attaches an FCM push token, and destroySession tears it down. The session field is shared with
 * the inner fatal-error handler, which nulls it so the next initSession call builds a fresh
 * session.
 */
package com.lorrenex.app.utils.chat

import android.content.Context
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.toJson
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.utils.fcm.FcmUtils
import com.webimapp.android.sdk.FatalErrorHandler
import com.webimapp.android.sdk.Webim
import com.webimapp.android.sdk.WebimError
import com.webimapp.android.sdk.WebimSession
import timber.log.Timber

class ChatSessionHolder(
    private val appContext: App,
) {
    /**
     * Readable from outside but set only here; null before initSession, after destroySession and
     * after a fatal error.
     */
    var session: WebimSession? = null
        private set

    fun initSession(visitorDto: WebimVisitorDto, token: String?) {
        // A live session is reused, so at most one exists; it only takes the newer token.
        session?.let { live -> token?.let { live.setPushToken(it) }; return }
        session = Webim
            .newSessionBuilder()
            .setContext(appContext)
            .setLocation("mobile")
            .setAccountName("YOUR_WEBIM_ACCOUNT")
            .setErrorHandler(ErrorHandler(appContext))
            .setVisitorFieldsJson(visitorDto.toJson(WebimVisitorDto.serializer()))
            .setStoreHistoryLocally(true)
            .setLogger({ s -> initSessionLogger(s) }, Webim.SessionBuilder.WebimLogVerbosityLevel.VERBOSE)
            .setPushSystem(Webim.PushSystem.FCM)
            .build()

        // The FCM callback reads session when it fires, so a session destroyed or failed meanwhile
        // gets no token.
        if (token != null && session != null) {
            session?.setPushToken(token)
        } else {
            // No usable token yet: request a fresh one from FCM and apply it once it arrives
            FcmUtils.obtainNewToken { newToken ->
                session?.setPushToken(newToken)
            }
        }
    }

    private fun initSessionLogger(s: String) {
        Timber.d("Webim: $s")
    }

    fun destroySession() {
        session?.destroyWithClearVisitorData()
        // Nulling lets a later initSession build anew instead of reusing a destroyed session.
        session = null
    }

    private inner class ErrorHandler(val context: Context) : FatalErrorHandler {
        override fun onError(e: WebimError<FatalErrorHandler.FatalErrorType>) {
            // Blocked accounts and banned visitors get their own messages; other error types are
            // logged and shown a generic message.
            session = null
            when (e.errorType) {
                FatalErrorHandler.FatalErrorType.ACCOUNT_BLOCKED -> context.toast(R.string.chat_error_account_blocked)
                FatalErrorHandler.FatalErrorType.VISITOR_BANNED -> context.toast(R.string.chat_error_user_banned)
                else -> {
                    Timber.e(Throwable("Handled unknown webim error: ${e.errorString}"))
                    context.toast(R.string.app_something_went_wrong)
                }
            }
        }
    }
}
