/*
 * Builds the blog screen's component. A Builder collects a BlogModule and a MainComponent, and
 * build() returns a BlogComponentImpl whose inject() gives a BlogFragment its presenter. The
 * presenter comes from the module through a caching provider, so all fragments injected by one
 * component instance share one BlogPresenter.
 */
package com.lorrenex.app.screens.main.screens.blog.di;

import com.lorrenex.app.screens.main.di.MainComponent;
import com.lorrenex.app.screens.main.screens.blog.BlogFragment;
import com.lorrenex.app.screens.main.screens.blog.BlogFragment_MembersInjector;
import com.lorrenex.app.screens.main.screens.blog.BlogPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBlogComponent {
  private DaggerBlogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BlogModule blogModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder blogModule(BlogModule blogModule) {
      this.blogModule = Preconditions.checkNotNull(blogModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public BlogComponent build() {
      // The module is optional. When blogModule() was never called, a fresh BlogModule is made
      // with its no-argument constructor.
      if (blogModule == null) {
        this.blogModule = new BlogModule();
      }
      // MainComponent has no default. build() throws IllegalStateException if mainComponent() was
      // never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new BlogComponentImpl(blogModule, mainComponent);
    }
  }

  private static final class BlogComponentImpl implements BlogComponent {
    private final BlogComponentImpl blogComponentImpl = this;

    private Provider<BlogPresenter> presenterProvider;

    private BlogComponentImpl(BlogModule blogModuleParam, MainComponent mainComponentParam) {
      initialize(blogModuleParam, mainComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BlogModule blogModuleParam,
        final MainComponent mainComponentParam) {
      // DoubleCheck wraps the factory so that BlogModule.presenter() runs at most once per
      // component. Later get() calls return the first presenter.
      this.presenterProvider = DoubleCheck.provider(BlogModule_PresenterFactory.create(blogModuleParam));
    }

    @Override
    public void inject(BlogFragment fragment) {
      injectBlogFragment(fragment);
    }

    private BlogFragment injectBlogFragment(BlogFragment instance) {
      // The first inject call builds the presenter. Any later inject on the same component reuses
      // it, so two fragments injected here receive the same object.
      BlogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }
}
