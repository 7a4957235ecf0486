/*
 * Supplies EditProfileInteractor from EditProfileModule.interactor using four dependencies held as
 * Providers. Holding providers instead of values means AuthHelper, LocalRepository, the repository
 * and RxWorkers are resolved only when an interactor is requested. When a dependency's provider is
 * memoized its object is shared; otherwise each get() may receive new ones. The static interactor
 * method makes the same call for callers that already have all four objects.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.screens.more.editprofile.data.EditProfileRepository;
import com.lorrenex.app.screens.main.screens.more.editprofile.domain.EditProfileInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_InteractorFactory implements Factory<EditProfileInteractor> {
  private final EditProfileModule module;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<EditProfileRepository> repositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  public EditProfileModule_InteractorFactory(EditProfileModule module,
      Provider<AuthHelper> authHelperProvider, Provider<LocalRepository> localRepositoryProvider,
      Provider<EditProfileRepository> repositoryProvider, Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public EditProfileInteractor get() {
    // Java evaluates the arguments left to right: auth helper, local repository, repository, then
    // workers. An exception from an earlier provider therefore stops the later ones from being
    // called.
    return interactor(module, authHelperProvider.get(), localRepositoryProvider.get(), repositoryProvider.get(), workersProvider.get());
  }

  public static EditProfileModule_InteractorFactory create(EditProfileModule module,
      Provider<AuthHelper> authHelperProvider, Provider<LocalRepository> localRepositoryProvider,
      Provider<EditProfileRepository> repositoryProvider, Provider<RxWorkers> workersProvider) {
    return new EditProfileModule_InteractorFactory(module, authHelperProvider, localRepositoryProvider, repositoryProvider, workersProvider);
  }

  public static EditProfileInteractor interactor(EditProfileModule instance, AuthHelper authHelper,
      LocalRepository localRepository, EditProfileRepository repository, RxWorkers workers) {
    // checkNotNullFromProvides throws if the module returns null, so a null interactor never
    // reaches the presenter.
    return Preconditions.checkNotNullFromProvides(instance.interactor(authHelper, localRepository, repository, workers));
  }
}
