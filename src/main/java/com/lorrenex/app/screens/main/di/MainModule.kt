/*
 * Dagger bindings for the main screen. The router, presenter and interactor are each
 * ActivityScope, so one instance of each is shared per MainComponent. The presenter receives the
 * router and interactor from this same module. As a result, the MainActivity bound in the
 * component builder reaches the presenter through MainLocalRouter. The interactor's
 * LocalRepository, WebimRepository and RxWorkers are not provided here, so they must come from
 * elsewhere in the component's graph.
 */
package com.lorrenex.app.screens.main.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainPresenter
import com.lorrenex.app.screens.main.domain.MainInteractor
import com.lorrenex.app.screens.main.router.MainLocalRouter
import com.lorrenex.app.screens.main.router.MainRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.chat.data.WebimRepository

import dagger.Module
import dagger.Provides

@Module
class MainModule {

    @ActivityScope
    @Provides
    fun router(activity: MainActivity): MainRouter =
            MainLocalRouter(activity)

    @ActivityScope
    @Provides
    fun presenter(router: MainRouter, interactor: MainInteractor, analyticsManager: AnalyticsManager): MainPresenter =
            MainPresenter(router, interactor, analyticsManager)

    @ActivityScope
    @Provides
    fun interactor(localRepository: LocalRepository, webimRepository: WebimRepository, workers: RxWorkers): MainInteractor =
            MainInteractor(localRepository, webimRepository, workers)
}
