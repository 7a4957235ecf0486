/*
 * Builds the measurement screen's objects, one per activity scope. The router and DeviceManager
 * wrap the bound MeasurementActivity, and the interactor needs nothing. The presenter is assembled
 * from those three plus AnalyticsManager and LocalRepository from the parent component. Because
 * each provider is @ActivityScope, the presenter gets the same router and interactor instances as
 * anything else injected from this component.
 */
package com.lorrenex.app.screens.measurement.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementPresenter
import com.lorrenex.app.screens.measurement.domain.MeasurementInteractor
import com.lorrenex.app.screens.measurement.router.MeasurementFragmentRouter
import com.lorrenex.app.screens.measurement.router.MeasurementRouter
import com.lorrenex.app.utils.DeviceManager
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class MeasurementModule {

    @Provides
    @ActivityScope
    fun router(activity: MeasurementActivity): MeasurementRouter {
        return MeasurementFragmentRouter(activity)
    }

    /**
     * Wraps the activity itself, so the DeviceManager lives and dies with this screen's component.
     */
    @Provides
    @ActivityScope
    fun deviceManager(activity: MeasurementActivity): DeviceManager {
        return DeviceManager(activity)
    }

    @Provides
    @ActivityScope
    fun interactor(): MeasurementInteractor {
        return MeasurementInteractor()
    }

    @Provides
    @ActivityScope
    fun presenter(
        deviceManager: DeviceManager,
        interactor: MeasurementInteractor,
        router: MeasurementRouter,
        analyticsManager: AnalyticsManager,
        localRepository: LocalRepository
    ): MeasurementPresenter {
        // Argument order must match MeasurementPresenter's constructor.
        return MeasurementPresenter(deviceManager, interactor, router, analyticsManager, localRepository)
    }
}
