/*
 * Assembles the dependency graph for the main screen. The builder requires a MainActivity and the
 * app-wide component, accepts an optional MainModule, and build() passes all three to
 * MainComponentImpl. Its initialize step chains providers so the presenter receives a router built
 * from the activity, an interactor built from the local repository, chat repository and workers,
 * and the analytics manager. Router, interactor and presenter are created once per component.
 * Every other dependency, both inside the graph and from the exposed accessors, is looked up from
 * the app component on each request.
 */
package com.lorrenex.app.screens.main.di;

import com.lorrenex.app.App;
import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.main.MainActivity;
import com.lorrenex.app.screens.main.MainActivity_MembersInjector;
import com.lorrenex.app.screens.main.MainPresenter;
import com.lorrenex.app.screens.main.domain.MainInteractor;
import com.lorrenex.app.screens.main.router.MainRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;
import com.lorrenex.app.utils.chat.data.WebimRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MainComponent.Builder {
    private AppComponent appComponent;

    private MainModule mainModule;

    private MainActivity activity;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder plus(MainModule module) {
      this.mainModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder activity(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainComponent build() {
      // Either missing requirement makes build() throw IllegalStateException; the setters' null
      // checks already reject explicit nulls.
      Preconditions.checkBuilderRequirement(activity, MainActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A default MainModule is created whenever plus() was not called, so supplying a module is
      // optional.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new MainComponentImpl(mainModule, appComponent, activity);
    }
  }

  private static final class MainComponentImpl implements MainComponent {
    private final MainComponentImpl mainComponentImpl = this;

    private Provider<MainActivity> activityProvider;

    private Provider<MainRouter> routerProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<WebimRepository> webimRepositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<MainInteractor> interactorProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<MainPresenter> presenterProvider;

    private final AppComponent appComponent;

    private final MainActivity activity;

    private MainComponentImpl(MainModule mainModule, AppComponent appComponentParam,
        MainActivity activityParam) {
      this.appComponent = appComponentParam;
      this.activity = activityParam;
      initialize(mainModule, appComponentParam, activityParam);
    }

    /**
     * Each provider is built only after those it depends on, for example interactorProvider after
     * the three app-level providers above it; reordering would capture null references and fail on
     * the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModule, final AppComponent appComponentParam,
        final MainActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      // The router is built lazily on first get() from the builder's activity and then reused for
      // the life of this component.
      this.routerProvider = DoubleCheck.provider(MainModule_RouterFactory.create(mainModule, activityProvider));
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
      this.webimRepositoryProvider = new WebimRepositoryProvider(appComponentParam);
      this.workersProvider = new WorkersProvider(appComponentParam);
      // Memoizing the interactor means the three app-level lookups run once, when the presenter is
      // first created, rather than on every request.
      this.interactorProvider = DoubleCheck.provider(MainModule_InteractorFactory.create(mainModule, localRepositoryProvider, webimRepositoryProvider, workersProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponentParam);
      this.presenterProvider = DoubleCheck.provider(MainModule_PresenterFactory.create(mainModule, routerProvider, interactorProvider, analyticsManagerProvider));
    }

    /**
     * These accessors forward to the app component on each call and throw NullPointerException if
     * it returns null; they do not use the providers built in initialize.
     */
    @Override
    public App app() {
      return Preconditions.checkNotNullFromComponent(appComponent.app());
    }

    @Override
    public MainActivity activity() {
      return activity;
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
    public WebimRepository webimRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.webimRepository());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Repeated injections receive the same presenter because presenterProvider is memoized for
      // the component's lifetime.
      MainActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * The four nested providers below share one pattern: each holds the app component and queries
     * it again on every get(), with no caching, so reuse happens only where DoubleCheck wraps a
     * consumer.
     */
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

    /**
     * Supplies workers to the interactor factory; because the interactor is memoized, this is read
     * only once per component.
     */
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

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final AppComponent appComponent;

      AnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
      }
    }
  }
}
