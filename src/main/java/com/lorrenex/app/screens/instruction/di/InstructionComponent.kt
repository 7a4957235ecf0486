/*
 * Builds the instruction screen's dependency graph on top of the app component. The activity is
 * bound as an instance and InstructionModule supplies the router and presenter that inject()
 * places into the activity.
 */
package com.lorrenex.app.screens.instruction.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.instruction.InstructionActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [InstructionModule::class]
)
interface InstructionComponent {
    fun workers(): RxWorkers
    fun activity(): InstructionActivity

    fun inject(activity: InstructionActivity)

    @Component.Builder
    interface Builder {

        fun appComponent(component: AppComponent): Builder

        // The activity must also be given through activity() before build(), because Dagger cannot
        // create that bound instance itself and the module's router needs it.
        fun plus(module: InstructionModule): Builder

        @BindsInstance
        fun activity(activity: InstructionActivity): Builder

        fun build(): InstructionComponent
    }
}
