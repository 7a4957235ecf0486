/*
 * Supplies MoreInteractor from MoreModule.interactor, fed by four providers: local storage, the
 * auth helper, the More repository and Rx workers. Each get() pulls a value from every provider in
 * that argument order and passes them on. The static create builds the factory and the static
 * interactor method makes the module call, so the component can wrap the factory in its own
 * caching.
 */
package com.lorrenex.app.screens.main.screens.more.main.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.screens.more.main.data.MoreRepository;
import com.lorrenex.app.screens.main.screens.more.main.domain.MoreInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_InteractorFactory implements Factory<MoreInteractor> {
  private final MoreModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<MoreRepository> repositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  public MoreModule_InteractorFactory(MoreModule module,
      Provider<LocalRepository> localRepositoryProvider, Provider<AuthHelper> authHelperProvider,
      Provider<MoreRepository> repositoryProvider, Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.authHelperProvider = authHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public MoreInteractor get() {
    // Nothing is cached here: two get() calls invoke the module twice unless an outer wrapper
    // caches the result.
    return interactor(module, localRepositoryProvider.get(), authHelperProvider.get(), repositoryProvider.get(), workersProvider.get());
  }

  public static MoreModule_InteractorFactory create(MoreModule module,
      Provider<LocalRepository> localRepositoryProvider, Provider<AuthHelper> authHelperProvider,
      Provider<MoreRepository> repositoryProvider, Provider<RxWorkers> workersProvider) {
    return new MoreModule_InteractorFactory(module, localRepositoryProvider, authHelperProvider, repositoryProvider, workersProvider);
  }

  public static MoreInteractor interactor(MoreModule instance, LocalRepository localRepository,
      AuthHelper authHelper, MoreRepository repository, RxWorkers workers) {
    // If the module method returns null, this ends in a NullPointerException rather than an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.interactor(localRepository, authHelper, repository, workers));
  }
}
