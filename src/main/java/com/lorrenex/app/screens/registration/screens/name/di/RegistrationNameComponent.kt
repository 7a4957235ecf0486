/*
 * Dagger component for the name registration screen: it builds on the bindings exposed by
 * RegistrationComponent plus RegistrationNameModule, and injects a RegistrationNameFragment under
 * the screen scope.
 */
package com.lorrenex.app.screens.registration.screens.name.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.di.RegistrationComponent
import com.lorrenex.app.screens.registration.screens.name.RegistrationNameFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [RegistrationComponent::class], modules = [RegistrationNameModule::class])
interface RegistrationNameComponent {

    fun inject(target: RegistrationNameFragment)

}
