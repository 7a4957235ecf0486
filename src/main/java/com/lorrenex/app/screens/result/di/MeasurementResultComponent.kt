/*
 * Dagger component for the measurement result screen: it takes bindings from RootComponent, adds
 * MeasurementResultModule, and injects MeasurementResultFragment.
 */
package com.lorrenex.app.screens.result.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.RootComponent
import com.lorrenex.app.screens.result.MeasurementResultFragment
import dagger.Component

@ScreenScope
@Component(
    dependencies = [RootComponent::class],
    modules = [MeasurementResultModule::class]
)
interface MeasurementResultComponent {
    fun inject(target: MeasurementResultFragment)
}
