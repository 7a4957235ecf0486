/*
 * Builds a TestsRepository by passing a TestsApi from a provider to TestsModule.repository. Every
 * get() resolves the API and asks the module again. DaggerTestsComponent wraps this factory so one
 * repository is shared per component.
 */
package com.lorrenex.app.screens.main.screens.tests.di;

import com.lorrenex.app.screens.main.screens.tests.data.TestsRepository;
import com.lorrenex.app.screens.main.screens.tests.rest.TestsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestsModule_RepositoryFactory implements Factory<TestsRepository> {
  private final TestsModule module;

  private final Provider<TestsApi> apiProvider;

  public TestsModule_RepositoryFactory(TestsModule module, Provider<TestsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  // When the API provider is memoized, as in DaggerTestsComponent, repeated calls still pass the
  // same API instance.
  @Override
  public TestsRepository get() {
    return repository(module, apiProvider.get());
  }

  public static TestsModule_RepositoryFactory create(TestsModule module,
      Provider<TestsApi> apiProvider) {
    return new TestsModule_RepositoryFactory(module, apiProvider);
  }

  // Static path for a caller holding a TestsApi, and it throws NullPointerException if the module
  // returns null.
  public static TestsRepository repository(TestsModule instance, TestsApi api) {
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
