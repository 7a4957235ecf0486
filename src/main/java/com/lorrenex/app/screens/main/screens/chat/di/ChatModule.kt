/*
 * Wires the chat screen's object chain: an authenticated ChatApi feeds ChatServerRepository, which
 * the ChatInteractor combines with AuthHelper, WebimRepository and RxWorkers, and the presenter is
 * built on that interactor. AuthHelper, WebimRepository and RxWorkers are not provided here and
 * must come from elsewhere, such as MainComponent.
 */
package com.lorrenex.app.screens.main.screens.chat.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.screens.main.screens.chat.ChatPresenter
import com.lorrenex.app.screens.main.screens.chat.data.ChatRepository
import com.lorrenex.app.screens.main.screens.chat.data.ChatServerRepository
import com.lorrenex.app.screens.main.screens.chat.domain.ChatInteractor
import com.lorrenex.app.screens.main.screens.chat.rest.ChatApi
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.data.WebimRepository

import dagger.Module
import dagger.Provides

@Module
class ChatModule {

    /**
     * ScreenScope makes each provider here build its object once per ChatComponent instance and
     * reuse it afterwards.
     */
    @ScreenScope
    @Provides
    fun api(authHelper: AuthHelper): ChatApi = createService(ChatApi::class.java, authHelper)

    @ScreenScope
    @Provides
    fun repository(api: ChatApi): ChatRepository = ChatServerRepository(api)

    @ScreenScope
    @Provides
    fun interactor(
        authHelper: AuthHelper,
        webimRepository: WebimRepository,
        repository: ChatRepository,
        workers: RxWorkers,
    ) = ChatInteractor(authHelper, webimRepository, repository, workers)

    @ScreenScope
    @Provides
    fun presenter(interactor: ChatInteractor) = ChatPresenter(interactor)
}
