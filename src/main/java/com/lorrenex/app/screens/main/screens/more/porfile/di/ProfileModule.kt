/*
 * Provides the profile screen's interactor and presenter under ScreenScope. The presenter provider
 * takes the interactor from the interactor provider above. AuthHelper, LocalRepository and
 * AnalyticsManager are not built here and must come from outside this module.
 */
package com.lorrenex.app.screens.main.screens.more.porfile.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.more.porfile.ProfilePresenter
import com.lorrenex.app.screens.main.screens.more.porfile.domain.ProfileInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
internal class ProfileModule {

    @ScreenScope
    @Provides
    fun interactor(
        authHelper: AuthHelper,
        localRepository: LocalRepository,
    ): ProfileInteractor =
        ProfileInteractor(
            authHelper = authHelper,
            localRepository = localRepository,
        )

    /**
     * Because it is scoped, one ProfileComponent creates the presenter once and hands the same
     * instance to every inject call.
     */
    @ScreenScope
    @Provides
    fun presenter(
        interactor: ProfileInteractor,
        analyticsManager: AnalyticsManager,
    ): ProfilePresenter =
        ProfilePresenter(
            interactor = interactor,
            analyticsManager = analyticsManager,
        )
}
