/*
 * Builds the registration screen's object graph. The builder collects the app-level component, the
 * activity and an optional module. build then hands them to the implementation, which chains
 * providers from the API through the repository and interactor up to the presenter. inject pulls
 * the presenter from that chain and stores it in the activity. Objects taken from AppComponent are
 * fetched again on every request, while the screen's own objects are cached once per component
 * instance.
 */
package com.lorrenex.app.screens.registration.di;

import com.lorrenex.app.App;
import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.registration.RegistrationActivity;
import com.lorrenex.app.screens.registration.RegistrationActivity_MembersInjector;
import com.lorrenex.app.screens.registration.RegistrationPresenter;
import com.lorrenex.app.screens.registration.data.RegistrationRepository;
import com.lorrenex.app.screens.registration.domain.RegistrationInteractor;
import com.lorrenex.app.screens.registration.rest.RegistrationApi;
import com.lorrenex.app.screens.registration.router.RegistrationRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;
import com.lorrenex.app.utils.chat.data.WebimRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistrationComponent {
  private DaggerRegistrationComponent() {
  }

  /**
   * Each call returns a new, independent builder, so separate screens get separate graphs.
   */
  public static RegistrationComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements RegistrationComponent.Builder {
    private AppComponent appComponent;

    private RegistrationActivity activity;

    private RegistrationModule registrationModule;

    @Override
    public Builder appComponent(AppComponent component) {
      // Each setter rejects null at once with a NullPointerException, so a bad argument fails here
      // and not later inside build.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder activity(RegistrationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder plus(RegistrationModule registrationModule) {
      // Calling plus is optional; if it is never called, build creates a default
      // RegistrationModule.
      this.registrationModule = Preconditions.checkNotNull(registrationModule);
      return this;
    }

    @Override
    public RegistrationComponent build() {
      // Each check throws IllegalStateException naming the missing type. Activity is checked
      // first, so if neither value was set the error names RegistrationActivity.
      Preconditions.checkBuilderRequirement(activity, RegistrationActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      return new RegistrationComponentImpl(registrationModule, appComponent, activity);
    }
  }

  private static final class RegistrationComponentImpl implements RegistrationComponent {
    private final AppComponent appComponent;

    private final RegistrationActivity activity;

    private final RegistrationComponentImpl registrationComponentImpl = this;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<RegistrationApi> apiProvider;

    private Provider<RegistrationRepository> repositoryProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<WebimRepository> webimRepositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<RegistrationActivity> activityProvider;

    private Provider<RegistrationInteractor> interactorProvider;

    private Provider<RegistrationRouter> routerProvider;

    private Provider<RegistrationPresenter> presenterProvider;

    /**
     * The AppComponent and activity are kept in fields so the forwarding methods and activity()
     * can return them after initialize has wired the providers.
     */
    private RegistrationComponentImpl(RegistrationModule registrationModule,
        AppComponent appComponentParam, RegistrationActivity activityParam) {
      this.appComponent = appComponentParam;
      this.activity = activityParam;
      initialize(registrationModule, appComponentParam, activityParam);
    }

    private void initialize(final RegistrationModule registrationModule,
        final AppComponent appComponentParam, final RegistrationActivity activityParam) {
      // Order matters here: each create call captures the provider object held at that moment.
      // Moving a line above the provider it depends on would pass in null, which then fails on the
      // first get.
      this.authHelperProvider = new AuthHelperProvider(appComponentParam);
      // DoubleCheck caches the first result, so this component builds at most one RegistrationApi,
      // using the AuthHelper returned on that first request.
      this.apiProvider = DoubleCheck.provider(RegistrationModule_ApiFactory.create(registrationModule, authHelperProvider));
      this.repositoryProvider = DoubleCheck.provider(RegistrationModule_RepositoryFactory.create(registrationModule, apiProvider));
      // These AppComponent-backed providers are not cached, so each get asks AppComponent again.
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
      this.webimRepositoryProvider = new WebimRepositoryProvider(appComponentParam);
      this.workersProvider = new WorkersProvider(appComponentParam);
      // Wraps the activity as a provider that always returns the same instance; both the
      // interactor and the router receive it.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.interactorProvider = DoubleCheck.provider(RegistrationModule_InteractorFactory.create(registrationModule, repositoryProvider, localRepositoryProvider, webimRepositoryProvider, authHelperProvider, workersProvider, activityProvider));
      this.routerProvider = DoubleCheck.provider(RegistrationModule_RouterFactory.create(registrationModule, activityProvider));
      // The presenter is cached, and so are the router and interactor it receives, so repeated
      // injections get the same presenter built over the same collaborators.
      this.presenterProvider = DoubleCheck.provider(RegistrationModule_PresenterFactory.create(registrationModule, routerProvider, interactorProvider));
    }

    @Override
    public App app() {
      // Each forwarding method throws NullPointerException if AppComponent returns null for that
      // object.
      return Preconditions.checkNotNullFromComponent(appComponent.app());
    }

    @Override
    public RxWorkers workers() {
      return Preconditions.checkNotNullFromComponent(appComponent.workers());
    }

    @Override
    public LocalRepository localRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
    }

    @Override
    public AnalyticsManager analyticsManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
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
    public void inject(RegistrationActivity registrationActivity) {
      injectRegistrationActivity(registrationActivity);
    }

    @Override
    public RegistrationActivity activity() {
      return activity;
    }

    /**
     * The first presenterProvider.get builds the whole chain: API, repository, interactor, router,
     * then presenter. Later injections through this component reuse the cached presenter.
     */
    private RegistrationActivity injectRegistrationActivity(
        RegistrationActivity instance) {
      RegistrationActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts an AppComponent accessor to the Provider interface so the module factories can accept
     * it; the same pattern holds for the three classes below.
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

    private static final class WebimRepositoryProvider implements Provider<WebimRepository> {
      private final AppComponent appComponent;

      WebimRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public WebimRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.webimRepository());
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
  }
}
