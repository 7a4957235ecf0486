/*
 * Exposes AppModule.localRepository as a no-argument Factory, since the repository needs nothing
 * from the graph but the module itself.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.data.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_LocalRepositoryFactory implements Factory<LocalRepository> {
  private final AppModule module;

  public AppModule_LocalRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return localRepository(module);
  }

  public static AppModule_LocalRepositoryFactory create(AppModule module) {
    return new AppModule_LocalRepositoryFactory(module);
  }

  public static LocalRepository localRepository(AppModule instance) {
    // Each call invokes the module again; the component's DoubleCheck wrapper is what limits it to
    // one repository.
    return Preconditions.checkNotNullFromProvides(instance.localRepository());
  }
}
