/*
 * Dagger component for the tests screen's object graph: TestsModule supplies the screen bindings
 * and AppComponent supplies the rest, while the builder takes the activity as an instance before
 * build().
 */
package com.lorrenex.app.screens.main.screens.tests.di

import com.lorrenex.app.common.di.ActivityScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.screens.main.screens.tests.TestsActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
        modules = [TestsModule::class],
        dependencies = [AppComponent::class]
)
interface TestsComponent {

    fun activity(): TestsActivity

    @Component.Builder
    interface Builder {

        fun plus(module: TestsModule): TestsComponent.Builder

        @BindsInstance
        fun activity(activity: TestsActivity): TestsComponent.Builder

        fun appComponent(component: AppComponent): TestsComponent.Builder

        fun build(): TestsComponent
    }

    fun workers(): RxWorkers

    fun inject(target: TestsActivity)

}
