/*
 * Sets the presenter field of an InstructionActivity, either from a stored provider through
 * injectMembers or directly through the static injectPresenter, which the instruction component
 * also calls.
 */
package com.lorrenex.app.screens.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstructionActivity_MembersInjector implements MembersInjector<InstructionActivity> {
  private final Provider<InstructionPresenter> presenterProvider;

  public InstructionActivity_MembersInjector(Provider<InstructionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InstructionActivity> create(
      Provider<InstructionPresenter> presenterProvider) {
    return new InstructionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InstructionActivity instance) {
    // Each call asks the provider again, so whether repeated injections share one presenter
    // depends on the provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InstructionActivity instance,
      InstructionPresenter presenter) {
    instance.presenter = presenter;
  }
}
