/*
 * Assembles the application's object graph: the builder collects the App and an optional
 * AppModule, and the component wires module factories into providers once, at construction. Every
 * provider except the App one is wrapped in DoubleCheck, so each object is created on first
 * request and then reused for the component's lifetime. Accessor methods hand out these objects,
 * and the inject methods push them into App, AnalyticsManager and EngyFirebaseMessagingService
 * instances created outside the graph.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.App;
import com.lorrenex.app.App_MembersInjector;
import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.utils.analytics.AmplitudeAnalytics;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.analytics.AnalyticsManager_MembersInjector;
import com.lorrenex.app.utils.analytics.FacebookAnalytics;
import com.lorrenex.app.utils.analytics.FirebaseAnalytics;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;
import com.lorrenex.app.utils.chat.data.WebimRepository;
import com.lorrenex.app.utils.chat.di.WebimModule;
import com.lorrenex.app.utils.chat.di.WebimModule_ChatSessionHolderFactory;
import com.lorrenex.app.utils.chat.di.WebimModule_WebimRepositoryFactory;
import com.lorrenex.app.utils.chat.di.WebimModule_WebimVisitorInfoApiFactory;
import com.lorrenex.app.utils.chat.rest.WebimVisitorInfoApi;
import com.lorrenex.app.utils.fcm.EngyFirebaseMessagingService;
import com.lorrenex.app.utils.fcm.EngyFirebaseMessagingService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private App context;

    @Override
    public Builder context(App app) {
      this.context = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder plus(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if context was never called, because every provider needing
      // the App would otherwise hold null.
      Preconditions.checkBuilderRequirement(context, App.class);
      // plus is optional: without it a fresh default AppModule is used.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The analytics and chat modules cannot be supplied through the builder, so each component
      // gets new instances of both.
      return new AppComponentImpl(appModule, new AnalyticsModule(), new WebimModule(), context);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Provider fields are set once in initialize; factories created later capture these
     * references, so each must be assigned before it is passed on.
     */
    private Provider<App> contextProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<ChatSessionHolder> chatSessionHolderProvider;

    private Provider<WebimRepository> webimRepositoryProvider;

    private Provider<WebimVisitorInfoApi> webimVisitorInfoApiProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<FacebookAnalytics> facebookAnalyticsProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private final App context;

    private AppComponentImpl(
        AppModule appModule, AnalyticsModule analyticsModule, WebimModule webimModule, App context) {

      this.context = context;

      initialize(appModule, analyticsModule, webimModule, context);
    }

    private void initialize(
        final AppModule appModule,
        final AnalyticsModule analyticsModule,
        final WebimModule webimModule,
        App context) {
      // InstanceFactory returns the given App on every get; it needs no DoubleCheck because
      // nothing is constructed.
      this.contextProvider = InstanceFactory.create(context);

      // DoubleCheck makes the first get call the module and every later get return that same
      // repository.
      this.localRepositoryProvider = DoubleCheck.provider(AppModule_LocalRepositoryFactory.create(appModule));

      // Assigned before the nested chain below because the auth helper factory captures this
      // provider at creation; with the order swapped it would capture null.
      this.chatSessionHolderProvider =
          DoubleCheck.provider(
              WebimModule_ChatSessionHolderFactory.create(webimModule, contextProvider));

      // Innermost expressions run first: authHelperProvider is assigned, then passed to the
      // visitor info API factory, whose provider is assigned and passed to the repository factory
      // with the repository and session holder providers. Resolving webimRepository can thus
      // create the API and auth helper first, each cached by its own DoubleCheck.
      this.webimRepositoryProvider = DoubleCheck.provider(WebimModule_WebimRepositoryFactory.create(webimModule,
          webimVisitorInfoApiProvider =
              DoubleCheck.provider(
                  WebimModule_WebimVisitorInfoApiFactory.create(webimModule,
                      authHelperProvider =
                          DoubleCheck.provider(
                              AppModule_AuthHelperFactory.create(
                                  appModule,
                                  contextProvider,
                                  localRepositoryProvider,
                                      chatSessionHolderProvider)))),
          localRepositoryProvider, chatSessionHolderProvider));

      // The three analytics services are single instances per component, each created from the App
      // on first request.
      this.facebookAnalyticsProvider =
          DoubleCheck.provider(
              AnalyticsModule_FacebookAnalyticsFactory.create(
                  analyticsModule, contextProvider));

      this.firebaseAnalyticsProvider =
          DoubleCheck.provider(
              AnalyticsModule_FirebaseAnalyticsFactory.create(
                  analyticsModule, contextProvider));

      this.amplitudeAnalyticsProvider =
          DoubleCheck.provider(
              AnalyticsModule_AmplitudeAnalyticsFactory.create(
                  analyticsModule, contextProvider));

      this.workersProvider = DoubleCheck.provider(AppModule_WorkersFactory.create(appModule));

      // Nothing here runs member injection on the instance returned by analyticsManager(); only
      // objects passed to inject(AnalyticsManager) get their analytics fields set.
      this.analyticsManagerProvider =
          DoubleCheck.provider(
              AnalyticsModule_AnalyticsManagerFactory.create(
                  analyticsModule, contextProvider));
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(AnalyticsManager analyticsManager) {
      injectAnalyticsManager(analyticsManager);
    }

    @Override
    public void inject(EngyFirebaseMessagingService service) {
      injectEngyFirebaseMessagingService(service);
    }

    @Override
    public RxWorkers workers() {
      return workersProvider.get();
    }

    @Override
    public LocalRepository localRepository() {
      return localRepositoryProvider.get();
    }

    @Override
    public AuthHelper authHelper() {
      return authHelperProvider.get();
    }

    @Override
    public ChatSessionHolder chatSessionHolder() {
      return chatSessionHolderProvider.get();
    }

    @Override
    public WebimRepository webimRepository() {
      return webimRepositoryProvider.get();
    }

    @Override
    public AnalyticsManager analyticsManager() {
        return analyticsManagerProvider.get();
    }

    private App injectApp(App instance) {
      // These get calls are what first construct each dependency; once the auth helper exists, any
      // later get on authHelperProvider, including one made while building the repository, returns
      // that cached helper.
      App_MembersInjector.injectAuthHelper(instance, authHelperProvider.get());
      App_MembersInjector.injectWebimRepository(instance, webimRepositoryProvider.get());
      App_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
      return instance;
    }

    private AnalyticsManager injectAnalyticsManager(AnalyticsManager instance) {
      // Sets the Facebook, Firebase and Amplitude fields in that order, each from its
      // single-instance provider, then returns the same object.
      AnalyticsManager_MembersInjector.injectFacebookAnalytics(
          instance, facebookAnalyticsProvider.get());
      AnalyticsManager_MembersInjector.injectFirebaseAnalytics(
          instance, firebaseAnalyticsProvider.get());
      AnalyticsManager_MembersInjector.injectAmplitudeAnalytics(
          instance, amplitudeAnalyticsProvider.get());
      return instance;
    }

    private EngyFirebaseMessagingService injectEngyFirebaseMessagingService(EngyFirebaseMessagingService instance) {
      // The service receives the same LocalRepository instance as App, since both read the one
      // DoubleCheck provider.
      EngyFirebaseMessagingService_MembersInjector.injectRepository(instance, localRepositoryProvider.get());
      return instance;
    }

    /**
     * Returns the builder's App directly rather than through contextProvider; both give the same
     * object.
     */
    @Override
    public App app() {
      return context;
    }
  }
}
