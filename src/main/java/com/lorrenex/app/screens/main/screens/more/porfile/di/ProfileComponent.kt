/*
 * Dagger component that injects ProfileFragment, taking shared bindings from MainComponent and
 * screen-scoped ones from ProfileModule, so one built instance keeps one presenter.
 */
package com.lorrenex.app.screens.main.screens.more.porfile.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.more.porfile.ProfileFragment
import dagger.Component

@ScreenScope
@Component(
    dependencies = [MainComponent::class],
    modules = [ProfileModule::class]
)
interface ProfileComponent {

    fun inject(targer: ProfileFragment)
}
