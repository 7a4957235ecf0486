/*
 * Supplies the onboarding screen's objects. The router wraps the injected activity, and the
 * interactor wraps LocalRepository. The presenter combines both with AnalyticsManager. Each
 * provider is @ActivityScope, so one component instance hands out a single shared copy of each.
 */
package com.lorrenex.app.screens.onboarding.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.onboarding.OnBoardingActivity
import com.lorrenex.app.screens.onboarding.OnBoardingPresenter
import com.lorrenex.app.screens.onboarding.domain.OnBoardingInteractor
import com.lorrenex.app.screens.onboarding.router.OnBoardingActivityRouter
import com.lorrenex.app.screens.onboarding.router.OnBoardingRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class OnBoardingModule {

    /**
     * Scoped so that the presenter and any other injection point share one router tied to this
     * activity.
     */
    @ActivityScope
    @Provides
    fun router(activity: OnBoardingActivity): OnBoardingRouter {
        return OnBoardingActivityRouter(activity)
    }

    @ActivityScope
    @Provides
    fun interactor(repository: LocalRepository): OnBoardingInteractor {
        return OnBoardingInteractor(repository)
    }

    @ActivityScope
    @Provides
    fun presenter(
        interactor: OnBoardingInteractor,
        analyticsManager: AnalyticsManager,
        router: OnBoardingRouter
    ): OnBoardingPresenter {
        return OnBoardingPresenter(interactor, analyticsManager, router)
    }
}
