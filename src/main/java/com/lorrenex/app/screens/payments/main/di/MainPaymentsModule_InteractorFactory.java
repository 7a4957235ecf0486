/*
 * Builds the main payments interactor from five dependencies: the repository, RxWorkers, the
 * activity, the AuthHelper and the LocalRepository. get resolves all five providers in argument
 * order, then the static interactor helper passes them to the module's interactor method and
 * rejects a null result with a NullPointerException.
 */
package com.lorrenex.app.screens.payments.main.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity;
import com.lorrenex.app.screens.payments.main.data.MainPaymentRepository;
import com.lorrenex.app.screens.payments.main.domain.MainPaymentsInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPaymentsModule_InteractorFactory implements Factory<MainPaymentsInteractor> {
  // Each provider is held, not resolved, until get runs, so constructing the factory creates none
  // of the dependencies.
  private final MainPaymentsModule module;

  private final Provider<MainPaymentRepository> repositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  private final Provider<MainPaymentsActivity> activityProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public MainPaymentsModule_InteractorFactory(MainPaymentsModule module,
      Provider<MainPaymentRepository> repositoryProvider, Provider<RxWorkers> workersProvider,
      Provider<MainPaymentsActivity> activityProvider, Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.workersProvider = workersProvider;
    this.activityProvider = activityProvider;
    this.authHelperProvider = authHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MainPaymentsInteractor get() {
    // Providers are called left to right; in the component the repository provider is cached and
    // may first create the API here, while workers, auth helper and local repository are fetched
    // from the parent component on every call.
    return interactor(module, repositoryProvider.get(), workersProvider.get(), activityProvider.get(), authHelperProvider.get(), localRepositoryProvider.get());
  }

  // create and the public constructor do the same; neither checks its arguments, so a null
  // provider only fails when get calls it.
  public static MainPaymentsModule_InteractorFactory create(MainPaymentsModule module,
      Provider<MainPaymentRepository> repositoryProvider, Provider<RxWorkers> workersProvider,
      Provider<MainPaymentsActivity> activityProvider, Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MainPaymentsModule_InteractorFactory(module, repositoryProvider, workersProvider, activityProvider, authHelperProvider, localRepositoryProvider);
  }

  public static MainPaymentsInteractor interactor(MainPaymentsModule instance,
      MainPaymentRepository repository, RxWorkers workers, MainPaymentsActivity activity,
      AuthHelper authHelper, LocalRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.interactor(repository, workers, activity, authHelper, localRepository));
  }
}
