/*
 * Dagger component for the phone screen that builds RegistrationPhoneModule's bindings in
 * ScreenScope, takes its other needs from RegistrationComponent, and injects them into
 * RegistrationPhoneFragment.
 */
package com.lorrenex.app.screens.registration.screens.phone.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.di.RegistrationComponent
import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhoneFragment
import dagger.Component

@ScreenScope
@Component(
    dependencies = [RegistrationComponent::class],
    modules = [RegistrationPhoneModule::class]
)
interface RegistrationPhoneComponent {
    fun inject(target: RegistrationPhoneFragment)
}
