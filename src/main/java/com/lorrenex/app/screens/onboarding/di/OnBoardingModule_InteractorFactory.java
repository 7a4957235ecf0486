/*
 * Produces an OnBoardingInteractor by handing a LocalRepository to the module's interactor method.
 * Each get() reads the repository provider and calls the module again, without caching; the
 * component wraps it in DoubleCheck to get a single instance.
 */
package com.lorrenex.app.screens.onboarding.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.onboarding.domain.OnBoardingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_InteractorFactory implements Factory<OnBoardingInteractor> {
  private final OnBoardingModule module;

  private final Provider<LocalRepository> repositoryProvider;

  public OnBoardingModule_InteractorFactory(OnBoardingModule module,
      Provider<LocalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnBoardingInteractor get() {
    // The repository is resolved only now, on each get(), not when the factory is created.
    return interactor(module, repositoryProvider.get());
  }

  public static OnBoardingModule_InteractorFactory create(OnBoardingModule module,
      Provider<LocalRepository> repositoryProvider) {
    return new OnBoardingModule_InteractorFactory(module, repositoryProvider);
  }

  public static OnBoardingInteractor interactor(OnBoardingModule instance,
      LocalRepository repository) {
    // If the module method returns null, this throws NullPointerException with the message shown
    // instead of returning null.
    return Preconditions.checkNotNull(instance.interactor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
