/*
 * Supplies a ChatPresenter by resolving a ChatInteractor from its provider and passing it to
 * ChatModule.presenter. The static presenter method holds the module call and the null check.
 * get() only adds the provider lookup, so each get() resolves the interactor again before building
 * a presenter.
 */
package com.lorrenex.app.screens.main.screens.chat.di;

import com.lorrenex.app.screens.main.screens.chat.ChatPresenter;
import com.lorrenex.app.screens.main.screens.chat.domain.ChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatModule_PresenterFactory implements Factory<ChatPresenter> {
  private final ChatModule module;

  private final Provider<ChatInteractor> interactorProvider;

  public ChatModule_PresenterFactory(ChatModule module,
      Provider<ChatInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChatPresenter get() {
    // The interactor is fetched first. When its provider caches, every presenter this factory
    // builds shares the same interactor.
    return presenter(module, interactorProvider.get());
  }

  public static ChatModule_PresenterFactory create(ChatModule module,
      Provider<ChatInteractor> interactorProvider) {
    return new ChatModule_PresenterFactory(module, interactorProvider);
  }

  public static ChatPresenter presenter(ChatModule instance, ChatInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor));
  }
}
