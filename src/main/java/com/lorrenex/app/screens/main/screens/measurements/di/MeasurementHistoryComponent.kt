/*
 * Dagger component for the measurement-history screen. It draws on MainComponent's exposed
 * bindings and MeasurementHistoryModule and injects MeasurementHistoryFragment under ScreenScope.
 */
package com.lorrenex.app.screens.main.screens.measurements.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryFragment

import dagger.Component

@ScreenScope
@Component(
        dependencies = [MainComponent::class],
        modules = [MeasurementHistoryModule::class]
)
interface MeasurementHistoryComponent {
    fun inject(target: MeasurementHistoryFragment)
}
