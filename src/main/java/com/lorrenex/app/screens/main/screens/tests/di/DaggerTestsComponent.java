/*
 * Assembles the graph that gives TestsActivity its presenter. The builder requires the activity
 * and an AppComponent and defaults the TestsModule. The component chains memoized providers:
 * AuthHelper feeds the API, the API feeds the repository, and the repository plus LocalRepository,
 * AuthHelper and RxWorkers feed the interactor. The activity feeds the router, and the interactor,
 * router and LocalRepository feed the presenter. It also exposes the activity it was built for and
 * the RxWorkers from AppComponent.
 */
package com.lorrenex.app.screens.main.screens.tests.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.main.screens.tests.TestsActivity;
import com.lorrenex.app.screens.main.screens.tests.TestsActivity_MembersInjector;
import com.lorrenex.app.screens.main.screens.tests.TestsPresenter;
import com.lorrenex.app.screens.main.screens.tests.data.TestsRepository;
import com.lorrenex.app.screens.main.screens.tests.domain.TestsInteractor;
import com.lorrenex.app.screens.main.screens.tests.rest.TestsApi;
import com.lorrenex.app.screens.main.screens.tests.router.TestsRouter;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTestsComponent {
  private DaggerTestsComponent() {
  }

  // Callers see only the TestsComponent.Builder interface, because the class that implements it is
  // private.
  public static TestsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TestsComponent.Builder {
    private TestsActivity activity;

    private AppComponent appComponent;

    private TestsModule testsModule;

    @Override
    public Builder activity(TestsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder plus(TestsModule testsModule) {
      this.testsModule = Preconditions.checkNotNull(testsModule);
      return this;
    }

    /**
     * Both required values are checked first, and a missing one throws IllegalStateException
     * before any default module is made.
     */
    @Override
    public TestsComponent build() {
      Preconditions.checkBuilderRequirement(activity, TestsActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      if (testsModule == null) {
        this.testsModule = new TestsModule();
      }
      return new TestsComponentImpl(testsModule, appComponent, activity);
    }
  }

  private static final class TestsComponentImpl implements TestsComponent {
    private final TestsComponentImpl testsComponentImpl = this;

    private final TestsActivity activity;

    private final AppComponent appComponent;

    private Provider<TestsApi> apiProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<TestsRepository> repositoryProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<TestsInteractor> interactorProvider;

    private Provider<TestsActivity> activityProvider;

    private Provider<TestsRouter> routerProvider;

    private Provider<TestsPresenter> presenterProvider;

    private TestsComponentImpl(TestsModule testsModuleParam, AppComponent appComponentParam,
        TestsActivity activityParam) {
      this.activity = activityParam;
      this.appComponent = appComponentParam;
      initialize(testsModuleParam, appComponentParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TestsModule testsModuleParam, final AppComponent appComponentParam,
        final TestsActivity activityParam) {
      // Each line uses only providers assigned above it. For example, the first presenter.get()
      // calls interactor.get(), which calls repository.get(), which calls api.get(), which reads
      // AppComponent.authHelper().
      this.authHelperProvider = new AuthHelperProvider(appComponentParam);
      // The API is memoized, so AppComponent.authHelper() is read for it only once.
      this.apiProvider = DoubleCheck.provider(TestsModule_ApiFactory.create(testsModuleParam, authHelperProvider));
      this.repositoryProvider = DoubleCheck.provider(TestsModule_RepositoryFactory.create(testsModuleParam, apiProvider));
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
      this.workersProvider = new WorkersProvider(appComponentParam);
      // authHelperProvider is not memoized, so the interactor triggers a second, separate read of
      // AppComponent.authHelper() from the one the API made.
      this.interactorProvider = DoubleCheck.provider(TestsModule_InteractorFactory.create(testsModuleParam, repositoryProvider, localRepositoryProvider, authHelperProvider, workersProvider));
      // Wraps the builder's activity as a provider, and it was already checked for null in
      // build().
      this.activityProvider = InstanceFactory.create(activityParam);
      // The router is memoized, so it is bound to the activity given to the builder for the
      // component's whole life.
      this.routerProvider = DoubleCheck.provider(TestsModule_RouterFactory.create(testsModuleParam, activityProvider));
      this.presenterProvider = DoubleCheck.provider(TestsModule_PresenterFactory.create(testsModuleParam, interactorProvider, routerProvider, localRepositoryProvider));
    }

    @Override
    public void inject(TestsActivity activity) {
      injectTestsActivity(activity);
    }

    /**
     * Goes straight to AppComponent on each call rather than through workersProvider, and throws
     * NullPointerException if it returns null.
     */
    @Override
    public RxWorkers workers() {
      return Preconditions.checkNotNullFromComponent(appComponent.workers());
    }

    /**
     * The first injection builds the whole chain, and later injections reuse the same presenter.
     */
    private TestsActivity injectTestsActivity(TestsActivity instance) {
      TestsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public TestsActivity activity() {
      return activity;
    }

    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final AppComponent appComponent;

      AuthHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthHelper get() {
        // Asks AppComponent on every get() and rejects null, with no caching at this level.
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

    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final AppComponent appComponent;

      WorkersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxWorkers get() {
        // Same delegation as workers(), but used only as a dependency of the interactor.
        return Preconditions.checkNotNullFromComponent(appComponent.workers());
      }
    }
  }
}
