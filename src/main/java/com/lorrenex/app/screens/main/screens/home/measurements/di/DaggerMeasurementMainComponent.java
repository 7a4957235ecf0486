/*
 * Builds the component that gives a MeasurementMainFragment its presenter. The Builder takes an
 * optional MeasurementMainModule and a required MainComponent, and the implementation wires a
 * chain: the auth helper feeds the API, and the API feeds the repository. The repository, local
 * repository, auth helper and workers feed the interactor, and the interactor plus analytics feed
 * the presenter. The four module-built objects are memoized per component, while the four objects
 * taken from MainComponent are fetched from it again on each get of their adapter.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainFragment;
import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainPresenter;
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementMainRepository;
import com.lorrenex.app.screens.main.screens.home.measurements.domain.MeasurementMainInteractor;
import com.lorrenex.app.screens.main.screens.home.measurements.rest.MeasurementMainApi;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeasurementMainComponent {
    private DaggerMeasurementMainComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class MeasurementMainComponentImpl implements MeasurementMainComponent {
        private Provider<AnalyticsManager> analyticsManagerProvider;
        private Provider<MeasurementMainApi> apiProvider;
        private Provider<AuthHelper> authHelperProvider;
        private Provider<MeasurementMainInteractor> interactorProvider;
        private final MeasurementMainComponentImpl measurementMainComponentImpl = this;
        private Provider<LocalRepository> localRepositoryProvider;
        private Provider<MeasurementMainPresenter> presenterProvider;
        private Provider<MeasurementMainRepository> repositoryProvider;
        private Provider<RxWorkers> workersProvider;

        /**
         * Order matters: each provider must already exist before a factory that takes it is
         * created, because the factories keep the Provider objects they receive. For example,
         * apiProvider is set before repositoryProvider, which wraps it.
         */
        private void initialize(MeasurementMainModule measurementMainModuleParam, MainComponent mainComponentParam) {
            // These adapters hold only a reference to MainComponent; nothing is asked of it until
            // some get runs.
            this.localRepositoryProvider = new LocalRepositoryProvider(mainComponentParam);
            AuthHelperProvider authHelperProvider = new AuthHelperProvider(mainComponentParam);
            this.authHelperProvider = authHelperProvider;
            // DoubleCheck makes module.api run once, on the first get, using the AuthHelper
            // fetched at that moment; later gets return the same API object.
            this.apiProvider = DoubleCheck.provider(MeasurementMainModule_ApiFactory.create(measurementMainModuleParam, authHelperProvider));
            this.repositoryProvider = DoubleCheck.provider(MeasurementMainModule_RepositoryFactory.create(measurementMainModuleParam, this.apiProvider));
            WorkersProvider workersProvider = new WorkersProvider(mainComponentParam);
            this.workersProvider = workersProvider;
            // The interactor is memoized, so the local repository, auth helper, repository and
            // workers are read only on its first get; anything MainComponent returns later does
            // not reach it.
            this.interactorProvider = DoubleCheck.provider(MeasurementMainModule_InteractorFactory.create(measurementMainModuleParam, this.localRepositoryProvider, this.authHelperProvider, this.repositoryProvider, workersProvider));
            AnalyticsManagerProvider analyticsManagerProvider = new AnalyticsManagerProvider(mainComponentParam);
            this.analyticsManagerProvider = analyticsManagerProvider;
            // Building this provider runs no module method; the first presenterProvider.get builds
            // the presenter, interactor, repository and API in turn, each through its memoized
            // provider.
            this.presenterProvider = DoubleCheck.provider(MeasurementMainModule_PresenterFactory.create(measurementMainModuleParam, this.interactorProvider, analyticsManagerProvider));
        }

        public void inject(MeasurementMainFragment measurementMainFragment) {
            injectMeasurementMainFragment(measurementMainFragment);
        }

        private MeasurementMainFragment injectMeasurementMainFragment(MeasurementMainFragment instance) {
            // Two fragments injected by this component receive the same presenter object, because
            // presenterProvider is memoized.
            MeasurementMainFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
            return instance;
        }

        /**
         * Each of the four adapters below forwards get to one MainComponent method, throws
         * NullPointerException if that method returns null, and caches nothing.
         */
        private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
            private final MainComponent mainComponent;

            AnalyticsManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            public AnalyticsManager get() {
                return Preconditions.checkNotNullFromComponent(this.mainComponent.analyticsManager());
            }
        }

        private static final class AuthHelperProvider implements Provider<AuthHelper> {
            private final MainComponent mainComponent;

            AuthHelperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            public AuthHelper get() {
                return Preconditions.checkNotNullFromComponent(this.mainComponent.authHelper());
            }
        }

        private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
            private final MainComponent mainComponent;

            LocalRepositoryProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            public LocalRepository get() {
                return Preconditions.checkNotNullFromComponent(this.mainComponent.localRepository());
            }
        }

        private static final class WorkersProvider implements Provider<RxWorkers> {
            private final MainComponent mainComponent;

            WorkersProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            public RxWorkers get() {
                return Preconditions.checkNotNullFromComponent(this.mainComponent.workers());
            }
        }

        private MeasurementMainComponentImpl(MeasurementMainModule measurementMainModuleParam, MainComponent mainComponentParam) {
            initialize(measurementMainModuleParam, mainComponentParam);
        }
    }

    public static final class Builder {
        private MainComponent mainComponent;
        private MeasurementMainModule measurementMainModule;

        public Builder measurementMainModule(MeasurementMainModule measurementMainModule) {
            // Setters reject null right away with a NullPointerException.
            this.measurementMainModule = Preconditions.checkNotNull(measurementMainModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public MeasurementMainComponent build() {
            // Without a module, build uses a new MeasurementMainModule made with its no-argument
            // constructor.
            if (this.measurementMainModule == null) {
                this.measurementMainModule = new MeasurementMainModule();
            }
            // Throws IllegalStateException when mainComponent was never set, before any wiring
            // runs.
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new MeasurementMainComponentImpl(this.measurementMainModule, this.mainComponent);
        }

        private Builder() {
        }
    }
}
