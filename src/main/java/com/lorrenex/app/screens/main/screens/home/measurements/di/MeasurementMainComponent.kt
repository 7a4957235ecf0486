/*
 * Screen-scoped Dagger component that combines MainComponent's bindings with MeasurementMainModule
 * and injects them into MeasurementMainFragment.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainFragment

import dagger.Component

@ScreenScope
@Component(dependencies = [MainComponent::class], modules = [MeasurementMainModule::class])
interface MeasurementMainComponent {
    fun inject(fragment: MeasurementMainFragment)
}
