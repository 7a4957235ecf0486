/*
 * Dagger component for the code screen, scoped to ScreenScope. It builds RegistrationCodeModule's
 * bindings on top of those exposed by RegistrationComponent and injects them into
 * RegistrationCodeFragment.
 */
package com.lorrenex.app.screens.registration.screens.code.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.di.RegistrationComponent
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment
import dagger.Component

@ScreenScope
@Component(
    modules = [RegistrationCodeModule::class],
    dependencies = [RegistrationComponent::class]
)
interface RegistrationCodeComponent {
    fun inject(target: RegistrationCodeFragment)
}
