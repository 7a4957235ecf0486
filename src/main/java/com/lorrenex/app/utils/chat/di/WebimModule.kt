/*
 * Dagger module that provides the chat stack as singletons. It builds the ChatSessionHolder from
 * App and makes the visitor-info service with createService and AuthHelper. It also builds a
 * WebimRepository that combines that service, LocalRepository and the holder.
 */
package com.lorrenex.app.utils.chat.di

import com.lorrenex.app.App
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.ChatSessionHolder
import com.lorrenex.app.utils.chat.data.WebimLocalRepository
import com.lorrenex.app.utils.chat.data.WebimRepository
import com.lorrenex.app.utils.chat.rest.WebimVisitorInfoApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class WebimModule {

    @Provides
    @Singleton
    fun chatSessionHolder(app: App): ChatSessionHolder {
        return ChatSessionHolder(app)
    }

    @Provides
    @Singleton
    fun webimVisitorInfoApi(authHelper: AuthHelper): WebimVisitorInfoApi {
        return createService(WebimVisitorInfoApi::class.java, authHelper)
    }

    /**
     * Receives the singleton holder, so a session started through the repository is the same one
     * seen by anything else that injects ChatSessionHolder.
     */
    @Provides
    @Singleton
    fun webimRepository(
        api: WebimVisitorInfoApi,
        localRepository: LocalRepository,
        chatSessionHolder: ChatSessionHolder
    ): WebimRepository = WebimLocalRepository(
        api,
        localRepository,
        chatSessionHolder
    )

}
