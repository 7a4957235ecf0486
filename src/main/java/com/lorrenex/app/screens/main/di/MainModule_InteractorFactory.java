/*
 * Creates a MainInteractor from a local repository, a chat repository and RxWorkers, each pulled
 * from its own provider and passed to the module's interactor method. The module's result must be
 * non-null, otherwise a NullPointerException is raised.
 */
package com.lorrenex.app.screens.main.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.domain.MainInteractor;
import com.lorrenex.app.utils.chat.data.WebimRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_InteractorFactory implements Factory<MainInteractor> {
  private final MainModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<WebimRepository> webimRepositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  public MainModule_InteractorFactory(MainModule module,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<WebimRepository> webimRepositoryProvider, Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.webimRepositoryProvider = webimRepositoryProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public MainInteractor get() {
    // All three providers are read on every call, in argument order, so a throwing provider stops
    // creation before the module is reached.
    return interactor(module, localRepositoryProvider.get(), webimRepositoryProvider.get(), workersProvider.get());
  }

  public static MainModule_InteractorFactory create(MainModule module,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<WebimRepository> webimRepositoryProvider, Provider<RxWorkers> workersProvider) {
    return new MainModule_InteractorFactory(module, localRepositoryProvider, webimRepositoryProvider, workersProvider);
  }

  /**
   * Static form for callers that hold already-resolved dependencies; it applies the same null
   * check as get().
   */
  public static MainInteractor interactor(MainModule instance,
      LocalRepository localRepository, WebimRepository webimRepository, RxWorkers workers) {
    return Preconditions.checkNotNullFromProvides(instance.interactor(localRepository, webimRepository, workers));
  }
}
