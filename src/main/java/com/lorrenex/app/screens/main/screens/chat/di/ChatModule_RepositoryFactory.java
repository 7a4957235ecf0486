/*
 * Supplies a ChatRepository by resolving a ChatApi from its provider and handing it to
 * ChatModule.repository. The static repository method wraps that module call with a null check and
 * throws NullPointerException on null. get() only adds the api lookup, which is repeated on each
 * call.
 */
package com.lorrenex.app.screens.main.screens.chat.di;

import com.lorrenex.app.screens.main.screens.chat.data.ChatRepository;
import com.lorrenex.app.screens.main.screens.chat.rest.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatModule_RepositoryFactory implements Factory<ChatRepository> {
  private final ChatModule module;

  private final Provider<ChatApi> apiProvider;

  public ChatModule_RepositoryFactory(ChatModule module, Provider<ChatApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatRepository get() {
    return repository(module, apiProvider.get());
  }

  public static ChatModule_RepositoryFactory create(ChatModule module,
      Provider<ChatApi> apiProvider) {
    return new ChatModule_RepositoryFactory(module, apiProvider);
  }

  public static ChatRepository repository(ChatModule instance, ChatApi api) {
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
