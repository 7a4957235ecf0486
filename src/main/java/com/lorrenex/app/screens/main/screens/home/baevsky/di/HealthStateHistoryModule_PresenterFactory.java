/*
 * Adapts HealthStateHistoryModule.presenter() to a Provider. Both get and the static presenter
 * helper call the module method on every invocation, and nothing is cached here.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky.di;

import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthStateHistoryModule_PresenterFactory implements Factory<HealthStateHistoryPresenter> {
    private final HealthStateHistoryModule module;

    public HealthStateHistoryModule_PresenterFactory(HealthStateHistoryModule module) {
        this.module = module;
    }

    public HealthStateHistoryPresenter get() {
        return presenter(this.module);
    }

    public static HealthStateHistoryModule_PresenterFactory create(HealthStateHistoryModule module) {
        return new HealthStateHistoryModule_PresenterFactory(module);
    }

    public static HealthStateHistoryPresenter presenter(HealthStateHistoryModule instance) {
        // If the module's provides method returns null, a NullPointerException is thrown instead
        // of null being injected.
        return Preconditions.checkNotNullFromProvides(instance.presenter());
    }
}
