/*
 * Creates a RegistrationDataPresenter by calling the module's presenter method with an analytics
 * manager taken from the held provider. Nothing is cached here, so each get() queries the provider
 * and the module again. Reuse comes only from a wrapper, such as the DoubleCheck the component
 * puts around this factory.
 */
package com.lorrenex.app.screens.registration.screens.birth.di;

import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataPresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationDataModule_PresenterFactory implements Factory<RegistrationDataPresenter> {
  private final RegistrationDataModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationDataModule_PresenterFactory(RegistrationDataModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RegistrationDataPresenter get() {
    return presenter(module, analyticsManagerProvider.get());
  }

  public static RegistrationDataModule_PresenterFactory create(RegistrationDataModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegistrationDataModule_PresenterFactory(module, analyticsManagerProvider);
  }

  public static RegistrationDataPresenter presenter(RegistrationDataModule instance,
      AnalyticsManager analyticsManager) {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to the fragment.
    return Preconditions.checkNotNullFromProvides(instance.presenter(analyticsManager));
  }
}
