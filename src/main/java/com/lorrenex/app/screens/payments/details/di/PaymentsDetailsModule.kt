/*
 * Dagger module that wires the payment details feature from the network up. An API service built
 * with the auth helper feeds the server repository. The repository, together with workers, auth,
 * local storage and the activity, feeds the interactor, and the interactor plus a router feed the
 * presenter. Every provider is activity-scoped, so each component instance creates at most one of
 * each.
 */
package com.lorrenex.app.screens.payments.details.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity
import com.lorrenex.app.screens.payments.details.PaymentsDetailsPresenter
import com.lorrenex.app.screens.payments.details.data.PaymentDetailsRepository
import com.lorrenex.app.screens.payments.details.data.PaymentDetailsServerRepository
import com.lorrenex.app.screens.payments.details.domain.PaymentsDetailsInteractor
import com.lorrenex.app.screens.payments.details.rest.PaymentDetailsApi
import com.lorrenex.app.screens.payments.details.router.PaymentDetailsLocalRouter
import com.lorrenex.app.screens.payments.details.router.PaymentDetailsRouter
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
class PaymentsDetailsModule {

	@ActivityScope
	@Provides
	fun router(activity: PaymentsDetailsActivity): PaymentDetailsRouter {
		// Routing is built on the activity bound into the component.
		return PaymentDetailsLocalRouter(activity)
	}

	@ActivityScope
	@Provides
	fun api(authHelper: AuthHelper): PaymentDetailsApi {
		return createService(PaymentDetailsApi::class.java, authHelper)
	}

	@ActivityScope
	@Provides
	fun repository(api: PaymentDetailsApi): PaymentDetailsRepository {
		// Consumers depend only on the interface, so this is the single place to swap the data
		// source.
		return PaymentDetailsServerRepository(api)
	}

	@ActivityScope
	@Provides
	fun interactor(
		repository: PaymentDetailsRepository,
		workers: RxWorkers,
		authHelper: AuthHelper,
		localRepository: LocalRepository,
		activity: PaymentsDetailsActivity
	): PaymentsDetailsInteractor {
		// Receives the activity itself, not just services derived from it.
		return PaymentsDetailsInteractor(
			repository,
			workers,
			authHelper,
			localRepository,
			activity,
		)
	}

	@ActivityScope
	@Provides
	fun presenter(
		interactor: PaymentsDetailsInteractor,
		router: PaymentDetailsRouter,
	): PaymentsDetailsPresenter {
		return PaymentsDetailsPresenter(interactor, router)
	}
}
