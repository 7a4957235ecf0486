/*
 * Produces ChatSessionHolder objects by asking the App provider for the application and passing it
 * to WebimModule.chatSessionHolder. The static chatSessionHolder method does the same for callers
 * that already hold both.
 */
package com.lorrenex.app.utils.chat.di;

import com.lorrenex.app.App;
import com.lorrenex.app.utils.chat.ChatSessionHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new ChatSessionHolder on every get(); sharing one instance is left to the provider
 * that wraps this factory.
 */
public final class WebimModule_ChatSessionHolderFactory implements Factory<ChatSessionHolder> {
  private final WebimModule module;

  private final Provider<App> appProvider;

  public WebimModule_ChatSessionHolderFactory(WebimModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ChatSessionHolder get() {
    return chatSessionHolder(module, appProvider.get());
  }

  public static WebimModule_ChatSessionHolderFactory create(
      WebimModule module, Provider<App> appProvider) {
    return new WebimModule_ChatSessionHolderFactory(module, appProvider);
  }

  public static ChatSessionHolder chatSessionHolder(WebimModule instance, App app) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null holder.
    return Preconditions.checkNotNullFromProvides(instance.chatSessionHolder(app));
  }
}
