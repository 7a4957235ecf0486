/*
 * Produces a MeasurementSynchRepository by passing a MeasurementSynchApi to
 * MeasurementSynchModule.repository. get() resolves the API only when asked. Under the component's
 * DoubleCheck wrapping, the first get() here also creates the API, and both instances are then
 * reused.
 */
package com.lorrenex.app.services.measurementsynch.di;

import com.lorrenex.app.services.measurementsynch.data.MeasurementSynchRepository;
import com.lorrenex.app.services.measurementsynch.rest.MeasurementSynchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementSynchModule_RepositoryFactory implements Factory<MeasurementSynchRepository> {
    private final MeasurementSynchModule module;

    private final Provider<MeasurementSynchApi> apiProvider;

    public MeasurementSynchModule_RepositoryFactory(MeasurementSynchModule module,
            Provider<MeasurementSynchApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public MeasurementSynchRepository get() {
        return repository(module, apiProvider.get());
    }

    public static MeasurementSynchModule_RepositoryFactory create(MeasurementSynchModule module,
            Provider<MeasurementSynchApi> apiProvider) {
        return new MeasurementSynchModule_RepositoryFactory(module, apiProvider);
    }

    public static MeasurementSynchRepository repository(MeasurementSynchModule instance,
            MeasurementSynchApi api) {
        // Throws NullPointerException if the module's repository method returns null.
        return Preconditions.checkNotNullFromProvides(instance.repository(api));
    }
}
