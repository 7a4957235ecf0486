/*
 * Wires the process screen: the builder takes an optional ProcessModule and a required
 * MeasurementComponent. The component then builds a presenter from the module, using an interactor
 * that the module also makes. Both are cached per component by DoubleCheck, so every fragment
 * injected through one component receives the same presenter.
 */
package com.lorrenex.app.screens.measurement.screens.process.di;

import com.lorrenex.app.screens.measurement.di.MeasurementComponent;
import com.lorrenex.app.screens.measurement.screens.process.ProcessFragment;
import com.lorrenex.app.screens.measurement.screens.process.ProcessFragment_MembersInjector;
import com.lorrenex.app.screens.measurement.screens.process.ProcessPresenter;
import com.lorrenex.app.screens.measurement.screens.process.domain.ProcessInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProcessComponent {
  private DaggerProcessComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProcessModule processModule;

    private MeasurementComponent measurementComponent;

    private Builder() {
    }

    public Builder processModule(ProcessModule processModule) {
      this.processModule = Preconditions.checkNotNull(processModule);
      return this;
    }

    public Builder measurementComponent(MeasurementComponent measurementComponent) {
      this.measurementComponent = Preconditions.checkNotNull(measurementComponent);
      return this;
    }

    public ProcessComponent build() {
      // Without a supplied module, a default-constructed one is used.
      if (processModule == null) {
        this.processModule = new ProcessModule();
      }
      // build throws an IllegalStateException if measurementComponent was never set.
      Preconditions.checkBuilderRequirement(measurementComponent, MeasurementComponent.class);
      return new ProcessComponentImpl(processModule, measurementComponent);
    }
  }

  private static final class ProcessComponentImpl implements ProcessComponent {
    private final ProcessComponentImpl processComponentImpl = this;

    private Provider<ProcessInteractor> interactorProvider;

    private Provider<ProcessPresenter> presenterProvider;

    private ProcessComponentImpl(ProcessModule processModuleParam,
        MeasurementComponent measurementComponent) {

      initialize(processModuleParam, measurementComponent);
    }

    private void initialize(final ProcessModule processModuleParam,
        final MeasurementComponent measurementComponent) {
      // The interactor provider is assigned first because the presenter factory below captures it.
      // DoubleCheck keeps a single interactor for the component's lifetime.
      this.interactorProvider = DoubleCheck.provider(ProcessModule_InteractorFactory.create(processModuleParam));
      this.presenterProvider = DoubleCheck.provider(ProcessModule_PresenterFactory.create(processModuleParam, interactorProvider));
    }

    @Override
    public void inject(ProcessFragment processFragment) {
      injectProcessFragment(processFragment);
    }

    private ProcessFragment injectProcessFragment(ProcessFragment instance) {
      // Returns the cached presenter, which is the same object for every fragment injected here.
      ProcessFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }
}
