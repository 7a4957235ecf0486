/*
 * Supplies MorePresenter by resolving the interactor and the analytics manager from their
 * providers and passing them to MoreModule.presenter. get() does this on every call, so any
 * single-instance behavior must come from a caller wrapping the factory. create builds the
 * factory, and the static presenter method makes the module call.
 */
package com.lorrenex.app.screens.main.screens.more.main.di;

import com.lorrenex.app.screens.main.screens.more.main.MorePresenter;
import com.lorrenex.app.screens.main.screens.more.main.domain.MoreInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_PresenterFactory implements Factory<MorePresenter> {
  private final MoreModule module;

  private final Provider<MoreInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MoreModule_PresenterFactory(MoreModule module,
      Provider<MoreInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MorePresenter get() {
    // The interactor is resolved before the analytics manager, matching the order of the module
    // method's parameters.
    return presenter(module, interactorProvider.get(), analyticsManagerProvider.get());
  }

  public static MoreModule_PresenterFactory create(MoreModule module,
      Provider<MoreInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MoreModule_PresenterFactory(module, interactorProvider, analyticsManagerProvider);
  }

  public static MorePresenter presenter(MoreModule instance, MoreInteractor interactor,
      AnalyticsManager analyticsManager) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor, analyticsManager));
  }
}
