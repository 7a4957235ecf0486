/*
 * Assembles the edit-profile object graph. A Builder takes an optional EditProfileModule and a
 * required MainComponent, and the implementation chains providers: the presenter needs the
 * interactor; the interactor needs AuthHelper, LocalRepository, the repository and RxWorkers; and
 * the repository needs the API. AuthHelper, LocalRepository and RxWorkers are fetched from
 * MainComponent on every request. The API, repository, interactor and presenter are each cached
 * once per component through DoubleCheck, and inject passes the cached presenter to the fragment.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfileFragment;
import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfileFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfilePresenter;
import com.lorrenex.app.screens.main.screens.more.editprofile.data.EditProfileRepository;
import com.lorrenex.app.screens.main.screens.more.editprofile.domain.EditProfileInteractor;
import com.lorrenex.app.screens.main.screens.more.editprofile.rest.EditProfileApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditProfileComponent {
  private DaggerEditProfileComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EditProfileModule editProfileModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      // checkNotNull makes a null argument fail right away instead of falling back to the default
      // module.
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public EditProfileComponent build() {
      if (editProfileModule == null) {
        // An unset module is replaced by a new EditProfileModule, so only the MainComponent has to
        // be supplied.
        this.editProfileModule = new EditProfileModule();
      }
      // Throws IllegalStateException if mainComponent() was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new EditProfileComponentImpl(editProfileModule, mainComponent);
    }
  }

  private static final class EditProfileComponentImpl implements EditProfileComponent {
    private final EditProfileComponentImpl editProfileComponentImpl = this;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<EditProfileApi> apiProvider;

    private Provider<EditProfileRepository> repositoryProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<EditProfileInteractor> interactorProvider;

    private Provider<EditProfilePresenter> presenterProvider;

    private EditProfileComponentImpl(EditProfileModule editProfileModule,
        MainComponent mainComponentParam) {

      initialize(editProfileModule, mainComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditProfileModule editProfileModule,
        final MainComponent mainComponentParam) {
      // These three providers are not wrapped in DoubleCheck, so each get() calls the
      // MainComponent method again, and any reuse of those objects is up to MainComponent.
      this.authHelperProvider = new AuthHelperProvider(mainComponentParam);
      this.localRepositoryProvider = new LocalRepositoryProvider(mainComponentParam);
      // Order matters: each factory stores the provider reference it receives at create time. If
      // apiProvider were assigned after repositoryProvider, the repository factory would hold a
      // null provider and fail on first use.
      this.apiProvider = DoubleCheck.provider(EditProfileModule_ApiFactory.create(editProfileModule, authHelperProvider));
      this.repositoryProvider = DoubleCheck.provider(EditProfileModule_RepositoryFactory.create(editProfileModule, apiProvider));
      this.workersProvider = new WorkersProvider(mainComponentParam);
      // The interactor takes the same uncached authHelperProvider as the API factory, so the API
      // and the interactor each fetch AuthHelper from MainComponent on their own first get().
      this.interactorProvider = DoubleCheck.provider(EditProfileModule_InteractorFactory.create(editProfileModule, authHelperProvider, localRepositoryProvider, repositoryProvider, workersProvider));
      this.presenterProvider = DoubleCheck.provider(EditProfileModule_PresenterFactory.create(editProfileModule, interactorProvider));
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      injectEditProfileFragment(fragment);
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      // The first inject builds the whole chain on demand: interactor inputs, including the
      // repository and its API, then the interactor, then the presenter. Later injects reuse the
      // cached presenter.
      EditProfileFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts MainComponent.authHelper() to a Provider; checkNotNullFromComponent throws if the
     * parent returns null.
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

    /**
     * Same adapter for MainComponent.localRepository(), with the same null check on each call.
     */
    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final MainComponent mainComponent;

      LocalRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LocalRepository get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.localRepository());
      }
    }

    /**
     * Same adapter for MainComponent.workers(), checked for null on each call.
     */
    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final MainComponent mainComponent;

      WorkersProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public RxWorkers get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.workers());
      }
    }
  }
}
