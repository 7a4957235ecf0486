/*
 * Dagger component for the confirm weight and pressure activity, scoped to ActivityScope. It draws
 * shared bindings from AppComponent and builds the module's graph. The builder needs the app
 * component and the activity before build(), and inject then fills the activity's fields.
 */
package com.lorrenex.app.screens.confirmweightpressure.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    dependencies = [(AppComponent::class)],
    modules = [(ConfirmWeightAndPressureModule::class)]
)
interface ConfirmWeightAndPressureComponent {

    @Component.Builder
    interface Builder {

        fun appComponent(component: AppComponent): Builder

        @BindsInstance
        fun activity(activity: ConfirmWeightAndPressureActivity): Builder

        /**
         * Supplies a module instance; Dagger can create this module itself because it has a
         * no-argument constructor.
         */
        fun plus(module: ConfirmWeightAndPressureModule): Builder

        fun build(): ConfirmWeightAndPressureComponent

    }

    fun activity(): ConfirmWeightAndPressureActivity

    fun workers(): RxWorkers

    fun inject(target: ConfirmWeightAndPressureActivity)
}
