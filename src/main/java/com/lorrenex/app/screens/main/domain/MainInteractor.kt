/*
 * Links the main screen to local storage and the chat repository. getWebimVisitorInfo fetches
 * visitor info, turns it into a WebimVisitorDto and stores it in LocalRepository, which is what
 * isContainsWebimVisitorInfo later checks. The other members read or write stored values directly.
 */
package com.lorrenex.app.screens.main.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.utils.chat.WebimVisitor
import com.lorrenex.app.utils.chat.WebimVisitorDto
import com.lorrenex.app.utils.chat.data.WebimRepository
import io.reactivex.Completable

class MainInteractor(
    private val repository: LocalRepository,
    private val webimRepository: WebimRepository,
    private val workers: RxWorkers
) : RxInteractor() {

    /**
     * The map builds a WebimVisitor from four fields and pairs it with the hash. The store runs
     * inside Completable.fromAction, so a failing write reaches onError instead of being thrown.
     * onSuccess fires only after the DTO has been saved.
     */
    fun getWebimVisitorInfo(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        addSubscription(
            webimRepository.webimVisitorInfo
                .composeWith(workers)
                .map { visitorInfo ->
                    WebimVisitorDto(
                        WebimVisitor(visitorInfo.userId, visitorInfo.name, visitorInfo.phone, visitorInfo.email),
                        visitorInfo.hash
                    )
                }
                .flatMapCompletable { Completable.fromAction { repository.webimVisitorDto = it } }
                .subscribe(
                    { onSuccess() },
                    { onError(it) }
                )
        )
    }

    var pushToken: String?
        get() = repository.pushToken
        set(token) {
            repository.pushToken = token
        }

    fun isOnBoardingShown(): Boolean = repository.isOnBoardingShown

    fun initChatSession() {
        webimRepository.initChatSession()
    }

    /**
     * True once any DTO has been stored, for example after getWebimVisitorInfo succeeds.
     */
    fun isContainsWebimVisitorInfo(): Boolean = repository.webimVisitorDto != null

}
