/*
 * Turns MeasurementMainModule.interactor into a Provider. It keeps the module and four Providers,
 * and get reads each provider once, in the order local repository, auth helper, repository,
 * workers, then passes the four values to the module. Nothing is cached here, so each get calls
 * the module again; the measurement component wraps this factory to memoize it.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementMainRepository;
import com.lorrenex.app.screens.main.screens.home.measurements.domain.MeasurementMainInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementMainModule_InteractorFactory implements Factory<MeasurementMainInteractor> {
    private final Provider<AuthHelper> authHelperProvider;
    private final Provider<LocalRepository> localRepositoryProvider;
    private final MeasurementMainModule module;
    private final Provider<MeasurementMainRepository> repositoryProvider;
    private final Provider<RxWorkers> workersProvider;

    /**
     * Stores the providers without calling them, so the component only needs each provider object
     * to exist when this factory is created, not the values behind it.
     */
    public MeasurementMainModule_InteractorFactory(MeasurementMainModule module, Provider<LocalRepository> localRepositoryProvider, Provider<AuthHelper> authHelperProvider, Provider<MeasurementMainRepository> repositoryProvider, Provider<RxWorkers> workersProvider) {
        this.module = module;
        this.localRepositoryProvider = localRepositoryProvider;
        this.authHelperProvider = authHelperProvider;
        this.repositoryProvider = repositoryProvider;
        this.workersProvider = workersProvider;
    }

    public MeasurementMainInteractor get() {
        // In the measurement component, reading repositoryProvider here can build the API and
        // repository on the spot, if their memoized providers have not been asked yet.
        return interactor(this.module, this.localRepositoryProvider.get(), this.authHelperProvider.get(), this.repositoryProvider.get(), this.workersProvider.get());
    }

    public static MeasurementMainModule_InteractorFactory create(MeasurementMainModule module, Provider<LocalRepository> localRepositoryProvider, Provider<AuthHelper> authHelperProvider, Provider<MeasurementMainRepository> repositoryProvider, Provider<RxWorkers> workersProvider) {
        return new MeasurementMainModule_InteractorFactory(module, localRepositoryProvider, authHelperProvider, repositoryProvider, workersProvider);
    }

    public static MeasurementMainInteractor interactor(MeasurementMainModule instance, LocalRepository localRepository, AuthHelper authHelper, MeasurementMainRepository repository, RxWorkers workers) {
        // If module.interactor returns null, a NullPointerException is thrown instead of null
        // being handed on to the presenter factory.
        return Preconditions.checkNotNullFromProvides(instance.interactor(localRepository, authHelper, repository, workers));
    }
}
