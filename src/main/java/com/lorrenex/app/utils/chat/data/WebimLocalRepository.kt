/*
 * Serves Webim chat data by delegation. Visitor info comes from the REST api. Session start,
 * teardown and lookup go through the shared ChatSessionHolder, with the start inputs read from
 * LocalRepository.
 */
package com.lorrenex.app.utils.chat.data

import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.utils.chat.ChatSessionHolder
import com.lorrenex.app.utils.chat.WebimVisitorInfo
import com.lorrenex.app.utils.chat.rest.WebimVisitorInfoApi
import com.webimapp.android.sdk.WebimSession
import io.reactivex.Single
import timber.log.Timber

class WebimLocalRepository(
    private val api: WebimVisitorInfoApi,
    private val localRepository: LocalRepository,
    private val sessionHolder: ChatSessionHolder
) : WebimRepository {

    /**
     * Each read of this property calls the api getter again, so nothing is cached in this class.
     */
    override val webimVisitorInfo: Single<WebimVisitorInfo>
        get() = api.webimVisitorInfo.composeToData()

    override fun initChatSession() {

        val pushToken = localRepository.pushToken
        val webimVisitorDto = localRepository.webimVisitorDto
        // Without a stored visitor dto no session is started. The problem is only logged, so
        // callers get no error and the holder's session is left as it was.
        if (webimVisitorDto != null) {
            sessionHolder.initSession(webimVisitorDto, pushToken)
        } else {
            Timber.e("initChatSession -> webimVisitorDto is null")
        }

    }

    override fun destroySession() {
        sessionHolder.destroySession()
    }

    override val session: WebimSession?
        get() = sessionHolder.session


}
