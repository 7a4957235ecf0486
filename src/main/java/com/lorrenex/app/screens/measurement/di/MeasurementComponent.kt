/*
 * Dagger component for the measurement screen, scoped to the activity. The builder takes the
 * MeasurementActivity instance and AppComponent, and MeasurementModule supplies the router, device
 * manager, interactor and presenter. AnalyticsManager and LocalRepository are needed by the module
 * but not provided by it, so they must come from AppComponent.
 */
package com.lorrenex.app.screens.measurement.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.RootComponent
import com.lorrenex.app.screens.measurement.MeasurementActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    modules = [MeasurementModule::class],
    dependencies = [AppComponent::class]
)
interface MeasurementComponent : RootComponent {

    override fun activity() : MeasurementActivity

    /**
     * Fills the injected fields of the given activity, using the graph made by build().
     */
    fun inject(target: MeasurementActivity)

    @Component.Builder
    interface Builder {

        // Binds the activity instance itself, so the module's providers can take
        // MeasurementActivity as a parameter.
        @BindsInstance fun activity(activity: MeasurementActivity): Builder

        fun appComponent(component: AppComponent): Builder

        fun plus(module: MeasurementModule): Builder

        fun build(): MeasurementComponent
    }
}
