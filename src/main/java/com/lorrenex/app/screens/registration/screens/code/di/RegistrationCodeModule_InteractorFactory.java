/*
 * Supplies a RegistrationCodeInteractor by calling the module's interactor method, with no caching
 * of its own, so each get() asks the module again. The component wraps this factory in DoubleCheck
 * to keep a single instance.
 */
package com.lorrenex.app.screens.registration.screens.code.di;

import com.lorrenex.app.screens.registration.screens.code.domain.RegistrationCodeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationCodeModule_InteractorFactory implements Factory<RegistrationCodeInteractor> {
  private final RegistrationCodeModule module;

  public RegistrationCodeModule_InteractorFactory(RegistrationCodeModule module) {
    this.module = module;
  }

  @Override
  public RegistrationCodeInteractor get() {
    return interactor(module);
  }

  public static RegistrationCodeModule_InteractorFactory create(RegistrationCodeModule module) {
    return new RegistrationCodeModule_InteractorFactory(module);
  }

  public static RegistrationCodeInteractor interactor(RegistrationCodeModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.interactor());
  }
}
