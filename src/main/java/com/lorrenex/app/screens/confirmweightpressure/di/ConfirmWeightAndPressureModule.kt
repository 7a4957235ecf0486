/*
 * Provides the activity-scoped graph for this screen. An authenticated MeasurementApi feeds a
 * MeasurementLocalRepository, which the interactor receives as its server repository along with
 * local storage, auth, RxWorkers and the activity. The presenter is then built from the router,
 * the interactor and analytics. Each binding is ActivityScope, so one component instance reuses a
 * single object per type.
 */
package com.lorrenex.app.screens.confirmweightpressure.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressurePresenter
import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementLocalRepository
import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementRepository
import com.lorrenex.app.screens.confirmweightpressure.domain.ConfirmWeightAndPressureInteractor
import com.lorrenex.app.screens.confirmweightpressure.rest.MeasurementApi
import com.lorrenex.app.screens.confirmweightpressure.router.ConfirmWeightAndPressureActivityRouter
import com.lorrenex.app.screens.confirmweightpressure.router.ConfirmWeightAndPressureRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper

import dagger.Module
import dagger.Provides

@Module
class ConfirmWeightAndPressureModule {

    @ActivityScope
    @Provides
    fun api(authHelper: AuthHelper): MeasurementApi {
        // The AuthHelper is handed to createService together with the interface class.
        return createService(MeasurementApi::class.java, authHelper)
    }

    @ActivityScope
    @Provides
    fun repository(api: MeasurementApi): MeasurementRepository {
        // The binding is typed as the interface, so consumers depend only on MeasurementRepository
        // and a new implementation needs a change only here.
        return MeasurementLocalRepository(api)
    }

    /**
     * The return type is inferred from the constructor call. LocalRepository, AuthHelper and
     * RxWorkers are not provided in this module.
     */
    @ActivityScope
    @Provides
    fun interactor(
        serverRepository: MeasurementRepository,
        localRepository: LocalRepository,
        authHelper: AuthHelper,
        rxWorkers: RxWorkers,
        activity: ConfirmWeightAndPressureActivity
    ) = ConfirmWeightAndPressureInteractor(
        serverRepository,
        localRepository,
        authHelper,
        rxWorkers,
        activity
    )

    @ActivityScope
    @Provides
    fun router(activity: ConfirmWeightAndPressureActivity): ConfirmWeightAndPressureRouter {
        return ConfirmWeightAndPressureActivityRouter(activity)
    }

    /**
     * The presenter reaches the activity only through the router interface and the interactor.
     */
    @ActivityScope
    @Provides
    fun presenter(
        router: ConfirmWeightAndPressureRouter,
        interactor: ConfirmWeightAndPressureInteractor,
        analyticsManager: AnalyticsManager
    ) =
        ConfirmWeightAndPressurePresenter(router, interactor, analyticsManager)

}
