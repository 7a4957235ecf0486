/*
 * Activity-scoped Dagger component that injects MainActivity. It is built from an AppComponent
 * dependency and MainModule.
 */
package com.lorrenex.app.screens.main.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.RootComponent
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.utils.chat.data.WebimRepository

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [MainModule::class]
)
interface MainComponent : RootComponent {

    @Component.Builder
    interface Builder {

        /**
         * The bound MainActivity is what MainModule.router receives to construct MainLocalRouter.
         */
        @BindsInstance
        fun activity(activity: MainActivity): MainComponent.Builder

        fun appComponent(component: AppComponent): MainComponent.Builder

        /**
         * MainModule has a no-argument constructor, so Dagger can create it when plus is not
         * called.
         */
        fun plus(module: MainModule): Builder

        fun build(): MainComponent
    }

    override fun activity(): MainActivity

    /**
     * Exposes the WebimRepository binding to callers of this component.
     */
    fun webimRepository(): WebimRepository

    fun inject(target: MainActivity)
}
