/*
 * Dagger component for MeasurementSynchService, with one instance of each scoped binding per
 * service. It combines AppComponent's bindings with MeasurementSynchModule, and build needs the
 * app component to be supplied.
 */
package com.lorrenex.app.services.measurementsynch.di

import com.lorrenex.app.common.di.ServiceScope
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.services.measurementsynch.MeasurementSynchService
import dagger.Component

@ServiceScope
@Component(modules = [MeasurementSynchModule::class], dependencies = [AppComponent::class])
interface MeasurementSynchComponent {

    fun inject(target: MeasurementSynchService)

    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent): MeasurementSynchComponent.Builder
        fun plus(module: MeasurementSynchModule): MeasurementSynchComponent.Builder
        fun build(): MeasurementSynchComponent
    }

    /**
     * Exposes LocalRepository from the graph to code holding this component.
     */
    fun localRepository(): LocalRepository

}
