package com.lorrenex.app.utils.chat.data

import com.lorrenex.app.utils.chat.WebimVisitorInfo
import com.webimapp.android.sdk.WebimSession
import io.reactivex.Single

/**
 * session is nullable, so callers must handle a missing chat session.
 */
interface WebimRepository {
    val webimVisitorInfo: Single<WebimVisitorInfo>
    fun initChatSession()
    fun destroySession()
    val session: WebimSession?
}
