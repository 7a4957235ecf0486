/*
 * Builds the chat screen's component and wires the chain that ends in a ChatPresenter for a
 * ChatFragment. Three services, AuthHelper, WebimRepository and RxWorkers, are read from the
 * MainComponent through small adapter providers. ChatModule then turns AuthHelper into a ChatApi,
 * the api into a ChatRepository, those together into a ChatInteractor, and the interactor into a
 * ChatPresenter. Each object made by the module is cached per component instance, so all fragments
 * injected through one component share one presenter, interactor, repository and api.
 */
package com.lorrenex.app.screens.main.screens.chat.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.chat.ChatFragment;
import com.lorrenex.app.screens.main.screens.chat.ChatFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.chat.ChatPresenter;
import com.lorrenex.app.screens.main.screens.chat.data.ChatRepository;
import com.lorrenex.app.screens.main.screens.chat.domain.ChatInteractor;
import com.lorrenex.app.screens.main.screens.chat.rest.ChatApi;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.data.WebimRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerChatComponent {
  private DaggerChatComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ChatModule chatModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public ChatComponent build() {
      // The module is optional. When chatModule() was never called, a fresh ChatModule is made
      // with its no-argument constructor.
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      // MainComponent is mandatory. build() throws IllegalStateException if mainComponent() was
      // never called, before any provider is wired.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ChatComponentImpl(chatModule, mainComponent);
    }
  }

  private static final class ChatComponentImpl implements ChatComponent {
    private final ChatComponentImpl chatComponentImpl = this;

    private Provider<ChatApi> apiProvider;

    private Provider<ChatRepository> repositoryProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<WebimRepository> webimRepositoryProvider;

    private Provider<ChatInteractor> interactorProvider;

    private Provider<ChatPresenter> presenterProvider;

    private ChatComponentImpl(ChatModule chatModuleParam, MainComponent mainComponentParam) {
      initialize(chatModuleParam, mainComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatModule chatModuleParam,
        final MainComponent mainComponentParam) {
      // Order matters here. Each create call stores the provider reference it receives, so a
      // provider must be assigned before the factory that takes it. A factory built from a
      // still-null field would keep that null and fail on its first get().
      this.authHelperProvider = new AuthHelperProvider(mainComponentParam);
      this.webimRepositoryProvider = new WebimRepositoryProvider(mainComponentParam);
      // DoubleCheck keeps the first ChatApi, so ChatModule.api runs at most once per component
      // even though the repository asks for the api through this provider.
      this.apiProvider = DoubleCheck.provider(ChatModule_ApiFactory.create(chatModuleParam, authHelperProvider));
      this.repositoryProvider = DoubleCheck.provider(ChatModule_RepositoryFactory.create(chatModuleParam, apiProvider));
      // The MainComponent adapters are not wrapped in DoubleCheck. Each get() asks the
      // MainComponent again, and the MainComponent decides whether the same object comes back.
      this.workersProvider = new WorkersProvider(mainComponentParam);
      this.interactorProvider = DoubleCheck.provider(ChatModule_InteractorFactory.create(chatModuleParam, authHelperProvider, webimRepositoryProvider, repositoryProvider, workersProvider));
      // The first presenter request pulls the whole chain. It builds the interactor, which
      // resolves AuthHelper, WebimRepository, the repository (and through it the api) and the
      // workers. Each cached link in that chain is built only once.
      this.presenterProvider = DoubleCheck.provider(ChatModule_PresenterFactory.create(chatModuleParam, interactorProvider));
    }

    @Override
    public void inject(ChatFragment fragment) {
      injectChatFragment(fragment);
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
      // Nothing in the chain is built until this first lookup. Later injects on the same component
      // reuse the cached presenter.
      ChatFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts MainComponent.authHelper() to a Provider so that factories can depend on it. A null
     * from the MainComponent throws NullPointerException on get().
     */
    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final MainComponent mainComponent;

      AuthHelperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.authHelper());
      }
    }

    private static final class WebimRepositoryProvider implements Provider<WebimRepository> {
      private final MainComponent mainComponent;

      WebimRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public WebimRepository get() {
        // The lookup is repeated on every get(), because this adapter keeps no value of its own.
        return Preconditions.checkNotNullFromComponent(mainComponent.webimRepository());
      }
    }

    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final MainComponent mainComponent;

      WorkersProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public RxWorkers get() {
        // A null RxWorkers from the MainComponent throws NullPointerException here, before the
        // interactor factory receives it.
        return Preconditions.checkNotNullFromComponent(mainComponent.workers());
      }
    }
  }
}
