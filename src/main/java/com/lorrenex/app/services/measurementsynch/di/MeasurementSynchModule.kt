/*
 * Builds the synchronization chain once per ServiceScope component: an API client from
 * createService with AuthHelper, a repository wrapping it, and an interactor combining the
 * repository with local storage, auth and Rx workers.
 */
package com.lorrenex.app.services.measurementsynch.di

import com.lorrenex.app.common.di.ServiceScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.services.measurementsynch.data.MeasurementSynchRepository
import com.lorrenex.app.services.measurementsynch.data.MeasurementSynchRepositoryImpl
import com.lorrenex.app.services.measurementsynch.domain.MeasurementSynchInteractor
import com.lorrenex.app.services.measurementsynch.rest.MeasurementSynchApi
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
class MeasurementSynchModule {

    @ServiceScope
    @Provides
    fun api(authHelper: AuthHelper): MeasurementSynchApi = createService(MeasurementSynchApi::class.java, authHelper)

    /**
     * Returning the interface type lets the interactor depend on MeasurementSynchRepository and
     * not on the implementation.
     */
    @ServiceScope
    @Provides
    fun repository(api: MeasurementSynchApi): MeasurementSynchRepository {
        return MeasurementSynchRepositoryImpl(api)
    }

    /**
     * LocalRepository, AuthHelper and RxWorkers are not provided in this module and come from the
     * component's dependencies.
     */
    @ServiceScope
    @Provides
    fun interactor(localRepository: LocalRepository, authHelper: AuthHelper, repository: MeasurementSynchRepository, workers: RxWorkers): MeasurementSynchInteractor {
        return MeasurementSynchInteractor(localRepository, authHelper, repository, workers)
    }
}
