/*
 * Wires the connect-device screen: a builder collects a ConnectDeviceModule and a required
 * MeasurementComponent, and the component implementation builds a chain of providers from them.
 * Small adapter providers read the repository, the workers and the analytics manager from the
 * MeasurementComponent. The module makes the interactor from the repository and the workers, then
 * makes the presenter from the interactor and the analytics manager. Both the interactor and the
 * presenter providers are wrapped in DoubleCheck, so each component instance creates at most one
 * of each, and inject hands that single presenter to every fragment passed in.
 */
package com.lorrenex.app.screens.measurement.screens.connect.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.measurement.di.MeasurementComponent;
import com.lorrenex.app.screens.measurement.screens.connect.ConnectDeviceFragment;
import com.lorrenex.app.screens.measurement.screens.connect.ConnectDeviceFragment_MembersInjector;
import com.lorrenex.app.screens.measurement.screens.connect.ConnectDevicePresenter;
import com.lorrenex.app.screens.measurement.screens.connect.domain.ConnectDeviceInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConnectDeviceComponent {
  private DaggerConnectDeviceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConnectDeviceModule connectDeviceModule;

    private MeasurementComponent measurementComponent;

    private Builder() {
    }

    /**
     * This setter is optional: if it is never called, build falls back to a module made with its
     * no-argument constructor, and passing null throws at once.
     */
    public Builder connectDeviceModule(ConnectDeviceModule connectDeviceModule) {
      this.connectDeviceModule = Preconditions.checkNotNull(connectDeviceModule);
      return this;
    }

    /**
     * This setter is required: build throws an IllegalStateException if it was never called.
     */
    public Builder measurementComponent(MeasurementComponent measurementComponent) {
      this.measurementComponent = Preconditions.checkNotNull(measurementComponent);
      return this;
    }

    /**
     * Each call creates a new component with its own DoubleCheck caches, so two builds yield two
     * different presenters and interactors.
     */
    public ConnectDeviceComponent build() {
      if (connectDeviceModule == null) {
        this.connectDeviceModule = new ConnectDeviceModule();
      }
      Preconditions.checkBuilderRequirement(measurementComponent, MeasurementComponent.class);
      return new ConnectDeviceComponentImpl(connectDeviceModule, measurementComponent);
    }
  }

  private static final class ConnectDeviceComponentImpl implements ConnectDeviceComponent {
    private final ConnectDeviceComponentImpl connectDeviceComponentImpl = this;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<ConnectDeviceInteractor> interactorProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<ConnectDevicePresenter> presenterProvider;

    private ConnectDeviceComponentImpl(ConnectDeviceModule connectDeviceModuleParam,
        MeasurementComponent measurementComponent) {

      initialize(connectDeviceModuleParam, measurementComponent);
    }

    private void initialize(final ConnectDeviceModule connectDeviceModuleParam,
        final MeasurementComponent measurementComponent) {
      this.localRepositoryProvider = new LocalRepositoryProvider(measurementComponent);
      this.workersProvider = new WorkersProvider(measurementComponent);
      // The order matters because the factory captures the repository and workers provider
      // references at create time, so both must already be assigned. DoubleCheck then keeps the
      // first interactor and returns it on every later get.
      this.interactorProvider = DoubleCheck.provider(ConnectDeviceModule_InteractorFactory.create(connectDeviceModuleParam, localRepositoryProvider, workersProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(measurementComponent);
      // The presenter factory receives the cached interactor provider, so the presenter uses the
      // one interactor held by this component.
      this.presenterProvider = DoubleCheck.provider(ConnectDeviceModule_PresenterFactory.create(connectDeviceModuleParam, interactorProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(ConnectDeviceFragment connectDeviceFragment) {
      injectConnectDeviceFragment(connectDeviceFragment);
    }

    private ConnectDeviceFragment injectConnectDeviceFragment(
        ConnectDeviceFragment instance) {
      // Every fragment injected through this component receives the same cached presenter object.
      ConnectDeviceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * This adapter and the two below it ask the MeasurementComponent again on every get without
     * caching, and they throw a NullPointerException if it returns null.
     */
    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final MeasurementComponent measurementComponent;

      LocalRepositoryProvider(MeasurementComponent measurementComponent) {
        this.measurementComponent = measurementComponent;
      }

      @Override
      public LocalRepository get() {
        return Preconditions.checkNotNullFromComponent(measurementComponent.localRepository());
      }
    }

    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final MeasurementComponent measurementComponent;

      WorkersProvider(MeasurementComponent measurementComponent) {
        this.measurementComponent = measurementComponent;
      }

      @Override
      public RxWorkers get() {
        return Preconditions.checkNotNullFromComponent(measurementComponent.workers());
      }
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final MeasurementComponent measurementComponent;

      AnalyticsManagerProvider(MeasurementComponent measurementComponent) {
        this.measurementComponent = measurementComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(measurementComponent.analyticsManager());
      }
    }
  }
}
