/*
 * Dagger component for the health state history screen; it is screen-scoped, takes bindings from
 * MainComponent plus HealthStateHistoryModule, and injects a HealthStateHistoryFragment.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryFragment
import dagger.Component

@ScreenScope
@Component(
    dependencies = [MainComponent::class],
    modules = [HealthStateHistoryModule::class]
)
interface HealthStateHistoryComponent {
    fun inject(fragment: HealthStateHistoryFragment)
}
