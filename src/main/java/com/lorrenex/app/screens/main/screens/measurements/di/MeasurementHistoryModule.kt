/*
 * Dagger module that wires the screen's chain: an API service built with AuthHelper, a repository
 * over that API, an interactor over the repository, and a presenter over the interactor. Every
 * provider is ScreenScope, so one MeasurementHistoryComponent instance hands out one shared
 * instance of each.
 */
package com.lorrenex.app.screens.main.screens.measurements.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryPresenter
import com.lorrenex.app.screens.main.screens.measurements.data.MeasurementHistoryLocalRepository
import com.lorrenex.app.screens.main.screens.measurements.data.MeasurementHistoryRepository
import com.lorrenex.app.screens.main.screens.measurements.domain.MeasurementHistoryInteractor
import com.lorrenex.app.screens.main.screens.measurements.rest.MeasurementHistoryApi
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper

import dagger.Module
import dagger.Provides

@Module
class MeasurementHistoryModule {
    /**
     * The service comes from createService with AuthHelper, and the repository below receives this
     * same scoped instance.
     */
    @ScreenScope
    @Provides
    fun api(authHelper: AuthHelper): MeasurementHistoryApi =
            createService(MeasurementHistoryApi::class.java, authHelper)

    /**
     * Binds the interface to MeasurementHistoryLocalRepository, so anything injecting
     * MeasurementHistoryRepository gets this implementation.
     */
    @ScreenScope
    @Provides
    fun repository(api: MeasurementHistoryApi): MeasurementHistoryRepository =
            MeasurementHistoryLocalRepository(api)

    /**
     * AuthHelper, LocalRepository and RxWorkers are not provided in this module and must come from
     * elsewhere in the component's graph.
     */
    @ScreenScope
    @Provides
    fun interactor(
        authHelper: AuthHelper,
        localRepository: LocalRepository,
        measurementsRepository: MeasurementHistoryRepository,
        workers: RxWorkers
    ): MeasurementHistoryInteractor = MeasurementHistoryInteractor(
            authHelper, localRepository, measurementsRepository, workers
    )

    /**
     * The return type is inferred, so the binding is keyed on the concrete
     * MeasurementHistoryPresenter class.
     */
    @ScreenScope
    @Provides
    fun presenter(
        interactor: MeasurementHistoryInteractor,
        analyticsManager: AnalyticsManager
    ) = MeasurementHistoryPresenter(interactor, analyticsManager)
}
