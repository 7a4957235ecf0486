/*
 * Supplies MoreApi by passing the AuthHelper from its provider to MoreModule.api. get() resolves
 * that dependency on each call, and the static api method does the module call itself, so a caller
 * that already holds an AuthHelper can skip providers.
 */
package com.lorrenex.app.screens.main.screens.more.main.di;

import com.lorrenex.app.screens.main.screens.more.main.rest.MoreApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ApiFactory implements Factory<MoreApi> {
  private final MoreModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public MoreModule_ApiFactory(MoreModule module, Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public MoreApi get() {
    return api(module, authHelperProvider.get());
  }

  public static MoreModule_ApiFactory create(MoreModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new MoreModule_ApiFactory(module, authHelperProvider);
  }

  public static MoreApi api(MoreModule instance, AuthHelper authHelper) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
