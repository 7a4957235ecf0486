/*
 * Supplies a ConnectDeviceInteractor by calling the held module's interactor method, passing a
 * LocalRepository and an RxWorkers taken from the two providers on each get call. The static
 * interactor method makes the module call itself and rejects a null result, so callers that
 * already hold both dependencies can use it without providers.
 */
package com.lorrenex.app.screens.measurement.screens.connect.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.measurement.screens.connect.domain.ConnectDeviceInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectDeviceModule_InteractorFactory implements Factory<ConnectDeviceInteractor> {
  private final ConnectDeviceModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  public ConnectDeviceModule_InteractorFactory(ConnectDeviceModule module,
      Provider<LocalRepository> localRepositoryProvider, Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public ConnectDeviceInteractor get() {
    // Both providers are queried on every call, and this factory caches nothing; a single shared
    // interactor comes only from the DoubleCheck wrapper that the component puts around this
    // factory.
    return interactor(module, localRepositoryProvider.get(), workersProvider.get());
  }

  public static ConnectDeviceModule_InteractorFactory create(ConnectDeviceModule module,
      Provider<LocalRepository> localRepositoryProvider, Provider<RxWorkers> workersProvider) {
    return new ConnectDeviceModule_InteractorFactory(module, localRepositoryProvider, workersProvider);
  }

  public static ConnectDeviceInteractor interactor(ConnectDeviceModule instance,
      LocalRepository localRepository, RxWorkers workers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interactor never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.interactor(localRepository, workers));
  }
}
