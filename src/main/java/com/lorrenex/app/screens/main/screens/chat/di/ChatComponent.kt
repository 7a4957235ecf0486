/*
 * Declares the screen-scoped chat graph that injects ChatFragment, using ChatModule bindings plus
 * whatever MainComponent exposes.
 */
package com.lorrenex.app.screens.main.screens.chat.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.chat.ChatFragment

import dagger.Component

@ScreenScope
@Component(
    dependencies = [MainComponent::class],
    modules = [ChatModule::class]
)
interface ChatComponent {

    fun inject(target: ChatFragment)
}
