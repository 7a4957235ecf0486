/*
 * Dagger component for the process screen, scoped per screen, that draws dependencies from
 * MeasurementComponent, adds ProcessModule and injects ProcessFragment.
 */
package com.lorrenex.app.screens.measurement.screens.process.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.measurement.di.MeasurementComponent
import com.lorrenex.app.screens.measurement.screens.process.ProcessFragment
import dagger.Component

@ScreenScope
@Component(
    dependencies = [MeasurementComponent::class],
    modules = [ProcessModule::class]
)
interface ProcessComponent {

    fun inject(target: ProcessFragment)

}
