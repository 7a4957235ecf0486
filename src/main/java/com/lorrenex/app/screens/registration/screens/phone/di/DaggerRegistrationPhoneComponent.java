/*
 * Builds the component that gives the phone registration fragment its presenter. The builder needs
 * a parent RegistrationComponent and accepts an optional module that build() defaults.
 * initialize() chains providers in dependency order: the activity feeds the phone formatter, the
 * formatter and workers feed the interactor, and analytics plus the interactor feed the presenter.
 * The formatter, interactor and presenter are each memoized per component, while analytics,
 * activity and workers are fetched from the parent when first needed.
 */
package com.lorrenex.app.screens.registration.screens.phone.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.screens.registration.RegistrationActivity;
import com.lorrenex.app.screens.registration.di.RegistrationComponent;
import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhoneFragment;
import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhoneFragment_MembersInjector;
import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhonePresenter;
import com.lorrenex.app.screens.registration.screens.phone.domain.RegistrationPhoneInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.terrakokupdate.phonematter.PhoneFormat;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistrationPhoneComponent {
  private DaggerRegistrationPhoneComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RegistrationPhoneModule registrationPhoneModule;

    private RegistrationComponent registrationComponent;

    private Builder() {
    }

    public Builder registrationPhoneModule(RegistrationPhoneModule registrationPhoneModule) {
      // Null is rejected with NullPointerException; omit the call to get the default module.
      this.registrationPhoneModule = Preconditions.checkNotNull(registrationPhoneModule);
      return this;
    }

    public Builder registrationComponent(RegistrationComponent registrationComponent) {
      this.registrationComponent = Preconditions.checkNotNull(registrationComponent);
      return this;
    }

    public RegistrationPhoneComponent build() {
      // A missing module is filled with a new default instance before the component is built.
      if (registrationPhoneModule == null) {
        this.registrationPhoneModule = new RegistrationPhoneModule();
      }
      // Throws IllegalStateException if no parent was supplied, since the activity, workers and
      // analytics all come from it.
      Preconditions.checkBuilderRequirement(registrationComponent, RegistrationComponent.class);
      return new RegistrationPhoneComponentImpl(registrationPhoneModule, registrationComponent);
    }
  }

  private static final class RegistrationPhoneComponentImpl implements RegistrationPhoneComponent {
    private final RegistrationPhoneComponentImpl registrationPhoneComponentImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<RegistrationActivity> activityProvider;

    private Provider<PhoneFormat> phoneFormatProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<RegistrationPhoneInteractor> interactorProvider;

    private Provider<RegistrationPhonePresenter> presenterProvider;

    private RegistrationPhoneComponentImpl(RegistrationPhoneModule registrationPhoneModule,
        RegistrationComponent registrationComponentParam) {
      initialize(registrationPhoneModule, registrationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationPhoneModule registrationPhoneModule,
        final RegistrationComponent registrationComponentParam) {
      // The order matters: each create() call captures the provider fields passed to it, so a
      // field used before it is assigned would leave a factory holding null.
      this.analyticsManagerProvider = new AnalyticsManagerProvider(registrationComponentParam);
      this.activityProvider = new ActivityProvider(registrationComponentParam);
      // Memoized, so the formatter is built from the activity once, on first use, and then shared
      // by the interactor.
      this.phoneFormatProvider = DoubleCheck.provider(RegistrationPhoneModule_PhoneFormatFactory.create(registrationPhoneModule, activityProvider));
      this.workersProvider = new WorkersProvider(registrationComponentParam);
      // Neither input is resolved until the interactor is first requested; at that moment the
      // formatter is created if it does not exist yet.
      this.interactorProvider = DoubleCheck.provider(RegistrationPhoneModule_InteractorFactory.create(registrationPhoneModule, phoneFormatProvider, workersProvider));
      // Nothing in the chain is built until a fragment is injected: the presenter's first get()
      // pulls the interactor, which in turn pulls the formatter.
      this.presenterProvider = DoubleCheck.provider(RegistrationPhoneModule_PresenterFactory.create(registrationPhoneModule, analyticsManagerProvider, interactorProvider));
    }

    @Override
    public void inject(RegistrationPhoneFragment fragment) {
      injectRegistrationPhoneFragment(fragment);
    }

    private RegistrationPhoneFragment injectRegistrationPhoneFragment(
        RegistrationPhoneFragment instance) {
      // Each injection on this component, including one into a recreated fragment, receives the
      // same cached presenter.
      RegistrationPhoneFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final RegistrationComponent registrationComponent;

      AnalyticsManagerProvider(RegistrationComponent registrationComponent) {
        this.registrationComponent = registrationComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(registrationComponent.analyticsManager());
      }
    }

    private static final class ActivityProvider implements Provider<RegistrationActivity> {
      private final RegistrationComponent registrationComponent;

      ActivityProvider(RegistrationComponent registrationComponent) {
        this.registrationComponent = registrationComponent;
      }

      @Override
      public RegistrationActivity get() {
        // Because its only consumer is the memoized formatter, this lookup runs once per
        // component, when the formatter is first built.
        return Preconditions.checkNotNullFromComponent(registrationComponent.activity());
      }
    }

    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final RegistrationComponent registrationComponent;

      WorkersProvider(RegistrationComponent registrationComponent) {
        this.registrationComponent = registrationComponent;
      }

      @Override
      public RxWorkers get() {
        // Throws if the parent supplies null workers, so the interactor never receives null.
        return Preconditions.checkNotNullFromComponent(registrationComponent.workers());
      }
    }
  }
}
