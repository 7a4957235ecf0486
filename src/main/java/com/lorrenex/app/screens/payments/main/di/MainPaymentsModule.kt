/*
 * Wires the payments screen's object chain inside the activity scope. A PaymentApi created by
 * createService with the AuthHelper feeds a server-backed repository. That repository, together
 * with RxWorkers, the activity, AuthHelper and LocalRepository, builds the interactor. The
 * presenter then combines the interactor with a router bound to the activity. Every provider here
 * is @ActivityScope, so within one component each object is created once and shared by everything
 * that depends on it.
 */
package com.lorrenex.app.screens.payments.main.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity
import com.lorrenex.app.screens.payments.main.MainPaymentsPresenter
import com.lorrenex.app.screens.payments.main.data.MainPaymentRepository
import com.lorrenex.app.screens.payments.main.data.MainPaymentServerRepository
import com.lorrenex.app.screens.payments.main.domain.MainPaymentsInteractor
import com.lorrenex.app.screens.payments.main.rest.PaymentApi
import com.lorrenex.app.screens.payments.main.router.MainPaymentsLocalRouter
import com.lorrenex.app.screens.payments.main.router.MainPaymentsRouter
import com.lorrenex.app.utils.auth.AuthHelper

import dagger.Module
import dagger.Provides

@Module
class MainPaymentsModule {

    @ActivityScope
    @Provides
    fun api(
        authHelper: AuthHelper
    ): PaymentApi {
        // The AuthHelper is handed to createService, so the API is tied to the auth state
        // available when this scope is first asked for it.
        return createService(PaymentApi::class.java, authHelper)
    }

    @ActivityScope
    @Provides
    fun repository(api: PaymentApi): MainPaymentRepository {
        // Consumers depend only on the MainPaymentRepository interface, so changing the data
        // source means changing just this binding.
        return MainPaymentServerRepository(api)
    }

    @ActivityScope
    @Provides
    fun router(activity: MainPaymentsActivity): MainPaymentsRouter {
        // The router keeps a reference to the activity, so it lives no longer than this
        // activity-scoped graph.
        return MainPaymentsLocalRouter(activity)
    }

    @ActivityScope
    @Provides
    fun interactor(
        repository: MainPaymentRepository,
        workers: RxWorkers,
        activity: MainPaymentsActivity,
        authHelper: AuthHelper,
        localRepository: LocalRepository
    ): MainPaymentsInteractor {
        return MainPaymentsInteractor(repository, workers, activity, authHelper, localRepository)
    }

    /**
     * The router parameter is the interface bound by router() above, written fully qualified even
     * though the same type is imported.
     */
    @ActivityScope
    @Provides
    fun presenter(
        router: com.lorrenex.app.screens.payments.main.router.MainPaymentsRouter,
        interactor: MainPaymentsInteractor
    ): MainPaymentsPresenter {
        return MainPaymentsPresenter(router, interactor)
    }

}
