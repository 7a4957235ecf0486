/*
 * Supplies EditProfileApi by calling EditProfileModule.api with an AuthHelper. get() resolves the
 * AuthHelper from its provider on each call and then goes through the static api method, which a
 * component can also call directly with an AuthHelper it already has.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.di;

import com.lorrenex.app.screens.main.screens.more.editprofile.rest.EditProfileApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ApiFactory implements Factory<EditProfileApi> {
  private final EditProfileModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public EditProfileModule_ApiFactory(EditProfileModule module,
      Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public EditProfileApi get() {
    return api(module, authHelperProvider.get());
  }

  public static EditProfileModule_ApiFactory create(EditProfileModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new EditProfileModule_ApiFactory(module, authHelperProvider);
  }

  public static EditProfileApi api(EditProfileModule instance, AuthHelper authHelper) {
    // A null from the module method raises an exception here rather than being cached or injected.
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
