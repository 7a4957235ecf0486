/*
 * Dagger module that assembles the registration screen: it creates RegistrationApi through
 * createService, wraps it in RegistrationLocalRepository, combines that repository with app-level
 * services into RegistrationInteractor, and joins the interactor with RegistrationActivityRouter
 * to build RegistrationPresenter.
 */
package com.lorrenex.app.screens.registration.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.RegistrationPresenter
import com.lorrenex.app.screens.registration.data.RegistrationLocalRepository
import com.lorrenex.app.screens.registration.data.RegistrationRepository
import com.lorrenex.app.screens.registration.domain.RegistrationInteractor
import com.lorrenex.app.screens.registration.rest.RegistrationApi
import com.lorrenex.app.screens.registration.router.RegistrationActivityRouter
import com.lorrenex.app.screens.registration.router.RegistrationRouter
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.data.WebimRepository
import dagger.Module
import dagger.Provides

@Module
class RegistrationModule {

    /**
     * ActivityScope keeps one instance per RegistrationComponent, so all consumers in this graph
     * share the same API, repository, router, interactor and presenter.
     */
    @ActivityScope
    @Provides
    fun api(authHelper: AuthHelper): RegistrationApi {
        // AuthHelper is passed to createService along with the interface class that the service
        // implements.
        return createService(RegistrationApi::class.java, authHelper)
    }

    @ActivityScope
    @Provides
    fun repository(api: RegistrationApi): RegistrationRepository {
        return RegistrationLocalRepository(api)
    }

    @ActivityScope
    @Provides
    fun router(activity: RegistrationActivity): RegistrationRouter {
        // The router gets the activity instance bound in the component builder.
        return RegistrationActivityRouter(activity)
    }

    @ActivityScope
    @Provides
    fun interactor(
        repository: RegistrationRepository,
        localRepository: LocalRepository,
        webimRepository: WebimRepository,
        authHelper: AuthHelper,
        rxWorkers: RxWorkers,
        activity: RegistrationActivity
    ): RegistrationInteractor {
        return RegistrationInteractor(
            repository,
            localRepository,
            webimRepository,
            authHelper,
            rxWorkers,
            activity
        )
    }

    @ActivityScope
    @Provides
    fun presenter(router: RegistrationRouter, interactor: RegistrationInteractor): RegistrationPresenter {
        // Builds the presenter from the scoped router and interactor declared above.
        return RegistrationPresenter(router, interactor)
    }

}
