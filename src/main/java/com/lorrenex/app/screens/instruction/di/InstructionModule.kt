/*
 * Provides the instruction screen's router and presenter, each under the activity scope, so one
 * component hands out a single shared instance of each. The presenter is built from the router
 * made here, plus an AnalyticsManager taken from elsewhere in the component graph.
 */
package com.lorrenex.app.screens.instruction.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.screens.instruction.InstructionActivity
import com.lorrenex.app.screens.instruction.InstructionPresenter
import com.lorrenex.app.screens.instruction.router.InstructionActivityRouter
import com.lorrenex.app.screens.instruction.router.InstructionRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class InstructionModule {

    @ActivityScope
    @Provides
    fun router(activity: InstructionActivity): InstructionRouter {
        // Wraps the bound activity, so this router lives exactly as long as that activity.
        return InstructionActivityRouter(
            activity = activity
        )
    }

    @ActivityScope
    @Provides
    fun presenter(
        router: InstructionRouter,
        analyticsManager: AnalyticsManager
    ): InstructionPresenter {
        return InstructionPresenter(
            router = router,
            analyticsManager = analyticsManager
        )
    }
}
