/*
 * Dagger component for the birth-data screen, scoped to one screen and built on top of the
 * registration component; it injects the registration data fragment.
 */
package com.lorrenex.app.screens.registration.screens.birth.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.registration.di.RegistrationComponent
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [RegistrationComponent::class],
    modules = [RegistrationDataModule::class])
interface RegistrationDataComponent {
    fun inject(target: RegistrationDataFragment)
}
