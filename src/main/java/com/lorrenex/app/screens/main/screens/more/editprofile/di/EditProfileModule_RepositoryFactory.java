/*
 * Supplies EditProfileRepository from EditProfileModule.repository and an EditProfileApi. get()
 * pulls the API from its provider each time it runs and then hands both to the static repository
 * method, which a component that already holds an API can call directly.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.di;

import com.lorrenex.app.screens.main.screens.more.editprofile.data.EditProfileRepository;
import com.lorrenex.app.screens.main.screens.more.editprofile.rest.EditProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_RepositoryFactory implements Factory<EditProfileRepository> {
  private final EditProfileModule module;

  private final Provider<EditProfileApi> apiProvider;

  public EditProfileModule_RepositoryFactory(EditProfileModule module,
      Provider<EditProfileApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditProfileRepository get() {
    // The API is resolved only here, when a repository is actually requested, not when the factory
    // is created.
    return repository(module, apiProvider.get());
  }

  public static EditProfileModule_RepositoryFactory create(EditProfileModule module,
      Provider<EditProfileApi> apiProvider) {
    return new EditProfileModule_RepositoryFactory(module, apiProvider);
  }

  public static EditProfileRepository repository(EditProfileModule instance, EditProfileApi api) {
    // Throws if the module returns null, so a null repository cannot be cached by a wrapping
    // DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
