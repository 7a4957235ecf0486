/*
 * Dagger component for the registration screen: it is built from AppComponent and
 * RegistrationModule, supplies activity-scoped objects and injects them into RegistrationActivity.
 */
package com.lorrenex.app.screens.registration.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.RootComponent
import com.lorrenex.app.screens.registration.RegistrationActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [RegistrationModule::class])
interface RegistrationComponent : RootComponent {

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance puts the given activity into the graph, where the module's router and
         * interactor providers require it.
         */
        @BindsInstance
        fun activity(activity: RegistrationActivity): Builder

        fun appComponent(component: AppComponent): Builder

        fun plus(module: RegistrationModule): Builder

        fun build(): RegistrationComponent
    }

    override fun activity(): RegistrationActivity

    fun inject(target: RegistrationActivity)

}
