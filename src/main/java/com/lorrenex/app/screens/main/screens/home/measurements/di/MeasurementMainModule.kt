/*
 * Dagger bindings that build the screen's chain in order: an API created by createService with the
 * AuthHelper, a server repository over that API, the interactor over the repository and the
 * presenter over the interactor. Every binding is ScreenScope, so one instance of each is shared
 * within a component. AuthHelper, LocalRepository, RxWorkers and AnalyticsManager are not provided
 * here, so MainComponent has to expose them.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainPresenter
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementMainRepository
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementMainServerRepository
import com.lorrenex.app.screens.main.screens.home.measurements.domain.MeasurementMainInteractor
import com.lorrenex.app.screens.main.screens.home.measurements.rest.MeasurementMainApi
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper

import dagger.Module
import dagger.Provides

@Module
class MeasurementMainModule {

    @ScreenScope
    @Provides
    fun api(authHelper: AuthHelper): MeasurementMainApi =
            createService(MeasurementMainApi::class.java, authHelper)

    @ScreenScope
    @Provides
    fun repository(api: MeasurementMainApi): MeasurementMainRepository =
            MeasurementMainServerRepository(api)

    @ScreenScope
    @Provides
    fun interactor(localRepository: LocalRepository, authHelper: AuthHelper, repository: MeasurementMainRepository, workers: RxWorkers) =
            MeasurementMainInteractor(localRepository, authHelper, repository, workers)

    @ScreenScope
    @Provides
    fun presenter(interactor: MeasurementMainInteractor, analyticsManager: AnalyticsManager) =
            MeasurementMainPresenter(interactor, analyticsManager)

}
