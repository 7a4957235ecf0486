/*
 * Builds the object graph for the registration code screen. The Builder takes an optional module
 * and a required parent RegistrationComponent, and build() creates the implementation. Its
 * initialize() wires an interactor, the parent's analytics manager and a presenter built from
 * both, and inject() then writes that presenter into a fragment. The interactor and the presenter
 * are each created at most once per component instance.
 */
package com.lorrenex.app.screens.registration.screens.code.di;

import com.lorrenex.app.screens.registration.di.RegistrationComponent;
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment;
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment_MembersInjector;
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodePresenter;
import com.lorrenex.app.screens.registration.screens.code.domain.RegistrationCodeInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRegistrationCodeComponent {
  private DaggerRegistrationCodeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RegistrationCodeModule registrationCodeModule;

    private RegistrationComponent registrationComponent;

    private Builder() {
    }

    public Builder registrationCodeModule(
        RegistrationCodeModule registrationCodeModule) {
      // Passing null fails here at once with a NullPointerException rather than later inside
      // build().
      this.registrationCodeModule = Preconditions.checkNotNull(registrationCodeModule);
      return this;
    }

    public Builder registrationComponent(
        RegistrationComponent registrationComponent) {
      this.registrationComponent = Preconditions.checkNotNull(registrationComponent);
      return this;
    }

    public RegistrationCodeComponent build() {
      // When no module was set, a default RegistrationCodeModule is created, so only the parent
      // component is mandatory.
      if (registrationCodeModule == null) {
        this.registrationCodeModule = new RegistrationCodeModule();
      }
      // The parent component has no default, so build() throws IllegalStateException if
      // registrationComponent() was never called.
      Preconditions.checkBuilderRequirement(registrationComponent, RegistrationComponent.class);
      return new RegistrationCodeComponentImpl(registrationCodeModule, registrationComponent);
    }
  }

  private static final class RegistrationCodeComponentImpl implements RegistrationCodeComponent {
    private final RegistrationCodeComponentImpl registrationCodeComponentImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<RegistrationCodeInteractor> interactorProvider;

    private Provider<RegistrationCodePresenter> presenterProvider;

    private RegistrationCodeComponentImpl(RegistrationCodeModule registrationCodeModule,
        RegistrationComponent registrationComponent) {
      initialize(registrationCodeModule, registrationComponent);
    }

    private void initialize(final RegistrationCodeModule registrationCodeModule,
        final RegistrationComponent registrationComponent) {
      // Memoized, so the first request creates the interactor from the module and every later user
      // on this component gets that same instance.
      this.interactorProvider = DoubleCheck.provider(RegistrationCodeModule_InteractorFactory.create(registrationCodeModule));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(registrationComponent);
      // Both dependency providers are assigned above because the factory keeps the references it
      // is given when created. Being memoized, the presenter's first creation fetches one
      // interactor and one analytics manager, and every later inject reuses the result.
      this.presenterProvider = DoubleCheck.provider(RegistrationCodeModule_PresenterFactory.create(registrationCodeModule, interactorProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(RegistrationCodeFragment fragment) {
      injectRegistrationCodeFragment(fragment);
    }

    private RegistrationCodeFragment injectRegistrationCodeFragment(
        RegistrationCodeFragment instance) {
      RegistrationCodeFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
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
