/*
 * Builds the component that gives the registration name fragment its presenter. The builder takes
 * an optional module and a required parent RegistrationComponent, and build() supplies a default
 * module and rejects a missing parent. Inside the component, an analytics provider that reads from
 * the parent feeds the module's presenter factory. That factory is wrapped so one presenter is
 * created per component and handed to every fragment it injects.
 */
package com.lorrenex.app.screens.registration.screens.name.di;

import com.lorrenex.app.screens.registration.di.RegistrationComponent;
import com.lorrenex.app.screens.registration.screens.name.RegistrationNameFragment;
import com.lorrenex.app.screens.registration.screens.name.RegistrationNameFragment_MembersInjector;
import com.lorrenex.app.screens.registration.screens.name.RegistrationNamePresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistrationNameComponent {
  private DaggerRegistrationNameComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RegistrationNameModule registrationNameModule;

    private RegistrationComponent registrationComponent;

    private Builder() {
    }

    public Builder registrationNameModule(RegistrationNameModule registrationNameModule) {
      // checkNotNull throws on null, so null cannot be used to clear the module; leaving this call
      // out is how the default module is chosen.
      this.registrationNameModule = Preconditions.checkNotNull(registrationNameModule);
      return this;
    }

    public Builder registrationComponent(RegistrationComponent registrationComponent) {
      this.registrationComponent = Preconditions.checkNotNull(registrationComponent);
      return this;
    }

    public RegistrationNameComponent build() {
      // An unset module is replaced by a fresh default one, so a caller only passes a module to
      // override it.
      if (registrationNameModule == null) {
        this.registrationNameModule = new RegistrationNameModule();
      }
      // Throws IllegalStateException naming RegistrationComponent when registrationComponent() was
      // never called, since the analytics manager can only come from that parent.
      Preconditions.checkBuilderRequirement(registrationComponent, RegistrationComponent.class);
      return new RegistrationNameComponentImpl(registrationNameModule, registrationComponent);
    }
  }

  private static final class RegistrationNameComponentImpl implements RegistrationNameComponent {
    private final RegistrationNameComponentImpl registrationNameComponentImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<RegistrationNamePresenter> presenterProvider;

    private RegistrationNameComponentImpl(RegistrationNameModule registrationNameModule,
        RegistrationComponent registrationComponentParam) {
      initialize(registrationNameModule, registrationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationNameModule registrationNameModule,
        final RegistrationComponent registrationComponentParam) {
      this.analyticsManagerProvider = new AnalyticsManagerProvider(registrationComponentParam);
      // DoubleCheck memoizes the factory: the first get() builds the presenter, and later calls on
      // this component return that same instance, using locking so concurrent first calls still
      // create only one.
      this.presenterProvider = DoubleCheck.provider(RegistrationNameModule_PresenterFactory.create(registrationNameModule, analyticsManagerProvider));
    }

    @Override
    public void inject(RegistrationNameFragment fragment) {
      injectRegistrationNameFragment(fragment);
    }

    private RegistrationNameFragment injectRegistrationNameFragment(
        RegistrationNameFragment instance) {
      RegistrationNameFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final RegistrationComponent registrationComponent;

      AnalyticsManagerProvider(RegistrationComponent registrationComponent) {
        this.registrationComponent = registrationComponent;
      }

      @Override
      public AnalyticsManager get() {
        // Asks the parent on every call, and throws if the parent returns null instead of passing
        // null into the presenter.
        return Preconditions.checkNotNullFromComponent(registrationComponent.analyticsManager());
      }
    }
  }
}
