/*
 * Assembles the objects that ProfileFragment needs and hands it a ready ProfilePresenter. The
 * Builder collects a ProfileModule and a MainComponent, then builds ProfileComponentImpl. That
 * class wires its providers in dependency order: AuthHelper and LocalRepository come from
 * MainComponent and feed the interactor, and the interactor and AnalyticsManager feed the
 * presenter. The interactor and presenter providers are memoized, so all fragments injected
 * through one component share a single presenter.
 */
package com.lorrenex.app.screens.main.screens.more.porfile.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.more.porfile.ProfileFragment;
import com.lorrenex.app.screens.main.screens.more.porfile.ProfileFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.more.porfile.ProfilePresenter;
import com.lorrenex.app.screens.main.screens.more.porfile.domain.ProfileInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProfileComponent {
  private DaggerProfileComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here rather than counting as unset; to get the
     * default module, leave this call out.
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if mainComponent(...) was never called, because every outside
     * dependency is read from it.
     */
    public ProfileComponent build() {
      // The module is optional, and a default ProfileModule is created only when none was
      // supplied.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ProfileComponentImpl(profileModule, mainComponent);
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<ProfileInteractor> interactorProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<ProfilePresenter> presenterProvider;

    private ProfileComponentImpl(ProfileModule profileModuleParam, MainComponent mainComponentParam) {

      initialize(profileModuleParam, mainComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam,
        final MainComponent mainComponentParam) {
      // The order matters because each factory captures the provider fields assigned above it, so
      // moving a line down would hand it a null provider. Nothing is resolved yet, and
      // MainComponent is queried only when a get() runs.
      this.authHelperProvider = new AuthHelperProvider(mainComponentParam);
      this.localRepositoryProvider = new LocalRepositoryProvider(mainComponentParam);
      // DoubleCheck makes the first get() build the interactor and every later get() return that
      // same instance.
      this.interactorProvider = DoubleCheck.provider(ProfileModule_InteractorFactory.create(profileModuleParam, authHelperProvider, localRepositoryProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(mainComponentParam);
      // The presenter is memoized the same way, and its first get() also pulls in the memoized
      // interactor.
      this.presenterProvider = DoubleCheck.provider(ProfileModule_PresenterFactory.create(profileModuleParam, interactorProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Each injection calls presenterProvider.get(). Because that provider is memoized, the same
     * fragment injected twice, or two fragments sharing one component, receive the same presenter.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final MainComponent mainComponent;

      AuthHelperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AuthHelper get() {
        // Asks MainComponent on every call without caching, and throws NullPointerException if it
        // returns null.
        return Preconditions.checkNotNullFromComponent(mainComponent.authHelper());
      }
    }

    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final MainComponent mainComponent;

      LocalRepositoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LocalRepository get() {
        // Same pattern as AuthHelperProvider: it delegates on each get() and rejects a null
        // repository.
        return Preconditions.checkNotNullFromComponent(mainComponent.localRepository());
      }
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final MainComponent mainComponent;

      AnalyticsManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AnalyticsManager get() {
        // Delegates to MainComponent on each get(), so how many AnalyticsManager instances exist
        // is decided there.
        return Preconditions.checkNotNullFromComponent(mainComponent.analyticsManager());
      }
    }
  }
}
