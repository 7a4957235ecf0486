/*
 * Builds the object graph for the measurement history screen: a Builder collects a
 * MeasurementHistoryModule and a MainComponent, and build() yields a component whose initialize
 * wires providers in dependency order. AuthHelper, LocalRepository, RxWorkers and AnalyticsManager
 * are read from MainComponent on each request. The api, repository, interactor and presenter come
 * from module factories wrapped in DoubleCheck, so each is created once per component. inject()
 * hands the cached presenter to a fragment.
 */
package com.lorrenex.app.screens.main.screens.measurements.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryFragment;
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryPresenter;
import com.lorrenex.app.screens.main.screens.measurements.data.MeasurementHistoryRepository;
import com.lorrenex.app.screens.main.screens.measurements.domain.MeasurementHistoryInteractor;
import com.lorrenex.app.screens.main.screens.measurements.rest.MeasurementHistoryApi;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeasurementHistoryComponent {
  private DaggerMeasurementHistoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MeasurementHistoryModule measurementHistoryModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder measurementHistoryModule(MeasurementHistoryModule measurementHistoryModule) {
      // checkNotNull throws NullPointerException at once on null, so a null module never reaches
      // build(); leaving this setter uncalled is what yields the default module.
      this.measurementHistoryModule = Preconditions.checkNotNull(measurementHistoryModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public MeasurementHistoryComponent build() {
      // The module has a no-arg constructor, so supplying it is optional; only mainComponent is
      // required.
      if (measurementHistoryModule == null) {
        this.measurementHistoryModule = new MeasurementHistoryModule();
      }
      // Throws IllegalStateException if mainComponent() was never called, since four of the
      // providers read from it.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new MeasurementHistoryComponentImpl(measurementHistoryModule, mainComponent);
    }
  }

  private static final class MeasurementHistoryComponentImpl implements MeasurementHistoryComponent {
    private final MeasurementHistoryComponentImpl measurementHistoryComponentImpl = this;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<MeasurementHistoryApi> apiProvider;

    private Provider<MeasurementHistoryRepository> repositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<MeasurementHistoryInteractor> interactorProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<MeasurementHistoryPresenter> presenterProvider;

    private MeasurementHistoryComponentImpl(MeasurementHistoryModule measurementHistoryModule,
        MainComponent mainComponentParam) {

      initialize(measurementHistoryModule, mainComponentParam);

    }

    /**
     * Order matters: each provider must be assigned before a later factory captures it, e.g.
     * apiProvider before repositoryProvider, which takes it as an argument, and repositoryProvider
     * before interactorProvider; swapping lines would hand null providers to the factories.
     */
    private void initialize(final MeasurementHistoryModule measurementHistoryModule,
        final MainComponent mainComponentParam) {
      // These MainComponent adapters are not wrapped in DoubleCheck, so each get() calls back into
      // MainComponent and any caching is up to MainComponent.
      this.authHelperProvider = new AuthHelperProvider(mainComponentParam);
      this.localRepositoryProvider = new LocalRepositoryProvider(mainComponentParam);
      // DoubleCheck.provider memoizes: the first get() runs the factory and later calls return
      // that same api, so everything in this component shares one api.
      this.apiProvider = DoubleCheck.provider(MeasurementHistoryModule_ApiFactory.create(measurementHistoryModule, authHelperProvider));
      this.repositoryProvider = DoubleCheck.provider(MeasurementHistoryModule_RepositoryFactory.create(measurementHistoryModule, apiProvider));
      this.workersProvider = new WorkersProvider(mainComponentParam);
      this.interactorProvider = DoubleCheck.provider(MeasurementHistoryModule_InteractorFactory.create(measurementHistoryModule, authHelperProvider, localRepositoryProvider, repositoryProvider, workersProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(mainComponentParam);
      // The presenter is cached too, so every fragment injected by this component receives the
      // same presenter instance.
      this.presenterProvider = DoubleCheck.provider(MeasurementHistoryModule_PresenterFactory.create(measurementHistoryModule, interactorProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(MeasurementHistoryFragment measurementHistoryFragment) {
      injectMeasurementHistoryFragment(measurementHistoryFragment);
    }

    private MeasurementHistoryFragment injectMeasurementHistoryFragment(
        MeasurementHistoryFragment instance) {
      // Uses the static injector directly instead of building a
      // MeasurementHistoryFragment_MembersInjector instance.
      MeasurementHistoryFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final MainComponent mainComponent;

      AuthHelperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AuthHelper get() {
        // Throws NullPointerException when MainComponent.authHelper() returns null, so a null
        // never reaches the api or interactor factories.
        return Preconditions.checkNotNullFromComponent(mainComponent.authHelper());
      }
    }

    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final MainComponent mainComponent;

      LocalRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LocalRepository get() {
        // Same null check; the interactor factory receives this value.
        return Preconditions.checkNotNullFromComponent(mainComponent.localRepository());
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
