/*
 * Defines the activity-scoped Dagger graph for onboarding. It layers OnBoardingModule on
 * AppComponent's bindings, and the OnBoardingActivity is supplied through the builder.
 */
package com.lorrenex.app.screens.onboarding.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.onboarding.OnBoardingActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [OnBoardingModule::class])
interface OnBoardingComponent {

    /**
     * The generated builder needs activity and appComponent set before build(). The module can be
     * left out because it has a no-argument constructor.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: OnBoardingActivity): Builder
        fun appComponent(component: AppComponent): Builder
        fun plus(module: OnBoardingModule): Builder
        fun build(): OnBoardingComponent
    }

    fun activity(): OnBoardingActivity

    fun workers(): RxWorkers

    fun inject(target: OnBoardingActivity)
}
