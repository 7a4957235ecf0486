/*
 * Provides a single screen-scoped presenter per component, built with the injected analytics
 * manager.
 */
package com.lorrenex.app.screens.registration.screens.birth.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataPresenter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class RegistrationDataModule {

    @ScreenScope
    @Provides
    fun presenter(analyticsManager: AnalyticsManager) = RegistrationDataPresenter(analyticsManager)
}
