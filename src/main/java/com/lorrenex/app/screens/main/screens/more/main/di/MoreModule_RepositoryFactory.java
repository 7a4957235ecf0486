/*
 * Supplies MoreRepository by taking a MoreApi from its provider and handing it to
 * MoreModule.repository, with one module call per get(). create builds the factory, and the static
 * repository method performs the call.
 */
package com.lorrenex.app.screens.main.screens.more.main.di;

import com.lorrenex.app.screens.main.screens.more.main.data.MoreRepository;
import com.lorrenex.app.screens.main.screens.more.main.rest.MoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_RepositoryFactory implements Factory<MoreRepository> {
  private final MoreModule module;

  private final Provider<MoreApi> apiProvider;

  public MoreModule_RepositoryFactory(MoreModule module, Provider<MoreApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MoreRepository get() {
    return repository(module, apiProvider.get());
  }

  public static MoreModule_RepositoryFactory create(MoreModule module,
      Provider<MoreApi> apiProvider) {
    return new MoreModule_RepositoryFactory(module, apiProvider);
  }

  public static MoreRepository repository(MoreModule instance, MoreApi api) {
    // The module must not return null, because a null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
