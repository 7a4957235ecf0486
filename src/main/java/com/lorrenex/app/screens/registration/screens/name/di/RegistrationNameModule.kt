/*
 * Gives Dagger the name screen's presenter, built from the AnalyticsManager that the parent
 * registration component must expose.
 */
package com.lorrenex.app.screens.registration.screens.name.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.screens.name.RegistrationNamePresenter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class RegistrationNameModule {

    /**
     * Because this is screen-scoped, every injection through one component instance gets the same
     * presenter.
     */
    @Provides
    @ScreenScope
    fun presenter(analyticsManager: AnalyticsManager): RegistrationNamePresenter =
        RegistrationNamePresenter(analyticsManager)

}
