/*
 * Builds the Dagger component that injects MeasurementSynchService. A caller gets the builder,
 * must supply an AppComponent and may supply a MeasurementSynchModule. build() then wires the
 * providers. Local repository, auth helper and workers are read from the AppComponent on each
 * request. The API, repository and interactor are each created once per component through
 * DoubleCheck, chained so that the interactor needs the repository, the repository needs the API
 * and the API needs the auth helper. inject() writes the cached interactor into the service.
 */
package com.lorrenex.app.services.measurementsynch.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.services.measurementsynch.MeasurementSynchService;
import com.lorrenex.app.services.measurementsynch.MeasurementSynchService_MembersInjector;
import com.lorrenex.app.services.measurementsynch.data.MeasurementSynchRepository;
import com.lorrenex.app.services.measurementsynch.domain.MeasurementSynchInteractor;
import com.lorrenex.app.services.measurementsynch.rest.MeasurementSynchApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeasurementSynchComponent {
    private DaggerMeasurementSynchComponent() {
    }

    public static MeasurementSynchComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements MeasurementSynchComponent.Builder {
        private AppComponent appComponent;

        private MeasurementSynchModule measurementSynchModule;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder plus(MeasurementSynchModule measurementSynchModule) {
            this.measurementSynchModule = Preconditions.checkNotNull(measurementSynchModule);
            return this;
        }

        @Override
        public MeasurementSynchComponent build() {
            // Throws IllegalStateException naming AppComponent if appComponent() was never called.
            // The module, by contrast, is optional.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // A missing module falls back to a default instance, so plus() is only needed to
            // supply a different module.
            if (measurementSynchModule == null) {
                this.measurementSynchModule = new MeasurementSynchModule();
            }
            return new MeasurementSynchComponentImpl(measurementSynchModule, appComponent);
        }
    }

    private static final class MeasurementSynchComponentImpl implements MeasurementSynchComponent {
        private final MeasurementSynchComponentImpl measurementSynchComponentImpl = this;

        private Provider<MeasurementSynchApi> apiProvider;

        private Provider<LocalRepository> localRepositoryProvider;

        private Provider<AuthHelper> authHelperProvider;

        private Provider<MeasurementSynchRepository> repositoryProvider;

        private Provider<RxWorkers> workersProvider;

        private Provider<MeasurementSynchInteractor> interactorProvider;

        private final AppComponent appComponent;

        private MeasurementSynchComponentImpl(MeasurementSynchModule measurementSynchModuleParam,
                AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            // appComponent is assigned first. The field is read only by localRepository(), while
            // the nested providers keep their own reference to the same AppComponent.
            initialize(measurementSynchModuleParam, appComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MeasurementSynchModule measurementSynchModuleParam,
                final AppComponent appComponentParam) {
            // Order matters here. Each factory receives the current provider field values at
            // creation, so a dependency's field must be set before the factory that takes it. For
            // example, apiProvider is set before repositoryProvider, otherwise the repository
            // factory would hold null.
            this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
            this.authHelperProvider = new AuthHelperProvider(appComponentParam);
            // DoubleCheck memoizes the first get(), so every injection through this component
            // shares one API, one repository and one interactor. The three AppComponent-backed
            // providers are not wrapped and ask the AppComponent each time.
            this.apiProvider = DoubleCheck.provider(MeasurementSynchModule_ApiFactory.create(measurementSynchModuleParam, authHelperProvider));
            this.repositoryProvider = DoubleCheck.provider(MeasurementSynchModule_RepositoryFactory.create(measurementSynchModuleParam, apiProvider));
            this.workersProvider = new WorkersProvider(appComponentParam);
            this.interactorProvider = DoubleCheck.provider(MeasurementSynchModule_InteractorFactory.create(measurementSynchModuleParam, localRepositoryProvider, authHelperProvider, repositoryProvider, workersProvider));
        }

        @Override
        public void inject(MeasurementSynchService measurementSynchService) {
            injectMeasurementSynchService(measurementSynchService);
        }

        @Override
        public LocalRepository localRepository() {
            // Goes to the AppComponent directly rather than through localRepositoryProvider.
            // checkNotNullFromComponent throws NullPointerException if the AppComponent returns
            // null.
            return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
        }

        private MeasurementSynchService injectMeasurementSynchService(
                MeasurementSynchService instance) {
            // The first call builds the whole chain: auth helper, API, repository, then
            // interactor. Later services receive the same cached interactor.
            MeasurementSynchService_MembersInjector.injectInteractor(instance, interactorProvider.get());
            return instance;
        }

        /**
         * Adapts one AppComponent accessor to a Provider so the module factories can depend on it.
         * It does no caching: each get() delegates again and rejects a null result.
         */
        private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
            private final AppComponent appComponent;

            LocalRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocalRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
            }
        }

        /**
         * Same pattern for the auth helper, which both the API factory and the interactor factory
         * consume.
         */
        private static final class AuthHelperProvider implements Provider<AuthHelper> {
            private final AppComponent appComponent;

            AuthHelperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AuthHelper get() {
                return Preconditions.checkNotNullFromComponent(appComponent.authHelper());
            }
        }

        /**
         * Same pattern for RxWorkers, which only the interactor factory consumes.
         */
        private static final class WorkersProvider implements Provider<RxWorkers> {
            private final AppComponent appComponent;

            WorkersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RxWorkers get() {
                return Preconditions.checkNotNullFromComponent(appComponent.workers());
            }
        }
    }
}
