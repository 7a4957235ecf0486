/*
 * Sets the presenter field of a HealthStateHistoryFragment in one of two ways: injectMembers takes
 * a presenter from the stored Provider, or a caller, such as the health-state component, calls the
 * static injectPresenter with a presenter directly.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthStateHistoryFragment_MembersInjector implements MembersInjector<HealthStateHistoryFragment> {
    private final Provider<HealthStateHistoryPresenter> presenterProvider;

    public HealthStateHistoryFragment_MembersInjector(Provider<HealthStateHistoryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HealthStateHistoryFragment> create(Provider<HealthStateHistoryPresenter> presenterProvider) {
        return new HealthStateHistoryFragment_MembersInjector(presenterProvider);
    }

    public void injectMembers(HealthStateHistoryFragment instance) {
        // The provider is asked again on every call, so whether fragments share one presenter
        // depends on the provider passed to create.
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(HealthStateHistoryFragment instance, HealthStateHistoryPresenter presenter) {
        instance.presenter = presenter;
    }
}
