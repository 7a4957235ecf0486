/*
 * Assembles the object graph for the main payments screen: a builder collects the parent
 * AppComponent, an optional MainPaymentsModule and the activity. The component wires factories for
 * router, API, repository, interactor and presenter, wrapping each in DoubleCheck so it is created
 * once per component. Workers, local repository, auth helper and chat session holder come from the
 * parent component on each request. Injecting the activity resolves the presenter, which pulls
 * router and interactor, and the interactor pulls repository, API and the shared services.
 */
package com.lorrenex.app.screens.payments.main.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity;
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity_MembersInjector;
import com.lorrenex.app.screens.payments.main.MainPaymentsPresenter;
import com.lorrenex.app.screens.payments.main.data.MainPaymentRepository;
import com.lorrenex.app.screens.payments.main.domain.MainPaymentsInteractor;
import com.lorrenex.app.screens.payments.main.rest.PaymentApi;
import com.lorrenex.app.screens.payments.main.router.MainPaymentsRouter;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainPaymentsComponent {
  private DaggerMainPaymentsComponent() {
  }

  // Each call returns a fresh builder, so components built from different builders share none of
  // the screen's cached objects.
  public static MainPaymentsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MainPaymentsComponent.Builder {
    private AppComponent appComponent;

    private MainPaymentsModule mainPaymentsModule;

    private MainPaymentsActivity activity;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Each setter rejects null at once with a NullPointerException and returns the builder for
      // chaining; calling one twice keeps the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder plus(MainPaymentsModule mainPaymentsModule) {
      this.mainPaymentsModule = Preconditions.checkNotNull(mainPaymentsModule);
      return this;
    }

    @Override
    public Builder activity(MainPaymentsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainPaymentsComponent build() {
      // Activity and appComponent are required: checkBuilderRequirement throws an
      // IllegalStateException naming the missing type if either setter was never called, while a
      // missing module is replaced by a default-constructed MainPaymentsModule.
      Preconditions.checkBuilderRequirement(activity, MainPaymentsActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      if (mainPaymentsModule == null) {
        this.mainPaymentsModule = new MainPaymentsModule();
      }
      return new MainPaymentsComponentImpl(appComponent, mainPaymentsModule, activity);
    }
  }

  private static final class MainPaymentsComponentImpl implements MainPaymentsComponent {
    private final MainPaymentsComponentImpl mainPaymentsComponentImpl = this;

    private final AppComponent appComponent;

    private Provider<PaymentApi> apiProvider;

    private Provider<MainPaymentRepository> repositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<MainPaymentsActivity> activityProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<MainPaymentsInteractor> interactorProvider;

    private Provider<MainPaymentsPresenter> presenterProvider;

    private Provider<MainPaymentsRouter> routerProvider;

    private MainPaymentsComponentImpl(AppComponent appComponent,
        MainPaymentsModule mainPaymentsModule, MainPaymentsActivity activityParam) {
      this.appComponent = appComponent;

      initialize(mainPaymentsModule, appComponent, activityParam);

    }

    /**
     * Order matters: activityProvider is assigned inside the router line and must exist before the
     * interactor factory receives it, and apiProvider must be set before the repository factory,
     * which must be set before the interactor; passing a field that is still null would hand the
     * factory a null provider.
     */
    private void initialize(final MainPaymentsModule mainPaymentsModule,
        final AppComponent appComponent, final MainPaymentsActivity activityParam) {
      this.routerProvider = DoubleCheck.provider(MainPaymentsModule_RouterFactory.create(mainPaymentsModule, activityProvider = InstanceFactory.create(activityParam)));

      // The API factory gets its own AuthHelperProvider rather than the authHelperProvider field,
      // which is created only later; both read the same appComponent.authHelper().
      this.apiProvider = DoubleCheck.provider(MainPaymentsModule_ApiFactory.create(mainPaymentsModule, new AuthHelperProvider(appComponent)));

      this.repositoryProvider = DoubleCheck.provider(MainPaymentsModule_RepositoryFactory.create(mainPaymentsModule, apiProvider));

      // These shared services are not wrapped in DoubleCheck, so every get calls through to the
      // parent component, which decides their lifetime.
      this.workersProvider = new WorkersProvider(appComponent);

      this.authHelperProvider = new AuthHelperProvider(appComponent);

      this.localRepositoryProvider = new LocalRepositoryProvider(appComponent);

      this.interactorProvider = DoubleCheck.provider(MainPaymentsModule_InteractorFactory.create(mainPaymentsModule, repositoryProvider, workersProvider, activityProvider, authHelperProvider, localRepositoryProvider));

      // The presenter is cached, so every inject call on this component gives the same presenter,
      // and through it the same router and interactor.
      this.presenterProvider = DoubleCheck.provider(MainPaymentsModule_PresenterFactory.create(mainPaymentsModule, routerProvider, interactorProvider));
    }

    @Override
    public void inject(MainPaymentsActivity injectedActivity) {
      injectMainPaymentsActivity(injectedActivity);
    }

    @Override
    public RxWorkers workers() {
      // The service accessors throw a NullPointerException if the parent component returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.workers());
    }

    @Override
    public LocalRepository localRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
    }

    @Override
    public AuthHelper authHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.authHelper());
    }

    @Override
    public ChatSessionHolder chatSessionHolder() {
      return Preconditions.checkNotNullFromComponent(appComponent.chatSessionHolder());
    }

    @Override
    public MainPaymentsActivity activity() {
      // Returns the very activity passed to the builder, since InstanceFactory holds that one
      // instance.
      return activityProvider.get();
    }

    /**
     * Resolving the presenter here is what first creates the cached router, interactor, repository
     * and API, if they have not been built yet.
     */
    private MainPaymentsActivity injectMainPaymentsActivity(MainPaymentsActivity instance) {
      MainPaymentsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts the parent component's authHelper method to a Provider so factories can depend on it;
     * the other two nested providers do the same for workers and the local repository.
     */
    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final AppComponent appComponent;

      AuthHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authHelper());
      }
    }

    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final AppComponent appComponent;

      WorkersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxWorkers get() {
        return Preconditions.checkNotNullFromComponent(appComponent.workers());
      }
    }

    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final AppComponent appComponent;

      LocalRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocalRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
      }
    }
  }
}
