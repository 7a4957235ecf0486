/*
 * Turns MeasurementMainModule.repository into a Provider. get fetches a MeasurementMainApi from
 * its provider and hands it to the module, so the repository is built on top of whatever API that
 * provider yields.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.di;

import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementMainRepository;
import com.lorrenex.app.screens.main.screens.home.measurements.rest.MeasurementMainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementMainModule_RepositoryFactory implements Factory<MeasurementMainRepository> {
    private final Provider<MeasurementMainApi> apiProvider;
    private final MeasurementMainModule module;

    public MeasurementMainModule_RepositoryFactory(MeasurementMainModule module, Provider<MeasurementMainApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public MeasurementMainRepository get() {
        // Each call runs module.repository again; in the measurement component the API provider is
        // memoized, so repeated calls would still share one API object.
        return repository(this.module, this.apiProvider.get());
    }

    public static MeasurementMainModule_RepositoryFactory create(MeasurementMainModule module, Provider<MeasurementMainApi> apiProvider) {
        return new MeasurementMainModule_RepositoryFactory(module, apiProvider);
    }

    public static MeasurementMainRepository repository(MeasurementMainModule instance, MeasurementMainApi api) {
        // A null repository from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.repository(api));
    }
}
