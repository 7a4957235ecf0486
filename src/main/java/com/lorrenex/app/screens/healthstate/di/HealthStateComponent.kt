/*
 * Dagger component that merges RootComponent's bindings with HealthStateModule's screen-scoped
 * router and presenter and injects them into HealthStateFragment.
 */
package com.lorrenex.app.screens.healthstate.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.RootComponent
import com.lorrenex.app.screens.healthstate.HealthStateFragment
import dagger.Component

@Component(
    dependencies = [RootComponent::class],
    modules = [HealthStateModule::class]
)
@ScreenScope
interface HealthStateComponent {
    fun inject(target: HealthStateFragment)
}
