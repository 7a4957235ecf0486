/*
 * Builds a RegistrationCodePresenter from the module's presenter method, resolving its two
 * dependencies from held providers. get() pulls the interactor first, then the analytics manager,
 * then calls the static presenter method. Nothing is cached here, so each call returns whatever
 * the module produces for the current provider values.
 */
package com.lorrenex.app.screens.registration.screens.code.di;

import com.lorrenex.app.screens.registration.screens.code.RegistrationCodePresenter;
import com.lorrenex.app.screens.registration.screens.code.domain.RegistrationCodeInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationCodeModule_PresenterFactory implements Factory<RegistrationCodePresenter> {
  private final RegistrationCodeModule module;

  private final Provider<RegistrationCodeInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationCodeModule_PresenterFactory(RegistrationCodeModule module,
      Provider<RegistrationCodeInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RegistrationCodePresenter get() {
    // Both providers are queried before the module runs, so an exception from either one stops
    // creation before the module is called.
    return presenter(module, interactorProvider.get(), analyticsManagerProvider.get());
  }

  public static RegistrationCodeModule_PresenterFactory create(RegistrationCodeModule module,
      Provider<RegistrationCodeInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegistrationCodeModule_PresenterFactory(module, interactorProvider, analyticsManagerProvider);
  }

  public static RegistrationCodePresenter presenter(RegistrationCodeModule instance,
      RegistrationCodeInteractor interactor, AnalyticsManager analyticsManager) {
    // A null presenter from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor, analyticsManager));
  }
}
