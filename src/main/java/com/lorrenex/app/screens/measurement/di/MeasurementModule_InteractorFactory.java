/*
 * Supplies a MeasurementInteractor by calling the module's no-argument interactor method on each
 * get; any caching comes from whatever wraps this factory.
 */
package com.lorrenex.app.screens.measurement.di;

import com.lorrenex.app.screens.measurement.domain.MeasurementInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeasurementModule_InteractorFactory implements Factory<MeasurementInteractor> {
  private final MeasurementModule module;

  public MeasurementModule_InteractorFactory(MeasurementModule module) {
    this.module = module;
  }

  @Override
  public MeasurementInteractor get() {
    return interactor(module);
  }

  public static MeasurementModule_InteractorFactory create(MeasurementModule module) {
    return new MeasurementModule_InteractorFactory(module);
  }

  public static MeasurementInteractor interactor(MeasurementModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.interactor());
  }
}
