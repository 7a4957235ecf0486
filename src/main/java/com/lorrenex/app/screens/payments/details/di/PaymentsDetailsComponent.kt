/*
 * Dagger component that assembles the payment details activity's object graph from
 * PaymentsDetailsModule and the bindings AppComponent exposes. It holds @ActivityScope objects for
 * its own lifetime. Besides injecting the activity, it re-exposes five objects to anything that
 * depends on it.
 */
package com.lorrenex.app.screens.payments.details.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.ChatSessionHolder
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
	modules = [PaymentsDetailsModule::class],
	dependencies = [AppComponent::class],
)
interface PaymentsDetailsComponent {

	fun inject(activity: PaymentsDetailsActivity)

	fun activity(): PaymentsDetailsActivity

	fun workers(): RxWorkers

	fun authHelper(): AuthHelper

	fun localRepository(): LocalRepository

	fun chatSessionHolder(): ChatSessionHolder

	@Component.Builder
	interface Builder {

		/**
		 * Binds the activity instance so that providers in the module can receive it as a
		 * parameter.
		 */
		@BindsInstance
		fun activity(activity: PaymentsDetailsActivity): Builder

		fun appComponent(components: AppComponent): Builder

		fun plus(module: PaymentsDetailsModule): Builder

		fun build(): PaymentsDetailsComponent
	}
}
