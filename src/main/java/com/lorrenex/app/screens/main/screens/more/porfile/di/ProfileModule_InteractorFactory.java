/*
 * Builds a ProfileInteractor by passing an AuthHelper and a LocalRepository, taken from providers,
 * to ProfileModule.interactor. This factory keeps no cache, so each get() resolves both providers
 * and asks the module again. DaggerProfileComponent wraps it in DoubleCheck to keep a single
 * instance.
 */
package com.lorrenex.app.screens.main.screens.more.porfile.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.screens.more.porfile.domain.ProfileInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_InteractorFactory implements Factory<ProfileInteractor> {
  private final ProfileModule module;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public ProfileModule_InteractorFactory(ProfileModule module,
      Provider<AuthHelper> authHelperProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  // Both providers are resolved first, left to right, and only then is the module called, so a
  // failing provider stops the build before the module runs.
  @Override
  public ProfileInteractor get() {
    return interactor(module, authHelperProvider.get(), localRepositoryProvider.get());
  }

  public static ProfileModule_InteractorFactory create(ProfileModule module,
      Provider<AuthHelper> authHelperProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new ProfileModule_InteractorFactory(module, authHelperProvider, localRepositoryProvider);
  }

  // Static entry that bypasses providers, for callers that already hold the dependencies.
  public static ProfileInteractor interactor(ProfileModule instance, AuthHelper authHelper,
      LocalRepository localRepository) {
    // Throws NullPointerException if the module's interactor method returns null.
    return Preconditions.checkNotNullFromProvides(instance.interactor(authHelper, localRepository));
  }
}
