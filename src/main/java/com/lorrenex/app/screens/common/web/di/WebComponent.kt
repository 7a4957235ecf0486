/*
 * Dagger component for the web screen, under ScreenScope, with dependencies from RootComponent and
 * WebModule, injecting into WebFragment.
 */
package com.lorrenex.app.screens.common.web.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.RootComponent
import com.lorrenex.app.screens.common.web.WebFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [(RootComponent::class)], modules = [(WebModule::class)])
interface WebComponent {
  fun inject(target: WebFragment)
}
