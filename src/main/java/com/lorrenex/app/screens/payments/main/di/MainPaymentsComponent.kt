/*
 * Dagger component for the payments screen, one per activity scope, built from MainPaymentsModule
 * together with the bindings it reads from AppComponent. The caller supplies the activity and the
 * AppComponent through the builder, calls build(), then calls inject on the activity to fill its
 * fields.
 */
package com.lorrenex.app.screens.payments.main.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.ChatSessionHolder

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    modules = [MainPaymentsModule::class],
    dependencies = [AppComponent::class]
)
interface MainPaymentsComponent {

    @Component.Builder
    interface Builder {

        /**
         * Binds the activity instance itself, so providers in the module can take
         * MainPaymentsActivity as a parameter without constructing it.
         */
        @BindsInstance
        fun activity(activity: MainPaymentsActivity): Builder

        fun appComponent(component: AppComponent): Builder

        /**
         * Supplies the module instance; it has a no-argument constructor.
         */
        fun plus(module: MainPaymentsModule): Builder

        fun build(): MainPaymentsComponent

    }

    fun activity(): MainPaymentsActivity

    fun workers(): RxWorkers

    fun authHelper(): AuthHelper

    fun chatSessionHolder(): ChatSessionHolder

    fun localRepository(): LocalRepository

    fun inject(target: MainPaymentsActivity)

}
