/*
 * Dagger component for the screen scope that injects AboutEngyFragment, drawing bindings from
 * MainComponent and the presenter from AboutEngyModule.
 */
package com.lorrenex.app.screens.main.screens.more.about.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.more.about.AboutEngyFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [MainComponent::class], modules = [AboutEngyModule::class])
interface AboutEngyComponent {
    fun inject(target: AboutEngyFragment)
}
