/*
 * Supplies the splash screen's router and presenter, one of each per SplashComponent because of
 * ActivityScope. The router wraps the activity bound in the component builder.
 */
package com.lorrenex.app.screens.splash.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.splash.SplashActivity
import com.lorrenex.app.screens.splash.SplashPresenter
import com.lorrenex.app.screens.splash.router.SplashActivityRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
class SplashModule {

    @ActivityScope
    @Provides
    fun router(activity: SplashActivity) = SplashActivityRouter(activity)

    /**
     * Receives the same scoped router made above; AuthHelper, LocalRepository and AnalyticsManager
     * are not provided in this module and come from the component's other sources.
     */
    @ActivityScope
    @Provides
    fun presenter(authHelper: AuthHelper,
                  localRepository: LocalRepository,
                  router: SplashActivityRouter,
                  analyticsManager: AnalyticsManager
    ): SplashPresenter {
        return SplashPresenter(authHelper, localRepository, router, analyticsManager)
    }

}
