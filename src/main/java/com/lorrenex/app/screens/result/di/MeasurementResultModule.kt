/*
 * Supplies the result screen's router and presenter to Dagger. The presenter is built from the
 * router provided here, plus AuthHelper and AnalyticsManager taken from the graph.
 */
package com.lorrenex.app.screens.result.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.result.MeasurementResultPresenter
import com.lorrenex.app.screens.result.router.MeasurementResultFragmentRouter
import com.lorrenex.app.screens.result.router.MeasurementResultRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
class MeasurementResultModule {
    @ScreenScope
    @Provides
    fun router(activity: RootFragmentActivity): MeasurementResultRouter = MeasurementResultFragmentRouter(activity)

    @ScreenScope
    @Provides
    fun presenter(
        router: MeasurementResultRouter,
        authHelper: AuthHelper,
        analyticsManager: AnalyticsManager
    ) = MeasurementResultPresenter(router, authHelper, analyticsManager)
}
