/*
 * Produces a PaymentsDetailsInteractor by resolving five providers, repository, workers, auth
 * helper, local repository and activity, and handing their values to the module's interactor
 * method. Nothing is cached here, so every get() resolves all five again and calls the module
 * again. The static interactor method accepts the values directly when a caller already has them.
 */
package com.lorrenex.app.screens.payments.details.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity;
import com.lorrenex.app.screens.payments.details.data.PaymentDetailsRepository;
import com.lorrenex.app.screens.payments.details.domain.PaymentsDetailsInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsDetailsModule_InteractorFactory implements Factory<PaymentsDetailsInteractor> {
  private final PaymentsDetailsModule module;

  private final Provider<PaymentDetailsRepository> repositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Receives the screen's activity through a Provider, so the interactor is tied to the activity
   * instance the component was built with.
   */
  private final Provider<PaymentsDetailsActivity> activityProvider;

  /**
   * The providers are only stored here. None is read until get() runs, so building this factory
   * triggers no work in the graph.
   */
  public PaymentsDetailsModule_InteractorFactory(PaymentsDetailsModule module,
      Provider<PaymentDetailsRepository> repositoryProvider, Provider<RxWorkers> workersProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<PaymentsDetailsActivity> activityProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.workersProvider = workersProvider;
    this.authHelperProvider = authHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentsDetailsInteractor get() {
    // The five providers are resolved left to right. If an earlier one throws, for example the
    // repository when the API cannot be built, the later ones are never asked.
    return interactor(module, repositoryProvider.get(), workersProvider.get(), authHelperProvider.get(), localRepositoryProvider.get(), activityProvider.get());
  }

  public static PaymentsDetailsModule_InteractorFactory create(PaymentsDetailsModule module,
      Provider<PaymentDetailsRepository> repositoryProvider, Provider<RxWorkers> workersProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<PaymentsDetailsActivity> activityProvider) {
    return new PaymentsDetailsModule_InteractorFactory(module, repositoryProvider, workersProvider, authHelperProvider, localRepositoryProvider, activityProvider);
  }

  public static PaymentsDetailsInteractor interactor(PaymentsDetailsModule instance,
      PaymentDetailsRepository repository, RxWorkers workers, AuthHelper authHelper,
      LocalRepository localRepository, PaymentsDetailsActivity activity) {
    // Throws NullPointerException with the message shown if the module's interactor method returns
    // null.
    return Preconditions.checkNotNull(instance.interactor(repository, workers, authHelper, localRepository, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
