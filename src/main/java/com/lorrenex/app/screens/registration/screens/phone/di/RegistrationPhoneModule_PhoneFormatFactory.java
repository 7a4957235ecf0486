/*
 * Creates a PhoneFormat by passing the registration activity to the module's phoneFormat method.
 * get() asks the stored provider for the activity on each call and hands it to the static helper.
 */
package com.lorrenex.app.screens.registration.screens.phone.di;

import com.lorrenex.app.screens.registration.RegistrationActivity;
import com.terrakokupdate.phonematter.PhoneFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationPhoneModule_PhoneFormatFactory implements Factory<PhoneFormat> {
  private final RegistrationPhoneModule module;

  private final Provider<RegistrationActivity> contextProvider;

  public RegistrationPhoneModule_PhoneFormatFactory(RegistrationPhoneModule module,
      Provider<RegistrationActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneFormat get() {
    return phoneFormat(module, contextProvider.get());
  }

  public static RegistrationPhoneModule_PhoneFormatFactory create(RegistrationPhoneModule module,
      Provider<RegistrationActivity> contextProvider) {
    return new RegistrationPhoneModule_PhoneFormatFactory(module, contextProvider);
  }

  public static PhoneFormat phoneFormat(RegistrationPhoneModule instance, RegistrationActivity activity) {
    // Throws NullPointerException if the module returns no formatter, so the interactor that
    // consumes it never gets null.
    return Preconditions.checkNotNullFromProvides(instance.phoneFormat(activity));
  }
}
