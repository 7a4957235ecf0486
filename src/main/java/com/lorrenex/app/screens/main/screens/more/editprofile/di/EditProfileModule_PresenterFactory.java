/*
 * Supplies EditProfilePresenter from EditProfileModule.presenter and an EditProfileInteractor.
 * get() pulls the interactor from its provider on each call, so whether presenters share an
 * interactor depends on how that provider caches. This factory keeps nothing between calls.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.di;

import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfilePresenter;
import com.lorrenex.app.screens.main.screens.more.editprofile.domain.EditProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_PresenterFactory implements Factory<EditProfilePresenter> {
  private final EditProfileModule module;

  private final Provider<EditProfileInteractor> interactorProvider;

  public EditProfileModule_PresenterFactory(EditProfileModule module,
      Provider<EditProfileInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EditProfilePresenter get() {
    return presenter(module, interactorProvider.get());
  }

  public static EditProfileModule_PresenterFactory create(EditProfileModule module,
      Provider<EditProfileInteractor> interactorProvider) {
    return new EditProfileModule_PresenterFactory(module, interactorProvider);
  }

  public static EditProfilePresenter presenter(EditProfileModule instance,
      EditProfileInteractor interactor) {
    // The module's result is checked, and a null return throws here instead of being injected into
    // a fragment.
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor));
  }
}
