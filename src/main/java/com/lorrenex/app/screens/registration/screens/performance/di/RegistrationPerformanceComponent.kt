/*
 * Dagger component for the registration performance screen. It combines the bindings of
 * RegistrationComponent with RegistrationPerformanceModule and injects a
 * RegistrationPerformanceFragment under the screen scope.
 */
package com.lorrenex.app.screens.registration.screens.performance.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.di.RegistrationComponent
import com.lorrenex.app.screens.registration.screens.performance.RegistrationPerformanceFragment
import dagger.Component

@ScreenScope
@Component(
    dependencies = [RegistrationComponent::class],
    modules = [RegistrationPerformanceModule::class]
)
interface RegistrationPerformanceComponent {

    fun inject(target: RegistrationPerformanceFragment)

}
