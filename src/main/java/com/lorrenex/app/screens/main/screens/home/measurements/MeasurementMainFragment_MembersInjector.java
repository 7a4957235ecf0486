/*
 * Sets the presenter field of a MeasurementMainFragment in one of two ways: injectMembers takes a
 * presenter from the stored Provider, or a caller, such as the measurement component, calls the
 * static injectPresenter directly.
 */
package com.lorrenex.app.screens.main.screens.home.measurements;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementMainFragment_MembersInjector implements MembersInjector<MeasurementMainFragment> {
    private final Provider<MeasurementMainPresenter> presenterProvider;

    public MeasurementMainFragment_MembersInjector(Provider<MeasurementMainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MeasurementMainFragment> create(Provider<MeasurementMainPresenter> presenterProvider) {
        return new MeasurementMainFragment_MembersInjector(presenterProvider);
    }

    public void injectMembers(MeasurementMainFragment instance) {
        // The provider is asked on every call, so whether fragments share a presenter depends on
        // the provider given to create.
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(MeasurementMainFragment instance, MeasurementMainPresenter presenter) {
        instance.presenter = presenter;
    }
}
