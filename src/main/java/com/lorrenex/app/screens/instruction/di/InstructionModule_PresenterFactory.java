/*
 * Creates an InstructionPresenter by pulling a router and an analytics manager from their
 * providers and passing them to the module's presenter method; a null result is rejected with a
 * NullPointerException.
 */
package com.lorrenex.app.screens.instruction.di;

import com.lorrenex.app.screens.instruction.InstructionPresenter;
import com.lorrenex.app.screens.instruction.router.InstructionRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstructionModule_PresenterFactory implements Factory<InstructionPresenter> {
  private final InstructionModule module;

  private final Provider<InstructionRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InstructionModule_PresenterFactory(InstructionModule module,
      Provider<InstructionRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public InstructionPresenter get() {
    // Each get() resolves both dependencies afresh and calls the module again, so any caching
    // comes from the wrapper around this factory, such as DoubleCheck in the instruction
    // component.
    return presenter(module, routerProvider.get(), analyticsManagerProvider.get());
  }

  public static InstructionModule_PresenterFactory create(InstructionModule module,
      Provider<InstructionRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InstructionModule_PresenterFactory(module, routerProvider, analyticsManagerProvider);
  }

  /**
   * Static entry point usable without a factory instance; callers pass dependencies that are
   * already resolved, and the same null check applies.
   */
  public static InstructionPresenter presenter(InstructionModule instance,
      InstructionRouter router, AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(router, analyticsManager));
  }
}
