/*
 * Produces a ProcessInteractor by calling the held module's interactor method with no inputs on
 * each get call, and rejects a null result with a NullPointerException.
 */
package com.lorrenex.app.screens.measurement.screens.process.di;

import com.lorrenex.app.screens.measurement.screens.process.domain.ProcessInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessModule_InteractorFactory implements Factory<ProcessInteractor> {
  private final ProcessModule module;

  public ProcessModule_InteractorFactory(ProcessModule module) {
    this.module = module;
  }

  @Override
  public ProcessInteractor get() {
    // Nothing is cached here; only the component's DoubleCheck wrapper keeps the first result.
    return interactor(module);
  }

  public static ProcessModule_InteractorFactory create(ProcessModule module) {
    return new ProcessModule_InteractorFactory(module);
  }

  public static ProcessInteractor interactor(ProcessModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.interactor());
  }
}
