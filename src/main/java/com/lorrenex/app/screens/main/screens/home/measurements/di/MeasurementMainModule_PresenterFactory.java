/*
 * Turns MeasurementMainModule.presenter into a Provider. get takes an interactor and then an
 * AnalyticsManager from their providers and passes both to the module. In the measurement
 * component this sits at the top of the chain, so its first get is what brings the interactor,
 * repository and API into being.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.di;

import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainPresenter;
import com.lorrenex.app.screens.main.screens.home.measurements.domain.MeasurementMainInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementMainModule_PresenterFactory implements Factory<MeasurementMainPresenter> {
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<MeasurementMainInteractor> interactorProvider;
    private final MeasurementMainModule module;

    public MeasurementMainModule_PresenterFactory(MeasurementMainModule module, Provider<MeasurementMainInteractor> interactorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public MeasurementMainPresenter get() {
        // No caching here: each call asks both providers and the module again, so sharing one
        // presenter across fragments depends on the DoubleCheck wrapper in the component.
        return presenter(this.module, this.interactorProvider.get(), this.analyticsManagerProvider.get());
    }

    public static MeasurementMainModule_PresenterFactory create(MeasurementMainModule module, Provider<MeasurementMainInteractor> interactorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new MeasurementMainModule_PresenterFactory(module, interactorProvider, analyticsManagerProvider);
    }

    public static MeasurementMainPresenter presenter(MeasurementMainModule instance, MeasurementMainInteractor interactor, AnalyticsManager analyticsManager) {
        // A null presenter from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.presenter(interactor, analyticsManager));
    }
}
