/*
 * Supplies the analytics manager and three analytics clients to Dagger, each built from the App
 * and created once per component via singleton scope.
 */
package com.lorrenex.app.di

import com.lorrenex.app.App
import com.lorrenex.app.utils.analytics.AmplitudeAnalytics
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.FacebookAnalytics
import com.lorrenex.app.utils.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {

  /**
   * Needs an App binding, supplied by AppComponent's builder.
   */
  @Provides
  @Singleton
  fun analyticsManager(app: App) = AnalyticsManager(app)

  @Provides
  @Singleton
  fun facebookAnalytics(app: App) = FacebookAnalytics(app)

  @Provides
  @Singleton
  fun firebaseAnalytics(app: App) = FirebaseAnalytics(app)

  @Provides
  @Singleton
  fun amplitudeAnalytics(app: App) = AmplitudeAnalytics(app)
}
