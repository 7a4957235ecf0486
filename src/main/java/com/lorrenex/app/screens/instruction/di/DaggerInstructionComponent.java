/*
 * Builds the object graph for the instruction screen. The builder collects the activity, the
 * app-wide component and an optional module, and build() turns them into an
 * InstructionComponentImpl. That implementation wires providers in dependency order: the activity
 * feeds the router, and the router plus analytics feed the presenter. The presenter reaches the
 * activity when inject is called. Router and presenter are each created once per component on
 * first request, while analytics and workers are fetched from the app component on every call.
 */
package com.lorrenex.app.screens.instruction.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.instruction.InstructionActivity;
import com.lorrenex.app.screens.instruction.InstructionActivity_MembersInjector;
import com.lorrenex.app.screens.instruction.InstructionPresenter;
import com.lorrenex.app.screens.instruction.router.InstructionRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInstructionComponent {
  private DaggerInstructionComponent() {
  }

  public static InstructionComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements InstructionComponent.Builder {
    private AppComponent appComponent;

    private InstructionModule instructionModule;

    private InstructionActivity activity;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder plus(InstructionModule module) {
      this.instructionModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder activity(InstructionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public InstructionComponent build() {
      // build() throws IllegalStateException if activity or appComponent was never set; only the
      // module may be left out.
      Preconditions.checkBuilderRequirement(activity, InstructionActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Without a module passed through plus(), a default InstructionModule is created, so calling
      // plus() is optional.
      if (instructionModule == null) {
        this.instructionModule = new InstructionModule();
      }
      return new InstructionComponentImpl(instructionModule, appComponent, activity);
    }
  }

  private static final class InstructionComponentImpl implements InstructionComponent {
    private final InstructionComponentImpl instructionComponentImpl = this;

    private Provider<InstructionActivity> activityProvider;

    private Provider<InstructionRouter> routerProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<InstructionPresenter> presenterProvider;

    private final AppComponent appComponent;

    private final InstructionActivity activity;

    private InstructionComponentImpl(InstructionModule instructionModule,
        AppComponent appComponentParam, InstructionActivity activityParam) {
      this.activity = activityParam;
      this.appComponent = appComponentParam;
      initialize(instructionModule, appComponentParam, activityParam);
    }

    /**
     * Providers must be assigned in this order because each factory captures the providers created
     * on the lines above it; creating the presenter provider first would capture null router and
     * analytics providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InstructionModule instructionModule,
        final AppComponent appComponentParam, final InstructionActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      // DoubleCheck memoizes the factory, so the router is built lazily from the wrapped activity
      // on first get() and reused afterwards.
      this.routerProvider = DoubleCheck.provider(InstructionModule_RouterFactory.create(instructionModule, activityProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponentParam);
      this.presenterProvider = DoubleCheck.provider(InstructionModule_PresenterFactory.create(instructionModule, routerProvider, analyticsManagerProvider));
    }

    @Override
    public InstructionActivity activity() {
      return activity;
    }

    @Override
    public void inject(InstructionActivity activity) {
      injectInstructionActivity(activity);
    }

    @Override
    public RxWorkers workers() {
      return Preconditions.checkNotNullFromComponent(appComponent.workers());
    }

    private InstructionActivity injectInstructionActivity(
        InstructionActivity instance) {
      // The presenter comes from the memoized provider, so every injection on this component
      // receives the same instance, built around the builder's activity rather than the instance
      // passed here.
      InstructionActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Looks up the analytics manager from the app component on each get() without caching,
     * throwing NullPointerException if it returns null.
     */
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
