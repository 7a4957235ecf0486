/*
 * Provides the connect-device screen's interactor and presenter, with LocalRepository, RxWorkers
 * and AnalyticsManager supplied from the component's graph.
 */
package com.lorrenex.app.screens.measurement.screens.connect.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.measurement.screens.connect.ConnectDevicePresenter
import com.lorrenex.app.screens.measurement.screens.connect.domain.ConnectDeviceInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ConnectDeviceModule {

    @ScreenScope
    @Provides
    fun interactor(localRepository: LocalRepository, workers: RxWorkers) =
        ConnectDeviceInteractor(localRepository, workers)

    /**
     * Both providers are ScreenScope, so the presenter gets the same interactor instance that any
     * other injection within one component receives.
     */
    @ScreenScope
    @Provides
    fun presenter(interactor: ConnectDeviceInteractor, analyticsManager: AnalyticsManager) =
        ConnectDevicePresenter(interactor, analyticsManager)
}
