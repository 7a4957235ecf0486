/*
 * Puts a TestsPresenter into the presenter field of a TestsActivity. injectMembers fetches a
 * presenter from its provider on every call, while the static injectPresenter sets a presenter the
 * caller already holds.
 */
package com.lorrenex.app.screens.main.screens.tests;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestsActivity_MembersInjector implements MembersInjector<TestsActivity> {
  private final Provider<TestsPresenter> presenterProvider;

  public TestsActivity_MembersInjector(Provider<TestsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestsActivity> create(
      Provider<TestsPresenter> presenterProvider) {
    return new TestsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestsActivity instance) {
    // A new get() runs on each injection, so the activity gets a new presenter unless the provider
    // caches.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TestsActivity instance, TestsPresenter presenter) {
    // This writes the field directly, so the field must be visible from this package. Any
    // presenter already there is replaced.
    instance.presenter = presenter;
  }
}
