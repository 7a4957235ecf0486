/*
 * Supplies a ChatApi by passing an AuthHelper to ChatModule.api. get() pulls an AuthHelper from
 * its provider on each call and then delegates to the static api method, which a component could
 * call directly.
 */
package com.lorrenex.app.screens.main.screens.chat.di;

import com.lorrenex.app.screens.main.screens.chat.rest.ChatApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatModule_ApiFactory implements Factory<ChatApi> {
  private final ChatModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public ChatModule_ApiFactory(ChatModule module, Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public ChatApi get() {
    return api(module, authHelperProvider.get());
  }

  public static ChatModule_ApiFactory create(ChatModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new ChatModule_ApiFactory(module, authHelperProvider);
  }

  public static ChatApi api(ChatModule instance, AuthHelper authHelper) {
    // A null ChatApi from the module throws NullPointerException here, so a null never reaches the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
