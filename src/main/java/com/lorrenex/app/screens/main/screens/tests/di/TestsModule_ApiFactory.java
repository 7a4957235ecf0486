/*
 * Builds a TestsApi by passing an AuthHelper from a provider to TestsModule.api. Each get()
 * resolves the AuthHelper and calls the module again. DaggerTestsComponent memoizes the result
 * with DoubleCheck.
 */
package com.lorrenex.app.screens.main.screens.tests.di;

import com.lorrenex.app.screens.main.screens.tests.rest.TestsApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestsModule_ApiFactory implements Factory<TestsApi> {
  private final TestsModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public TestsModule_ApiFactory(TestsModule module, Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  // The AuthHelper is fetched before the module is called, so a failing provider stops creation
  // early.
  @Override
  public TestsApi get() {
    return api(module, authHelperProvider.get());
  }

  public static TestsModule_ApiFactory create(TestsModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new TestsModule_ApiFactory(module, authHelperProvider);
  }

  // Static form for callers that already hold an AuthHelper, and it throws NullPointerException if
  // the module returns null.
  public static TestsApi api(TestsModule instance, AuthHelper authHelper) {
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
