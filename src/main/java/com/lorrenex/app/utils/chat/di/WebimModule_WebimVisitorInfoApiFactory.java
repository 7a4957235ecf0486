/*
 * Obtains a WebimVisitorInfoApi from WebimModule.webimVisitorInfoApi, using the AuthHelper taken
 * from its provider at each get(). The static method takes both directly.
 */
package com.lorrenex.app.utils.chat.di;

import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.rest.WebimVisitorInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new WebimVisitorInfoApi service on every get(); sharing one instance is left to the
 * provider that wraps this factory.
 */
public final class WebimModule_WebimVisitorInfoApiFactory implements Factory<WebimVisitorInfoApi> {
  private final WebimModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public WebimModule_WebimVisitorInfoApiFactory(
      WebimModule module, Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public WebimVisitorInfoApi get() {
    // The AuthHelper is fetched on every call, so an unscoped AuthHelper provider would give each
    // built API its own helper.
    return webimVisitorInfoApi(module, authHelperProvider.get());
  }

  public static WebimModule_WebimVisitorInfoApiFactory create(
      WebimModule module, Provider<AuthHelper> authHelperProvider) {
    return new WebimModule_WebimVisitorInfoApiFactory(module, authHelperProvider);
  }

  public static WebimVisitorInfoApi webimVisitorInfoApi(
      WebimModule instance, AuthHelper authHelper) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.webimVisitorInfoApi(authHelper));
  }
}
