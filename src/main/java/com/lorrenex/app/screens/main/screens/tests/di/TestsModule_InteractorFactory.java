/*
 * Builds a TestsInteractor from four dependencies: a TestsRepository, a LocalRepository, an
 * AuthHelper and RxWorkers. These are passed to TestsModule.interactor. No cache is kept, so every
 * get() resolves all four providers and asks the module for a new result. DaggerTestsComponent
 * wraps this factory in DoubleCheck, which keeps one interactor per component.
 */
package com.lorrenex.app.screens.main.screens.tests.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.screens.tests.data.TestsRepository;
import com.lorrenex.app.screens.main.screens.tests.domain.TestsInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestsModule_InteractorFactory implements Factory<TestsInteractor> {
  private final TestsModule module;

  // This holds the TestsRepository, not the LocalRepository, and the constructor takes it as the
  // second argument.
  private final Provider<TestsRepository> serverRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<RxWorkers> rxWorkersProvider;

  public TestsModule_InteractorFactory(TestsModule module,
      Provider<TestsRepository> serverRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<AuthHelper> authHelperProvider, Provider<RxWorkers> rxWorkersProvider) {
    this.module = module;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.authHelperProvider = authHelperProvider;
    this.rxWorkersProvider = rxWorkersProvider;
  }

  // Providers are resolved in argument order: server repository, local repository, auth helper,
  // then workers. A failure in an earlier one means the later ones are never asked.
  @Override
  public TestsInteractor get() {
    return interactor(module, serverRepositoryProvider.get(), localRepositoryProvider.get(), authHelperProvider.get(), rxWorkersProvider.get());
  }

  // The four providers must be passed in the same order as the constructor. Because two of them
  // are repository types, swapping them would not compile only when their types differ, so keep
  // the order explicit.
  public static TestsModule_InteractorFactory create(TestsModule module,
      Provider<TestsRepository> serverRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<AuthHelper> authHelperProvider, Provider<RxWorkers> rxWorkersProvider) {
    return new TestsModule_InteractorFactory(module, serverRepositoryProvider, localRepositoryProvider, authHelperProvider, rxWorkersProvider);
  }

  // Static path for callers that already hold all four dependencies.
  public static TestsInteractor interactor(TestsModule instance,
      TestsRepository serverRepository, LocalRepository localRepository, AuthHelper authHelper,
      RxWorkers rxWorkers) {
    // A null interactor from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.interactor(serverRepository, localRepository, authHelper, rxWorkers));
  }
}
