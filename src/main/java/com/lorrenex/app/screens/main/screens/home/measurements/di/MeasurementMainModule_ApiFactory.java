/*
 * Turns MeasurementMainModule.api into a Provider of MeasurementMainApi. get pulls an AuthHelper
 * from its provider and passes it to the module, so each call builds a new API object unless the
 * caller caches this factory, as the measurement component does with DoubleCheck.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.di;

import com.lorrenex.app.screens.main.screens.home.measurements.rest.MeasurementMainApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementMainModule_ApiFactory implements Factory<MeasurementMainApi> {
    private final Provider<AuthHelper> authHelperProvider;
    private final MeasurementMainModule module;

    public MeasurementMainModule_ApiFactory(MeasurementMainModule module, Provider<AuthHelper> authHelperProvider) {
        this.module = module;
        this.authHelperProvider = authHelperProvider;
    }

    public MeasurementMainApi get() {
        return api(this.module, this.authHelperProvider.get());
    }

    public static MeasurementMainModule_ApiFactory create(MeasurementMainModule module, Provider<AuthHelper> authHelperProvider) {
        return new MeasurementMainModule_ApiFactory(module, authHelperProvider);
    }

    public static MeasurementMainApi api(MeasurementMainModule instance, AuthHelper authHelper) {
        // A null result from module.api raises NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
    }
}
