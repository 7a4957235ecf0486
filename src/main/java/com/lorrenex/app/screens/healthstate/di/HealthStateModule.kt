/*
 * Provides the health-state screen's router and presenter, each created once per ScreenScope
 * component, with the router wrapping the RootFragmentActivity supplied by the dependency graph.
 */
package com.lorrenex.app.screens.healthstate.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.healthstate.HealthStatePresenter
import com.lorrenex.app.screens.healthstate.router.HealthStateFragmentRouter
import com.lorrenex.app.screens.healthstate.router.HealthStateRouter
import dagger.Module
import dagger.Provides

@Module
class HealthStateModule {

    @ScreenScope
    @Provides
    fun router(activity: RootFragmentActivity): HealthStateRouter = HealthStateFragmentRouter(activity)

    /**
     * The presenter receives only the HealthStateRouter interface, not the fragment-launching
     * implementation.
     */
    @ScreenScope
    @Provides
    fun presenter(router: HealthStateRouter): HealthStatePresenter = HealthStatePresenter(router)
}
