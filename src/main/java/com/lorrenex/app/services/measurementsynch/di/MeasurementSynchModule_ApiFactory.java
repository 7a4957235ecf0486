/*
 * Adapts MeasurementSynchModule.api to Dagger's Factory. get() resolves an AuthHelper from its
 * provider and calls the module, while the static api() lets a caller that already holds an
 * AuthHelper skip the provider. Nothing is cached here; the component wraps this factory in
 * DoubleCheck to keep a single instance.
 */
package com.lorrenex.app.services.measurementsynch.di;

import com.lorrenex.app.services.measurementsynch.rest.MeasurementSynchApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementSynchModule_ApiFactory implements Factory<MeasurementSynchApi> {
    private final MeasurementSynchModule module;

    private final Provider<AuthHelper> authHelperProvider;

    public MeasurementSynchModule_ApiFactory(MeasurementSynchModule module,
            Provider<AuthHelper> authHelperProvider) {
        this.module = module;
        this.authHelperProvider = authHelperProvider;
    }

    @Override
    public MeasurementSynchApi get() {
        return api(module, authHelperProvider.get());
    }

    public static MeasurementSynchModule_ApiFactory create(MeasurementSynchModule module,
            Provider<AuthHelper> authHelperProvider) {
        return new MeasurementSynchModule_ApiFactory(module, authHelperProvider);
    }

    public static MeasurementSynchApi api(MeasurementSynchModule instance,
            AuthHelper authHelper) {
        // A null from the module's api method throws NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
    }
}
