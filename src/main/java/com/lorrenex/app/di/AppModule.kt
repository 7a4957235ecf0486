/*
 * Provides the app-wide storage, auth helper and Rx schedulers, each created once per
 * AppComponent.
 */
package com.lorrenex.app.di

import com.lorrenex.app.App
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.data.PaperLocalRepository
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.auth.AuthHelperImpl
import com.lorrenex.app.utils.chat.ChatSessionHolder
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Module
class AppModule {

  @Provides
  @Singleton
  fun localRepository(): LocalRepository = PaperLocalRepository()

  @Provides
  @Singleton
  fun authHelper(
    context: App,
    localRepository: LocalRepository,
    sessionHolder: ChatSessionHolder
  ): AuthHelper = AuthHelperImpl(context, localRepository, sessionHolder)

  @Provides
  @Singleton
  fun workers() = RxWorkers(Schedulers.io(), AndroidSchedulers.mainThread())
}
