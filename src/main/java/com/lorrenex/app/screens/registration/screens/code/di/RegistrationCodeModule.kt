/*
 * Provides the code screen's interactor and presenter, both ScreenScope, so each component holds
 * one interactor and the presenter gets that same instance. AnalyticsManager is not provided here
 * and comes from the rest of the graph.
 */
package com.lorrenex.app.screens.registration.screens.code.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodePresenter
import com.lorrenex.app.screens.registration.screens.code.domain.RegistrationCodeInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class RegistrationCodeModule {

    @ScreenScope
    @Provides
    fun interactor() = RegistrationCodeInteractor()

    @ScreenScope
    @Provides
    fun presenter(
        interactor: RegistrationCodeInteractor,
        analyticsManager: AnalyticsManager
    ) = RegistrationCodePresenter(interactor, analyticsManager)
}
