/*
 * Root Dagger graph joining the app, analytics and Webim modules under singleton scope. The
 * builder must get the App before build(); provision methods expose shared objects so dependent
 * components such as RootComponent can reach them.
 */
package com.lorrenex.app.di

import com.lorrenex.app.App
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.ChatSessionHolder
import com.lorrenex.app.utils.chat.data.WebimRepository
import com.lorrenex.app.utils.chat.di.WebimModule
import com.lorrenex.app.utils.fcm.EngyFirebaseMessagingService
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, AnalyticsModule::class, WebimModule::class])
interface AppComponent {

  @Component.Builder
  interface Builder {

    @BindsInstance
    fun context(app: App): Builder

    /**
     * Optional: Dagger can create AppModule itself, since it has a no-arg constructor.
     */
    fun plus(module: AppModule): Builder

    fun build(): AppComponent
  }

  fun app(): App

  fun workers(): RxWorkers

  fun localRepository(): LocalRepository

  fun chatSessionHolder(): ChatSessionHolder

  fun webimRepository(): WebimRepository

  fun authHelper(): AuthHelper

  fun analyticsManager(): AnalyticsManager

  fun inject(target: AnalyticsManager)

  fun inject(target: App)

  fun inject(service: EngyFirebaseMessagingService)
}
