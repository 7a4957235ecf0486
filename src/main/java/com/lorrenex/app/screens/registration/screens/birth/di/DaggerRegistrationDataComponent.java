/*
 * Builds the object graph for the registration data screen. A Builder collects an optional module
 * and a required parent RegistrationComponent, build() creates the implementation, and inject()
 * writes a presenter into a fragment. The presenter is created at most once per component
 * instance, using an analytics manager taken from the parent component.
 */
package com.lorrenex.app.screens.registration.screens.birth.di;

import com.lorrenex.app.screens.registration.di.RegistrationComponent;
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataFragment;
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataFragment_MembersInjector;
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataPresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRegistrationDataComponent {
  private DaggerRegistrationDataComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RegistrationDataModule registrationDataModule;

    private RegistrationComponent registrationComponent;

    private Builder() {
    }

    public Builder registrationDataModule(
        RegistrationDataModule registrationDataModule) {
      // Passing null fails here at once with a NullPointerException rather than later inside
      // build().
      this.registrationDataModule = Preconditions.checkNotNull(registrationDataModule);
      return this;
    }

    public Builder registrationComponent(
        RegistrationComponent registrationComponent) {
      this.registrationComponent = Preconditions.checkNotNull(registrationComponent);
      return this;
    }

    public RegistrationDataComponent build() {
      // The module is optional. When none was set, a default RegistrationDataModule is created, so
      // callers only have to supply the parent component.
      if (registrationDataModule == null) {
        this.registrationDataModule = new RegistrationDataModule();
      }
      // The parent component has no default, so build() throws IllegalStateException if
      // registrationComponent() was never called.
      Preconditions.checkBuilderRequirement(registrationComponent, RegistrationComponent.class);
      return new RegistrationDataComponentImpl(registrationDataModule, registrationComponent);
    }
  }

  private static final class RegistrationDataComponentImpl implements RegistrationDataComponent {
    private final RegistrationDataComponentImpl registrationDataComponentImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<RegistrationDataPresenter> presenterProvider;

    private RegistrationDataComponentImpl(RegistrationDataModule registrationDataModule,
        RegistrationComponent registrationComponent) {
      initialize(registrationDataModule, registrationComponent);
    }

    private void initialize(final RegistrationDataModule registrationDataModule,
        final RegistrationComponent registrationComponent) {
      // This must run before the next line, because the presenter factory keeps the provider
      // reference it is given when it is created.
      this.analyticsManagerProvider = new AnalyticsManagerProvider(registrationComponent);
      // DoubleCheck memoizes the factory: the first inject builds the presenter, and later injects
      // on this component reuse it, so two fragments injected here share one presenter.
      this.presenterProvider = DoubleCheck.provider(RegistrationDataModule_PresenterFactory.create(registrationDataModule, analyticsManagerProvider));
    }

    @Override
    public void inject(RegistrationDataFragment fragment) {
      injectRegistrationDataFragment(fragment);
    }

    private RegistrationDataFragment injectRegistrationDataFragment(
        RegistrationDataFragment instance) {
      RegistrationDataFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final RegistrationComponent registrationComponent;

      AnalyticsManagerProvider(RegistrationComponent registrationComponent) {
        this.registrationComponent = registrationComponent;
      }

      @Override
      public AnalyticsManager get() {
        // Asks the parent component on every call and throws NullPointerException if it returns
        // null.
        return Preconditions.checkNotNullFromComponent(registrationComponent.analyticsManager());
      }
    }
  }
}
