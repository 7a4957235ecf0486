/*
 * Builds a TestsRouter by passing a TestsActivity from a provider to TestsModule.router. Each
 * get() resolves the activity and calls the module again. In DaggerTestsComponent, the activity
 * provider returns the builder's fixed instance and the router itself is memoized.
 */
package com.lorrenex.app.screens.main.screens.tests.di;

import com.lorrenex.app.screens.main.screens.tests.TestsActivity;
import com.lorrenex.app.screens.main.screens.tests.router.TestsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestsModule_RouterFactory implements Factory<TestsRouter> {
  private final TestsModule module;

  private final Provider<TestsActivity> activityProvider;

  public TestsModule_RouterFactory(TestsModule module, Provider<TestsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  // The activity comes from the provider at call time, so which activity the router receives
  // depends entirely on that provider.
  @Override
  public TestsRouter get() {
    return router(module, activityProvider.get());
  }

  public static TestsModule_RouterFactory create(TestsModule module,
      Provider<TestsActivity> activityProvider) {
    return new TestsModule_RouterFactory(module, activityProvider);
  }

  // Static path for a caller that already holds the activity, and it rejects a null router from
  // the module with NullPointerException.
  public static TestsRouter router(TestsModule instance, TestsActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
