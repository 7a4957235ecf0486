/*
 * Dagger component for the connect-device screen, scoped to ScreenScope, that combines
 * ConnectDeviceModule with bindings exposed by MeasurementComponent and injects
 * ConnectDeviceFragment.
 */
package com.lorrenex.app.screens.measurement.screens.connect.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.measurement.di.MeasurementComponent
import com.lorrenex.app.screens.measurement.screens.connect.ConnectDeviceFragment
import dagger.Component

@ScreenScope
@Component(modules = [ConnectDeviceModule::class], dependencies = [MeasurementComponent::class])
interface ConnectDeviceComponent {

    fun inject(target: ConnectDeviceFragment)
}
