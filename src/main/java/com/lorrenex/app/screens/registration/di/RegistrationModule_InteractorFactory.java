/*
 * Produces a RegistrationInteractor by resolving six providers and passing their results, together
 * with the module, to the module's interactor method. A component obtains an instance through
 * create and reads it through get. Any code that already has the dependencies can call the static
 * interactor method directly.
 */
package com.lorrenex.app.screens.registration.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.registration.RegistrationActivity;
import com.lorrenex.app.screens.registration.data.RegistrationRepository;
import com.lorrenex.app.screens.registration.domain.RegistrationInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.data.WebimRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields hold providers and not objects, so nothing is resolved until get runs.
 */
public final class RegistrationModule_InteractorFactory implements Factory<RegistrationInteractor> {
  private final RegistrationModule module;

  private final Provider<RegistrationRepository> repositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<WebimRepository> webimRepositoryProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<RxWorkers> rxWorkersProvider;

  /**
   * The activity comes in through a provider like the other dependencies, so the interactor
   * receives the same activity instance the component was built with.
   */
  private final Provider<RegistrationActivity> activityProvider;

  public RegistrationModule_InteractorFactory(RegistrationModule module,
      Provider<RegistrationRepository> repositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<WebimRepository> webimRepositoryProvider,
      Provider<AuthHelper> authHelperProvider, Provider<RxWorkers> rxWorkersProvider,
      Provider<RegistrationActivity> activityProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.webimRepositoryProvider = webimRepositoryProvider;
    this.authHelperProvider = authHelperProvider;
    this.rxWorkersProvider = rxWorkersProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public RegistrationInteractor get() {
    // Each call to get resolves all six providers, in argument order, and asks the module for a
    // new interactor. Reuse of one interactor depends on a caching wrapper such as DoubleCheck
    // around this factory.
    return interactor(module, repositoryProvider.get(), localRepositoryProvider.get(), webimRepositoryProvider.get(), authHelperProvider.get(), rxWorkersProvider.get(), activityProvider.get());
  }

  public static RegistrationModule_InteractorFactory create(RegistrationModule module,
      Provider<RegistrationRepository> repositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<WebimRepository> webimRepositoryProvider,
      Provider<AuthHelper> authHelperProvider, Provider<RxWorkers> rxWorkersProvider,
      Provider<RegistrationActivity> activityProvider) {
    return new RegistrationModule_InteractorFactory(module, repositoryProvider, localRepositoryProvider, webimRepositoryProvider, authHelperProvider, rxWorkersProvider, activityProvider);
  }

  public static RegistrationInteractor interactor(RegistrationModule instance,
      RegistrationRepository repository, LocalRepository localRepository,
      WebimRepository webimRepository, AuthHelper authHelper, RxWorkers workers,
      RegistrationActivity activity) {
    // Throws NullPointerException if the module's interactor method returns null; arguments are
    // passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.interactor(repository, localRepository, webimRepository, authHelper, workers, activity));
  }
}
