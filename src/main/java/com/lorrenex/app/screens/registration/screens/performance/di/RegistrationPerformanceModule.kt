/*
 * Provides the performance screen's presenter, built from the AnalyticsManager that
 * RegistrationComponent must expose, and @ScreenScope shares one instance per component.
 */
package com.lorrenex.app.screens.registration.screens.performance.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.screens.performance.RegistrationPerformancePresenter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class RegistrationPerformanceModule {

    @Provides
    @ScreenScope
    fun presenter(
        analyticsManager: AnalyticsManager
    ): RegistrationPerformancePresenter = RegistrationPerformancePresenter(
        analyticsManager
    )
}
