/*
 * Injects App's three dependencies. A dependency-injection component passes three providers to
 * create, and injectMembers asks each provider for one instance and writes it straight into the
 * matching App field, in the order auth helper, local repository, chat repository. The static
 * inject methods each do one assignment, so they can also be called alone with an instance already
 * in hand.
 */
package com.lorrenex.app;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.data.WebimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets App's three lateinit fields by direct assignment, so they must stay visible from this
 * package.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Kept as providers rather than instances, so get is only called when injectMembers runs, once
   * per provider per call.
   */
  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<WebimRepository> webimRepositoryProvider;

  public App_MembersInjector(
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<WebimRepository> webimRepositoryProvider) {
    this.authHelperProvider = authHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.webimRepositoryProvider = webimRepositoryProvider;
  }

  public static MembersInjector<App> create(
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<WebimRepository> webimRepositoryProvider) {
    return new App_MembersInjector(
        authHelperProvider, localRepositoryProvider, webimRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set one by one in this order; if a provider throws, the fields after it stay
    // unset.
    injectAuthHelper(instance, authHelperProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectWebimRepository(instance, webimRepositoryProvider.get());
  }

  public static void injectAuthHelper(App instance, AuthHelper authHelper) {
    instance.authHelper = authHelper;
  }

  public static void injectLocalRepository(App instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectWebimRepository(App instance, WebimRepository webimRepository) {
    instance.webimRepository = webimRepository;
  }
}
