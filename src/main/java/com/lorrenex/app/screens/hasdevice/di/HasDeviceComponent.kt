/*
 * Dagger component at activity scope that injects HasDeviceActivity, building its graph from
 * HasDeviceModule plus the bindings AppComponent exposes.
 */
package com.lorrenex.app.screens.hasdevice.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [HasDeviceModule::class],
    dependencies = [AppComponent::class]
)
@ActivityScope
interface HasDeviceComponent {

    fun inject(hasDeviceActivity: HasDeviceActivity)

    @Component.Builder
    interface Builder {
        fun plus(module: HasDeviceModule): Builder
        fun build(): HasDeviceComponent
        fun appComponent(component: AppComponent): Builder
        // The activity is bound as an instance, which is what lets the module build its router.
        @BindsInstance
        fun activity(activity: HasDeviceActivity): Builder
    }
}
