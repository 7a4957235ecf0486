/*
 * Activity-scoped Dagger graph built on top of AppComponent. It binds the hosting activity and
 * re-exposes app-wide objects, which Dagger can take from AppComponent only because it declares
 * matching provision methods.
 */
package com.lorrenex.app.screens

import com.lorrenex.app.App
import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.ChatSessionHolder
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface RootComponent {
  @Component.Builder
  interface Builder {
    @BindsInstance
    fun activity(activity: RootFragmentActivity): Builder

    /**
     * Required, like activity(); build() throws if either is missing.
     */
    fun appComponent(component: AppComponent): Builder

    fun build(): RootComponent
  }

  fun app(): App

  fun activity(): RootFragmentActivity

  fun workers(): RxWorkers

  fun localRepository(): LocalRepository

  fun authHelper(): AuthHelper

  fun chatSessionHolder(): ChatSessionHolder

  fun analyticsManager(): AnalyticsManager
}
