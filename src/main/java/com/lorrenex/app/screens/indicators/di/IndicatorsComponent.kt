/*
 * Dagger component for the indicators screen: it draws shared objects from AppComponent and screen
 * objects from IndicatorsModule, keeping activity-scoped ones for the component's lifetime.
 */
package com.lorrenex.app.screens.indicators.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.indicators.IndicatorsActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [IndicatorsModule::class]
)
interface IndicatorsComponent {

    fun inject(target: IndicatorsActivity)

    @Component.Builder
    interface Builder {

        fun appComponent(appComponent: AppComponent): Builder

        fun plus(module: IndicatorsModule): Builder

        // The activity is bound as an instance so IndicatorsModule can build the router from it;
        // build() needs it supplied.
        @BindsInstance
        fun activity(activity: IndicatorsActivity): Builder

        fun build(): IndicatorsComponent
    }
}
