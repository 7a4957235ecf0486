/*
 * Builds a ProfilePresenter by passing a ProfileInteractor and an AnalyticsManager to
 * ProfileModule.presenter. Each get() resolves both providers and asks the module again, with no
 * caching here. Any memoizing comes from whatever wraps this factory.
 */
package com.lorrenex.app.screens.main.screens.more.porfile.di;

import com.lorrenex.app.screens.main.screens.more.porfile.ProfilePresenter;
import com.lorrenex.app.screens.main.screens.more.porfile.domain.ProfileInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_PresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<ProfileInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProfileModule_PresenterFactory(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Resolving interactorProvider here can, through DaggerProfileComponent, create the interactor
  // on first use along with its AuthHelper and LocalRepository.
  @Override
  public ProfilePresenter get() {
    return presenter(module, interactorProvider.get(), analyticsManagerProvider.get());
  }

  public static ProfileModule_PresenterFactory create(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProfileModule_PresenterFactory(module, interactorProvider, analyticsManagerProvider);
  }

  // Lets a caller that already holds the interactor and analytics manager build a presenter
  // without going through providers.
  public static ProfilePresenter presenter(ProfileModule instance, ProfileInteractor interactor,
      AnalyticsManager analyticsManager) {
    // A null return from the module's presenter method throws NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor, analyticsManager));
  }
}
