/*
 * Dagger component for the More screen, screen-scoped, building its graph from MoreModule plus
 * what MainComponent exposes, and injecting MoreFragment.
 */
package com.lorrenex.app.screens.main.screens.more.main.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.more.main.MoreFragment
import dagger.Component

@ScreenScope
@Component(
    modules = [MoreModule::class],
    dependencies = [MainComponent::class]
)
interface MoreComponent {
    fun inject(targer: MoreFragment)
}
