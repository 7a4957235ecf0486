/*
 * Creates a phone-screen interactor by passing a phone formatter and Rx workers to the module's
 * interactor method. get() resolves the formatter provider first, then the workers provider, on
 * every call, and hands both to the static interactor helper. In the component, this factory sits
 * behind a memoizing wrapper, so those lookups happen once per component.
 */
package com.lorrenex.app.screens.registration.screens.phone.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.screens.registration.screens.phone.domain.RegistrationPhoneInteractor;
import com.terrakokupdate.phonematter.PhoneFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationPhoneModule_InteractorFactory implements Factory<RegistrationPhoneInteractor> {
  private final RegistrationPhoneModule module;

  private final Provider<PhoneFormat> phoneFormatProvider;

  private final Provider<RxWorkers> workersProvider;

  public RegistrationPhoneModule_InteractorFactory(RegistrationPhoneModule module,
      Provider<PhoneFormat> phoneFormatProvider, Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.phoneFormatProvider = phoneFormatProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public RegistrationPhoneInteractor get() {
    return interactor(module, phoneFormatProvider.get(), workersProvider.get());
  }

  public static RegistrationPhoneModule_InteractorFactory create(RegistrationPhoneModule module,
      Provider<PhoneFormat> phoneFormatProvider, Provider<RxWorkers> workersProvider) {
    return new RegistrationPhoneModule_InteractorFactory(module, phoneFormatProvider, workersProvider);
  }

  public static RegistrationPhoneInteractor interactor(RegistrationPhoneModule instance,
      PhoneFormat phoneFormat, RxWorkers workers) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure shows up here instead of later inside the presenter that depends on the interactor.
    return Preconditions.checkNotNullFromProvides(instance.interactor(phoneFormat, workers));
  }
}
