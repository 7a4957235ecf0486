/*
 * Builds the dependency graph for the payment details screen. A builder takes the activity, the
 * AppComponent and an optional module. The component then chains an AuthHelper into an API, the
 * API into a repository, and the repository together with workers, local storage, auth helper and
 * activity into an interactor, which feeds the presenter along with a router. It also re-exposes
 * the workers, local repository, auth helper and chat session holder from the AppComponent. API,
 * repository, interactor, router and presenter are each created once per component, on first use.
 */
package com.lorrenex.app.screens.payments.details.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity;
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity_MembersInjector;
import com.lorrenex.app.screens.payments.details.PaymentsDetailsPresenter;
import com.lorrenex.app.screens.payments.details.data.PaymentDetailsRepository;
import com.lorrenex.app.screens.payments.details.domain.PaymentsDetailsInteractor;
import com.lorrenex.app.screens.payments.details.rest.PaymentDetailsApi;
import com.lorrenex.app.screens.payments.details.router.PaymentDetailsRouter;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPaymentsDetailsComponent {
  private DaggerPaymentsDetailsComponent() {}

  public static PaymentsDetailsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PaymentsDetailsComponent.Builder {
    private PaymentsDetailsModule paymentsDetailsModule;

    private AppComponent appComponent;

    private PaymentsDetailsActivity activity;

    private Builder() {}

    @Override
    public PaymentsDetailsComponent build() {
      // build() throws IllegalStateException unless both activity() and appComponent() were called
      // first; the module alone may be left out.
      Preconditions.checkBuilderRequirement(activity, PaymentsDetailsActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      if (paymentsDetailsModule == null) {
        // The default module is created with its no-argument constructor whenever plus() was not
        // called.
        this.paymentsDetailsModule = new PaymentsDetailsModule();
      }
      return new PaymentsDetailsComponentImpl(paymentsDetailsModule, appComponent, activity);
    }

    @Override
    public Builder plus(PaymentsDetailsModule paymentsDetailsModule) {
      // A null module, AppComponent or activity is rejected here with a NullPointerException, not
      // later in build().
      this.paymentsDetailsModule = Preconditions.checkNotNull(paymentsDetailsModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(PaymentsDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  private static final class PaymentsDetailsComponentImpl implements PaymentsDetailsComponent {
    /**
     * Self-reference stored as a field; none of the shown methods use it.
     */
    private final PaymentsDetailsComponentImpl paymentsDetailsComponentImpl = this;

    private final AppComponent appComponent;

    private final PaymentsDetailsActivity activity;

    private Provider<PaymentsDetailsActivity> activityProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<PaymentDetailsApi> apiProvider;

    private Provider<PaymentDetailsRepository> repositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<PaymentsDetailsInteractor> interactorProvider;

    private Provider<PaymentDetailsRouter> routerProvider;

    private Provider<PaymentsDetailsPresenter> presenterProvider;

    private PaymentsDetailsComponentImpl(PaymentsDetailsModule paymentsDetailsModuleParam, AppComponent appComponentParam, PaymentsDetailsActivity activityParam) {
      this.appComponent = appComponentParam;
      this.activity = activityParam;
      initialize(paymentsDetailsModuleParam, appComponentParam, activityParam);
    }

    /**
     * Assignment order follows the dependency chain: auth helper, then API, then repository, then
     * the interactor's other inputs. Each factory keeps the Provider reference it receives, so
     * using a field before it is assigned would embed null and fail on get().
     */
    private void initialize(final PaymentsDetailsModule paymentsDetailsModuleParam, final AppComponent appComponentParam, final PaymentsDetailsActivity activityParam) {
      // One AuthHelper provider is shared by the API factory and the interactor factory. It is not
      // cached, so each of them asks the AppComponent separately.
      this.authHelperProvider = new AuthHelperProvider(appComponentParam);
      this.apiProvider = DoubleCheck.provider(PaymentsDetailsModule_ApiFactory.create(paymentsDetailsModuleParam, authHelperProvider));
      // The repository wraps the cached API, so both the repository and the API are single
      // instances within this component.
      this.repositoryProvider = DoubleCheck.provider(PaymentsDetailsModule_RepositoryFactory.create(paymentsDetailsModuleParam, apiProvider));
      this.workersProvider = new WorkersProvider(appComponentParam);
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
      // The activity is wrapped as a constant provider so the interactor and the router can both
      // receive it as a Provider.
      this.activityProvider = InstanceFactory.create(activityParam);
      // Six inputs, resolved only on the first get(): the cached repository, workers, auth helper,
      // local repository and the activity.
      this.interactorProvider = DoubleCheck.provider(PaymentsDetailsModule_InteractorFactory.create(paymentsDetailsModuleParam, repositoryProvider, workersProvider, authHelperProvider, localRepositoryProvider, activityProvider));
      this.routerProvider = DoubleCheck.provider(PaymentsDetailsModule_RouterFactory.create(paymentsDetailsModuleParam, activityProvider));
      // The presenter is cached, so repeated inject() calls on one component share a single
      // presenter, interactor and router.
      this.presenterProvider = DoubleCheck.provider(PaymentsDetailsModule_PresenterFactory.create(paymentsDetailsModuleParam, interactorProvider, routerProvider));
    }

    @Override
    public void inject(PaymentsDetailsActivity activity) {
      injectPaymentsDetailsActivity(activity);
    }

    @Override
    public RxWorkers workers() {
      // Each accessor below forwards to the AppComponent on every call, turning a null result into
      // a NullPointerException with the message shown.
      return Preconditions.checkNotNull(appComponent.workers(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LocalRepository localRepository() {
      return Preconditions.checkNotNull(appComponent.localRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AuthHelper authHelper() {
      return Preconditions.checkNotNull(appComponent.authHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ChatSessionHolder chatSessionHolder() {
      return Preconditions.checkNotNull(appComponent.chatSessionHolder(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentsDetailsActivity activity() {
      return activity;
    }

    private PaymentsDetailsActivity injectPaymentsDetailsActivity(PaymentsDetailsActivity instance) {
      // The first call here triggers the whole chain from the auth helper down to the presenter;
      // later calls reuse the cached presenter.
      PaymentsDetailsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts the AppComponent's authHelper() to Provider form; each get() calls the AppComponent
     * again.
     */
    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final AppComponent appComponent;

      AuthHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNull(appComponent.authHelper(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Adapts the AppComponent's workers() to Provider form for the interactor factory.
     */
    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final AppComponent appComponent;

      WorkersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxWorkers get() {
        return Preconditions.checkNotNull(appComponent.workers(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Adapts the AppComponent's localRepository() to Provider form for the interactor factory.
     */
    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final AppComponent appComponent;

      LocalRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocalRepository get() {
        return Preconditions.checkNotNull(appComponent.localRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
