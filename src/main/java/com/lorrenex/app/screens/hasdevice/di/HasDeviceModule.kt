/*
 * Dagger module supplying the has-device screen's router and presenter, one of each per activity
 * scope; the presenter receives the router built here and an AnalyticsManager taken from elsewhere
 * in the graph.
 */
package com.lorrenex.app.screens.hasdevice.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.hasdevice.HasDevicePresenter
import com.lorrenex.app.screens.hasdevice.router.HasDeviceActivityRouter
import com.lorrenex.app.screens.hasdevice.router.HasDeviceRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class HasDeviceModule {

    /**
     * Returned as the HasDeviceRouter interface, so the presenter is handed the interface rather
     * than the activity-backed class.
     */
    @ActivityScope
    @Provides
    fun router(
        activity: HasDeviceActivity
    ): HasDeviceRouter =
        HasDeviceActivityRouter(activity)

    @ActivityScope
    @Provides
    fun presenter(
        analyticsManager: AnalyticsManager,
        router: HasDeviceRouter
    ) =
        HasDevicePresenter(
            analyticsManager,
            router
        )
}
