/*
 * Builds the object graph for the More screen. The Builder takes an optional MoreModule and a
 * required MainComponent, and build() returns a component that wires the module's api, repository,
 * interactor and presenter factories to services fetched from MainComponent. Data flows from
 * AuthHelper into the api, from the api into the repository, from these plus local storage and
 * workers into the interactor, and from the interactor plus analytics into the presenter. Objects
 * made by the module are cached once per component, while MainComponent lookups repeat on every
 * request. inject(MoreFragment) is the one entry point.
 */
package com.lorrenex.app.screens.main.screens.more.main.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.more.main.MoreFragment;
import com.lorrenex.app.screens.main.screens.more.main.MoreFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.more.main.MorePresenter;
import com.lorrenex.app.screens.main.screens.more.main.data.MoreRepository;
import com.lorrenex.app.screens.main.screens.more.main.domain.MoreInteractor;
import com.lorrenex.app.screens.main.screens.more.main.rest.MoreApi;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreComponent {
  private DaggerMoreComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MoreModule moreModule;

    private MainComponent mainComponent;

    private Builder() {}

    public Builder moreModule(MoreModule moreModule) {
      // Passing null throws a NullPointerException at once instead of falling back to the default
      // module.
      this.moreModule = Preconditions.checkNotNull(moreModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public MoreComponent build() {
      // Without an explicit module, a new MoreModule is used, and every provider method runs
      // against that fresh instance.
      if (moreModule == null) {
        this.moreModule = new MoreModule();
      }
      // MainComponent has no default, so build() throws IllegalStateException if mainComponent()
      // was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new MoreComponentImpl(moreModule, mainComponent);
    }
  }

  private static final class MoreComponentImpl implements MoreComponent {
    private final MoreComponentImpl moreComponentImpl = this;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<MoreApi> apiProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<MoreRepository> repositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<MoreInteractor> interactorProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<MorePresenter> presenterProvider;

    private MoreComponentImpl(MoreModule moreModuleParam, MainComponent mainComponentParam) {
      initialize(moreModuleParam, mainComponentParam);

    }

    private void initialize(final MoreModule moreModuleParam,
        final MainComponent mainComponentParam) {
      // Order matters here: each factory captures the provider fields as they stand when it is
      // created. A dependency must therefore be assigned before the factory that uses it, or that
      // factory would hold null and fail on its first get().
      this.localRepositoryProvider = new LocalRepositoryProvider(mainComponentParam);
      this.authHelperProvider = new AuthHelperProvider(mainComponentParam);
      // DoubleCheck caches the first result, so each object made by the module is built once per
      // component and shared. For example, the interactor and the presenter built from it see the
      // same repository.
      this.apiProvider = DoubleCheck.provider(MoreModule_ApiFactory.create(moreModuleParam, authHelperProvider));
      this.repositoryProvider = DoubleCheck.provider(MoreModule_RepositoryFactory.create(moreModuleParam, apiProvider));
      this.workersProvider = new WorkersProvider(mainComponentParam);
      this.interactorProvider = DoubleCheck.provider(MoreModule_InteractorFactory.create(moreModuleParam, localRepositoryProvider, authHelperProvider, repositoryProvider, workersProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(mainComponentParam);
      this.presenterProvider = DoubleCheck.provider(MoreModule_PresenterFactory.create(moreModuleParam, interactorProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      // Because presenterProvider is cached, every fragment injected by this component receives
      // the same presenter instance.
      MoreFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts a MainComponent method to a Provider without caching. get() calls localRepository()
     * each time and throws NullPointerException if it returns null, and the three classes below
     * follow the same pattern.
     */
    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final MainComponent mainComponent;

      LocalRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LocalRepository get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.localRepository());
      }
    }

    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final MainComponent mainComponent;

      AuthHelperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.authHelper());
      }
    }

    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final MainComponent mainComponent;

      WorkersProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public RxWorkers get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.workers());
      }
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final MainComponent mainComponent;

      AnalyticsManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.analyticsManager());
      }
    }
  }
}
