/*
 * Adapts AppModule.workers into a Factory for RxWorkers with no dependencies; get and the static
 * workers helper both call the module and reject a null result with an exception.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.common.rx.RxWorkers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_WorkersFactory implements Factory<RxWorkers> {
  private final AppModule module;

  public AppModule_WorkersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxWorkers get() {
    return workers(module);
  }

  public static AppModule_WorkersFactory create(AppModule module) {
    return new AppModule_WorkersFactory(module);
  }

  public static RxWorkers workers(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.workers());
  }
}
