/*
 * Provides the tests screen's dependencies, each marked ActivityScope so a component hands out one
 * shared instance of each. AuthHelper feeds the REST api, the api feeds TestsLocalRepository, and
 * that repository, the app-wide LocalRepository, AuthHelper and RxWorkers feed TestsInteractor.
 * The presenter then combines the interactor, a router built on the bound activity, and
 * LocalRepository.
 */
package com.lorrenex.app.screens.main.screens.tests.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.tests.TestsActivity
import com.lorrenex.app.screens.main.screens.tests.TestsPresenter
import com.lorrenex.app.screens.main.screens.tests.data.TestsLocalRepository
import com.lorrenex.app.screens.main.screens.tests.data.TestsRepository
import com.lorrenex.app.screens.main.screens.tests.domain.TestsInteractor
import com.lorrenex.app.screens.main.screens.tests.rest.TestsApi
import com.lorrenex.app.screens.main.screens.tests.router.TestsFragmentRouter
import com.lorrenex.app.screens.main.screens.tests.router.TestsRouter
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
class TestsModule {

    /**
     * The api is built by createService with the same AuthHelper that the interactor receives.
     */
    @ActivityScope
    @Provides
    fun api(authHelper: AuthHelper): TestsApi =
            createService(TestsApi::class.java, authHelper)

    /**
     * TestsLocalRepository wrapping the api is what the interactor later receives as its
     * serverRepository.
     */
    @ActivityScope
    @Provides
    fun repository(api: TestsApi): TestsRepository =
            TestsLocalRepository(api)

    @ActivityScope
    @Provides fun router(activity: TestsActivity): TestsRouter =
            TestsFragmentRouter(activity)

    @ActivityScope
    @Provides
    fun interactor(
            serverRepository: TestsRepository,
            localRepository: LocalRepository,
            authHelper: AuthHelper,
            rxWorkers: RxWorkers): TestsInteractor =
            TestsInteractor(serverRepository, localRepository, authHelper, rxWorkers)

    /**
     * The presenter receives LocalRepository directly as well as through the interactor.
     */
    @ActivityScope
    @Provides
    fun presenter(
            interactor: TestsInteractor,
            router: TestsRouter,
            repository: LocalRepository
    ): TestsPresenter =
            TestsPresenter(interactor, router, repository)

}
