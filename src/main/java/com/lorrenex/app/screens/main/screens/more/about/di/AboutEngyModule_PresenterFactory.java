/*
 * Supplies AboutEngyPresenter by calling AboutEngyModule.presenter(); get() goes through the
 * static presenter method, so a component can call either one, and every call asks the module
 * again because nothing is cached here.
 */
package com.lorrenex.app.screens.main.screens.more.about.di;

import com.lorrenex.app.screens.main.screens.more.about.AboutEngyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutEngyModule_PresenterFactory implements Factory<AboutEngyPresenter> {
  private final AboutEngyModule module;

  public AboutEngyModule_PresenterFactory(AboutEngyModule module) {
    this.module = module;
  }

  @Override
  public AboutEngyPresenter get() {
    return presenter(module);
  }

  public static AboutEngyModule_PresenterFactory create(AboutEngyModule module) {
    return new AboutEngyModule_PresenterFactory(module);
  }

  public static AboutEngyPresenter presenter(AboutEngyModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches a
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
