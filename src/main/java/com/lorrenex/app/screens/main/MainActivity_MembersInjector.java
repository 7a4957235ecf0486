/*
 * Supplies MainActivity with its MainPresenter. injectMembers asks the provider for one presenter
 * and stores it through the static injectPresenter, which can also be called directly with a ready
 * presenter.
 */
package com.lorrenex.app.screens.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter by direct field assignment. MainActivity's presenter field must
 * therefore be visible from this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() is called on each injection, so injecting twice may hand over two different presenters
    // if the provider is unscoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
