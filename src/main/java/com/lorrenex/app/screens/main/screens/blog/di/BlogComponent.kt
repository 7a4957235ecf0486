/*
 * Dagger component for the blog screen. It takes bindings from MainComponent, adds BlogModule, and
 * fills BlogFragment's injected fields.
 */
package com.lorrenex.app.screens.main.screens.blog.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.blog.BlogFragment
import dagger.Component

@ScreenScope
@Component(
        dependencies = arrayOf(MainComponent::class),
        modules = arrayOf(BlogModule::class)
)
interface BlogComponent {
    fun inject(target: BlogFragment)
}
