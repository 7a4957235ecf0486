/*
 * Produces a ProcessPresenter by taking a ProcessInteractor from its provider and handing it to
 * the held module's presenter method on each get call. The static presenter method can be called
 * directly with an interactor already in hand, and it throws a NullPointerException if the module
 * returns null.
 */
package com.lorrenex.app.screens.measurement.screens.process.di;

import com.lorrenex.app.screens.measurement.screens.process.ProcessPresenter;
import com.lorrenex.app.screens.measurement.screens.process.domain.ProcessInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProcessModule_PresenterFactory implements Factory<ProcessPresenter> {
  private final ProcessModule module;

  private final Provider<ProcessInteractor> interactorProvider;

  public ProcessModule_PresenterFactory(ProcessModule module,
      Provider<ProcessInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProcessPresenter get() {
    // The interactor provider is queried on every call; in the process component it is a
    // DoubleCheck, so the same interactor comes back each time.
    return presenter(module, interactorProvider.get());
  }

  public static ProcessModule_PresenterFactory create(ProcessModule module,
      Provider<ProcessInteractor> interactorProvider) {
    return new ProcessModule_PresenterFactory(module, interactorProvider);
  }

  public static ProcessPresenter presenter(ProcessModule instance, ProcessInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor));
  }
}
