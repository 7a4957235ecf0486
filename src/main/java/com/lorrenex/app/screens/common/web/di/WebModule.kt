/*
 * Provides WebPresenter to Dagger, built from the analytics manager, the auth helper and the Rx
 * workers. @ScreenScope keeps one presenter per WebComponent instance.
 */
package com.lorrenex.app.screens.common.web.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.screens.common.web.WebPresenter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
class WebModule {

  @Provides
  @ScreenScope
  fun presenter(analyticsManager: AnalyticsManager, authHelper: AuthHelper, workers: RxWorkers): WebPresenter {
    return WebPresenter(analyticsManager, authHelper, workers)
  }
}
