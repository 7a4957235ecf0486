/*
 * Assigns a ProcessPresenter to a ProcessFragment's presenter field. injectMembers takes the
 * presenter from the held provider, while the static injectPresenter takes one passed in directly,
 * and DaggerProcessComponent uses injectPresenter.
 */
package com.lorrenex.app.screens.measurement.screens.process;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessFragment_MembersInjector implements MembersInjector<ProcessFragment> {
  private final Provider<ProcessPresenter> presenterProvider;

  public ProcessFragment_MembersInjector(Provider<ProcessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProcessFragment> create(
      Provider<ProcessPresenter> presenterProvider) {
    return new ProcessFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProcessFragment instance) {
    // The provider is asked on each call, so whether fragments share a presenter depends on the
    // provider given to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProcessFragment instance, ProcessPresenter presenter) {
    instance.presenter = presenter;
  }
}
