/*
 * Produces an AuthHelper from AppModule.authHelper, which takes the App, the LocalRepository and
 * the ChatSessionHolder. All three come from providers held by the factory and are resolved only
 * when get is called, so creating the factory never constructs its dependencies. The component
 * passes its single-instance repository and session holder providers, so repeated calls reuse
 * those objects.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.App;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AuthHelperFactory implements Factory<AuthHelper> {
  private final AppModule module;

  private final Provider<App> contextProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<ChatSessionHolder> sessionHolderProvider;

  public AppModule_AuthHelperFactory(
      AppModule module,
      Provider<App> contextProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ChatSessionHolder> sessionHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.sessionHolderProvider = sessionHolderProvider;
  }

  @Override
  public AuthHelper get() {
    // Arguments are evaluated left to right, so the App is resolved first, then the repository,
    // then the session holder, each time get is called.
    return authHelper(
        module, contextProvider.get(), localRepositoryProvider.get(), sessionHolderProvider.get());
  }

  public static AppModule_AuthHelperFactory create(
      AppModule module,
      Provider<App> contextProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ChatSessionHolder> sessionHolderProvider) {
    return new AppModule_AuthHelperFactory(
        module, contextProvider, localRepositoryProvider, sessionHolderProvider);
  }

  public static AuthHelper authHelper(
      AppModule instance,
      App context,
      LocalRepository localStorage,
      ChatSessionHolder chatSessionHolder) {
    // The module parameter named localStorage receives the LocalRepository; if the module method
    // returns null, checkNotNullFromProvides throws instead of handing a null helper to App or the
    // chat API factory.
    return Preconditions.checkNotNullFromProvides(
        instance.authHelper(context, localStorage, chatSessionHolder));
  }
}
