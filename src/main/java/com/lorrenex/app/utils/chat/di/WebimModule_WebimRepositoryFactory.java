/*
 * Builds WebimRepository instances through WebimModule.webimRepository, which takes a visitor info
 * API, a local repository and a chat session holder. get() resolves the three providers and
 * delegates to the static webimRepository. That static method wraps the module call in a null
 * check, and any caller that already has the three objects can use it without providers.
 */
package com.lorrenex.app.utils.chat.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.utils.chat.ChatSessionHolder;
import com.lorrenex.app.utils.chat.data.WebimRepository;
import com.lorrenex.app.utils.chat.rest.WebimVisitorInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a WebimRepository on every get(), pulling the API, local repository and chat session
 * holder from their providers each time.
 */
public final class WebimModule_WebimRepositoryFactory implements Factory<WebimRepository> {
  private final WebimModule module;

  private final Provider<WebimVisitorInfoApi> apiProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<ChatSessionHolder> chatSessionHolderProvider;

  public WebimModule_WebimRepositoryFactory(
      WebimModule module,
      Provider<WebimVisitorInfoApi> apiProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ChatSessionHolder> chatSessionHolderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.chatSessionHolderProvider = chatSessionHolderProvider;
  }

  @Override
  public WebimRepository get() {
    // Arguments are evaluated left to right, so apiProvider is asked first. Whether each call
    // yields a shared or a fresh object depends on the provider passed in.
    return webimRepository(
        module, apiProvider.get(), localRepositoryProvider.get(), chatSessionHolderProvider.get());
  }

  public static WebimModule_WebimRepositoryFactory create(
      WebimModule module,
      Provider<WebimVisitorInfoApi> apiProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ChatSessionHolder> chatSessionHolderProvider) {
    return new WebimModule_WebimRepositoryFactory(
        module, apiProvider, localRepositoryProvider, chatSessionHolderProvider);
  }

  public static WebimRepository webimRepository(
      WebimModule instance,
      WebimVisitorInfoApi api,
      LocalRepository localRepository,
      ChatSessionHolder chatSessionHolder) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // repository.
    return Preconditions.checkNotNullFromProvides(
        instance.webimRepository(api, localRepository, chatSessionHolder));
  }
}
