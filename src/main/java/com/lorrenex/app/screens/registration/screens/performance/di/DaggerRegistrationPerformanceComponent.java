/*
 * Builds the component that injects the presenter into the registration performance fragment. The
 * builder collects an optional module and a mandatory parent RegistrationComponent. The only other
 * dependency is an analytics manager, read from the parent through a small provider and passed to
 * the module's presenter factory. The presenter is memoized, so every fragment injected by one
 * component instance receives the same presenter, while a new component creates a new one.
 */
package com.lorrenex.app.screens.registration.screens.performance.di;

import com.lorrenex.app.screens.registration.di.RegistrationComponent;
import com.lorrenex.app.screens.registration.screens.performance.RegistrationPerformanceFragment;
import com.lorrenex.app.screens.registration.screens.performance.RegistrationPerformanceFragment_MembersInjector;
import com.lorrenex.app.screens.registration.screens.performance.RegistrationPerformancePresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistrationPerformanceComponent {
  private DaggerRegistrationPerformanceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RegistrationPerformanceModule registrationPerformanceModule;

    private RegistrationComponent registrationComponent;

    private Builder() {
    }

    public Builder registrationPerformanceModule(
        RegistrationPerformanceModule registrationPerformanceModule) {
      // Null is rejected here with NullPointerException; to use the default module, skip this call
      // rather than passing null.
      this.registrationPerformanceModule = Preconditions.checkNotNull(registrationPerformanceModule);
      return this;
    }

    public Builder registrationComponent(RegistrationComponent registrationComponent) {
      this.registrationComponent = Preconditions.checkNotNull(registrationComponent);
      return this;
    }

    public RegistrationPerformanceComponent build() {
      // Without an explicit module, build() creates a default one, so only overriding callers need
      // to supply it.
      if (registrationPerformanceModule == null) {
        this.registrationPerformanceModule = new RegistrationPerformanceModule();
      }
      // Fails with IllegalStateException if the parent was never set, because the analytics
      // manager has no other source.
      Preconditions.checkBuilderRequirement(registrationComponent, RegistrationComponent.class);
      return new RegistrationPerformanceComponentImpl(registrationPerformanceModule, registrationComponent);
    }
  }

  private static final class RegistrationPerformanceComponentImpl implements RegistrationPerformanceComponent {
    private final RegistrationPerformanceComponentImpl registrationPerformanceComponentImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<RegistrationPerformancePresenter> presenterProvider;

    private RegistrationPerformanceComponentImpl(
        RegistrationPerformanceModule registrationPerformanceModule,
        RegistrationComponent registrationComponentParam) {
      initialize(registrationPerformanceModule, registrationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationPerformanceModule registrationPerformanceModule,
        final RegistrationComponent registrationComponentParam) {
      this.analyticsManagerProvider = new AnalyticsManagerProvider(registrationComponentParam);
      // The factory is wrapped in DoubleCheck, so the presenter and its single analytics lookup
      // happen on the first get(), and the result is cached for the component's lifetime.
      this.presenterProvider = DoubleCheck.provider(RegistrationPerformanceModule_PresenterFactory.create(registrationPerformanceModule, analyticsManagerProvider));
    }

    @Override
    public void inject(RegistrationPerformanceFragment fragment) {
      // Delegates to the private helper, which fetches the cached presenter and writes it into the
      // fragment.
      injectRegistrationPerformanceFragment(fragment);
    }

    private RegistrationPerformanceFragment injectRegistrationPerformanceFragment(
        RegistrationPerformanceFragment instance) {
      RegistrationPerformanceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final RegistrationComponent registrationComponent;

      AnalyticsManagerProvider(RegistrationComponent registrationComponent) {
        this.registrationComponent = registrationComponent;
      }

      @Override
      public AnalyticsManager get() {
        // Reads from the parent each time it is called and throws if the parent gives null; the
        // memoized presenter means this runs once per component in practice.
        return Preconditions.checkNotNullFromComponent(registrationComponent.analyticsManager());
      }
    }
  }
}
