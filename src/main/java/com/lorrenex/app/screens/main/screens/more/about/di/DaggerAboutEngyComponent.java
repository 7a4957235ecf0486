/*
 * Builds the AboutEngyComponent. The Builder collects an optional AboutEngyModule and a required
 * MainComponent, and build() creates the implementation. That implementation wraps the module's
 * presenter factory in DoubleCheck, so each component makes one presenter. inject then hands that
 * same presenter to every fragment it receives.
 */
package com.lorrenex.app.screens.main.screens.more.about.di;

import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.more.about.AboutEngyFragment;
import com.lorrenex.app.screens.main.screens.more.about.AboutEngyFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.more.about.AboutEngyPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutEngyComponent {
  private DaggerAboutEngyComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AboutEngyModule aboutEngyModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder aboutEngyModule(AboutEngyModule aboutEngyModule) {
      // checkNotNull makes a null argument fail at once instead of falling back to the default
      // module in build().
      this.aboutEngyModule = Preconditions.checkNotNull(aboutEngyModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public AboutEngyComponent build() {
      // A module that was never set is replaced by a new AboutEngyModule, which makes the module
      // setter optional.
      if (aboutEngyModule == null) {
        this.aboutEngyModule = new AboutEngyModule();
      }
      // Throws IllegalStateException when mainComponent() was never called, so building without a
      // MainComponent fails here.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AboutEngyComponentImpl(aboutEngyModule, mainComponent);
    }
  }

  private static final class AboutEngyComponentImpl implements AboutEngyComponent {
    private final AboutEngyComponentImpl aboutEngyComponentImpl = this;

    private Provider<AboutEngyPresenter> presenterProvider;

    private AboutEngyComponentImpl(AboutEngyModule aboutEngyModule,
        MainComponent mainComponentParam) {

      initialize(aboutEngyModule, mainComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutEngyModule aboutEngyModule,
        final MainComponent mainComponentParam) {
      // DoubleCheck memoizes the factory: the first get() calls the module, and later calls return
      // that same presenter for as long as this component lives.
      this.presenterProvider = DoubleCheck.provider(AboutEngyModule_PresenterFactory.create(aboutEngyModule));
    }

    @Override
    public void inject(AboutEngyFragment fragment) {
      injectAboutEngyFragment(fragment);
    }

    private AboutEngyFragment injectAboutEngyFragment(AboutEngyFragment instance) {
      // Every fragment injected by this component receives the one cached presenter, so two such
      // fragments share it.
      AboutEngyFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }
}
