/*
 * Builds the component that fills a HealthStateHistoryFragment's presenter. A Builder collects a
 * HealthStateHistoryModule and a MainComponent, and build creates the implementation, whose
 * constructor sets up a memoized presenter provider from the module's factory. inject then hands
 * that presenter to each fragment passed in.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky.di;

import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryFragment;
import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthStateHistoryComponent {
    private DaggerHealthStateHistoryComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class HealthStateHistoryComponentImpl implements HealthStateHistoryComponent {
        private final HealthStateHistoryComponentImpl healthStateHistoryComponentImpl = this;
        private Provider<HealthStateHistoryPresenter> presenterProvider;

        private void initialize(HealthStateHistoryModule healthStateHistoryModuleParam, MainComponent mainComponentParam) {
            // DoubleCheck wraps the factory so that module.presenter() runs at most once per
            // component, on the first get; every fragment injected later through this component
            // receives that same presenter.
            this.presenterProvider = DoubleCheck.provider(HealthStateHistoryModule_PresenterFactory.create(healthStateHistoryModuleParam));
        }

        public void inject(HealthStateHistoryFragment healthStateHistoryFragment) {
            injectHealthStateHistoryFragment(healthStateHistoryFragment);
        }

        private HealthStateHistoryFragment injectHealthStateHistoryFragment(HealthStateHistoryFragment instance) {
            // Goes through the injector's static method, so the presenter field is written without
            // creating a MembersInjector instance.
            HealthStateHistoryFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
            return instance;
        }

        private HealthStateHistoryComponentImpl(HealthStateHistoryModule healthStateHistoryModuleParam, MainComponent mainComponentParam) {
            initialize(healthStateHistoryModuleParam, mainComponentParam);
        }
    }

    public static final class Builder {
        private HealthStateHistoryModule healthStateHistoryModule;
        private MainComponent mainComponent;

        public Builder healthStateHistoryModule(HealthStateHistoryModule healthStateHistoryModule) {
            // A null module is rejected at once with a NullPointerException rather than at build
            // time.
            this.healthStateHistoryModule = Preconditions.checkNotNull(healthStateHistoryModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public HealthStateHistoryComponent build() {
            // The module is optional: if none was given, build makes a fresh
            // HealthStateHistoryModule with its no-argument constructor.
            if (this.healthStateHistoryModule == null) {
                this.healthStateHistoryModule = new HealthStateHistoryModule();
            }
            // The MainComponent is mandatory; build throws IllegalStateException if mainComponent
            // was never set, before any provider is created.
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new HealthStateHistoryComponentImpl(this.healthStateHistoryModule, this.mainComponent);
        }

        private Builder() {
        }
    }
}
