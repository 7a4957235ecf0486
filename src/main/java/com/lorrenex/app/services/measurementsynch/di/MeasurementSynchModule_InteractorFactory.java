/*
 * Produces a MeasurementSynchInteractor by calling MeasurementSynchModule.interactor with four
 * dependencies. Each dependency is held as a Provider and resolved only when get() runs, so
 * constructing this factory creates nothing. The static interactor() performs the same module call
 * for callers holding concrete values, and create() is the entry point the component uses.
 */
package com.lorrenex.app.services.measurementsynch.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.services.measurementsynch.data.MeasurementSynchRepository;
import com.lorrenex.app.services.measurementsynch.domain.MeasurementSynchInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementSynchModule_InteractorFactory implements Factory<MeasurementSynchInteractor> {
    /**
     * The module whose interactor method does the construction. Keeping the instance means a
     * module passed to the builder is the one used.
     */
    private final MeasurementSynchModule module;

    private final Provider<LocalRepository> localRepositoryProvider;

    private final Provider<AuthHelper> authHelperProvider;

    private final Provider<MeasurementSynchRepository> repositoryProvider;

    private final Provider<RxWorkers> workersProvider;

    public MeasurementSynchModule_InteractorFactory(MeasurementSynchModule module,
            Provider<LocalRepository> localRepositoryProvider,
            Provider<AuthHelper> authHelperProvider,
            Provider<MeasurementSynchRepository> repositoryProvider,
            Provider<RxWorkers> workersProvider) {
        this.module = module;
        this.localRepositoryProvider = localRepositoryProvider;
        this.authHelperProvider = authHelperProvider;
        this.repositoryProvider = repositoryProvider;
        this.workersProvider = workersProvider;
    }

    @Override
    public MeasurementSynchInteractor get() {
        // Resolves the providers left to right. With the component's wiring,
        // repositoryProvider.get() may create the API and then the repository on first use, while
        // the other three delegate to the AppComponent. Calling get() twice on this unwrapped
        // factory calls the module twice.
        return interactor(module, localRepositoryProvider.get(), authHelperProvider.get(), repositoryProvider.get(), workersProvider.get());
    }

    public static MeasurementSynchModule_InteractorFactory create(MeasurementSynchModule module,
            Provider<LocalRepository> localRepositoryProvider,
            Provider<AuthHelper> authHelperProvider,
            Provider<MeasurementSynchRepository> repositoryProvider,
            Provider<RxWorkers> workersProvider) {
        return new MeasurementSynchModule_InteractorFactory(module, localRepositoryProvider, authHelperProvider, repositoryProvider, workersProvider);
    }

    public static MeasurementSynchInteractor interactor(MeasurementSynchModule instance,
            LocalRepository repository, AuthHelper authHelper,
            MeasurementSynchRepository measurementSynchRepository, RxWorkers workers) {
        // Arguments follow the module method's order: local repository, auth helper, sync
        // repository, workers. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.interactor(repository, authHelper, measurementSynchRepository, workers));
    }
}
