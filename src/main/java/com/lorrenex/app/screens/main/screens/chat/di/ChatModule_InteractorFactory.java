/*
 * Supplies a ChatInteractor by gathering four dependencies from providers and passing them to
 * ChatModule.interactor: AuthHelper, WebimRepository, ChatRepository and RxWorkers. The factory
 * holds only providers, so nothing is resolved until get() runs. Each get() resolves all four
 * again, and whether the results are new objects depends on how those providers cache. The static
 * interactor method performs the module call and the null check, so callers that already hold the
 * dependencies can skip the factory.
 */
package com.lorrenex.app.screens.main.screens.chat.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.screens.main.screens.chat.data.ChatRepository;
import com.lorrenex.app.screens.main.screens.chat.domain.ChatInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.data.WebimRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatModule_InteractorFactory implements Factory<ChatInteractor> {
  private final ChatModule module;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<WebimRepository> webimRepositoryProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  public ChatModule_InteractorFactory(ChatModule module, Provider<AuthHelper> authHelperProvider,
      Provider<WebimRepository> webimRepositoryProvider, Provider<ChatRepository> repositoryProvider,
      Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
    this.webimRepositoryProvider = webimRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public ChatInteractor get() {
    // Providers are asked in parameter order. If any of them throws, the call stops before the
    // module is reached.
    return interactor(module, authHelperProvider.get(), webimRepositoryProvider.get(), repositoryProvider.get(), workersProvider.get());
  }

  public static ChatModule_InteractorFactory create(ChatModule module,
      Provider<AuthHelper> authHelperProvider,
      Provider<WebimRepository> webimRepositoryProvider,
      Provider<ChatRepository> repositoryProvider, Provider<RxWorkers> workersProvider) {
    return new ChatModule_InteractorFactory(module, authHelperProvider, webimRepositoryProvider, repositoryProvider, workersProvider);
  }

  public static ChatInteractor interactor(ChatModule instance, AuthHelper authHelper,
      WebimRepository webimRepository, ChatRepository repository, RxWorkers workers) {
    // A null from the module's interactor method becomes a NullPointerException here, rather than
    // a null that spreads to the presenter.
    return Preconditions.checkNotNullFromProvides(instance.interactor(authHelper, webimRepository, repository, workers));
  }
}
