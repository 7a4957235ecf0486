/*
 * Produces an InstructionRouter by passing the activity from its provider to the module's router
 * method, failing with a NullPointerException if the module returns null.
 */
package com.lorrenex.app.screens.instruction.di;

import com.lorrenex.app.screens.instruction.InstructionActivity;
import com.lorrenex.app.screens.instruction.router.InstructionRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstructionModule_RouterFactory implements Factory<InstructionRouter> {
  private final InstructionModule module;

  private final Provider<InstructionActivity> activityProvider;

  public InstructionModule_RouterFactory(InstructionModule module,
      Provider<InstructionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InstructionRouter get() {
    // A new router is requested from the module on every call; single-instance behaviour depends
    // on the caller wrapping this factory, as the instruction component does.
    return router(module, activityProvider.get());
  }

  public static InstructionModule_RouterFactory create(InstructionModule module,
      Provider<InstructionActivity> activityProvider) {
    return new InstructionModule_RouterFactory(module, activityProvider);
  }

  public static InstructionRouter router(InstructionModule instance,
      InstructionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
