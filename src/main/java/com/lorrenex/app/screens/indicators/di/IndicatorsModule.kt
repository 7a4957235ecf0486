/*
 * Supplies the indicators screen's router and presenter, one of each per component since both are
 * activity-scoped. The presenter provider takes the router made here; AnalyticsManager is not
 * provided here, so it comes through AppComponent.
 */
package com.lorrenex.app.screens.indicators.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.screens.indicators.IndicatorsActivity
import com.lorrenex.app.screens.indicators.IndicatorsPresenter
import com.lorrenex.app.screens.indicators.router.IndicatorsActivityRouter
import com.lorrenex.app.screens.indicators.router.IndicatorsRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class IndicatorsModule {

    @ActivityScope
    @Provides
    fun router(activity: IndicatorsActivity): IndicatorsRouter {
        return IndicatorsActivityRouter(activity)
    }

    @ActivityScope
    @Provides
    fun presenter(
        router: IndicatorsRouter,
        analyticsManager: AnalyticsManager
    ): IndicatorsPresenter {
        return IndicatorsPresenter(router, analyticsManager)
    }
}
