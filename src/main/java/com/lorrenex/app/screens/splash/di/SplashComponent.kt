/*
 * Dagger component that injects SplashActivity, combining AppComponent's bindings with
 * SplashModule's under ActivityScope.
 */
package com.lorrenex.app.screens.splash.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.splash.SplashActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    modules = [SplashModule::class],
    dependencies = [AppComponent::class]
)
interface SplashComponent {

    fun inject(target: SplashActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): SplashComponent.Builder

        fun plus(module: SplashModule): SplashComponent.Builder

        // The bound activity is what SplashModule hands to SplashActivityRouter, so it must be set
        // before build.
        @BindsInstance
        fun activity(activity: SplashActivity): SplashComponent.Builder

        fun build(): SplashComponent
    }
}
