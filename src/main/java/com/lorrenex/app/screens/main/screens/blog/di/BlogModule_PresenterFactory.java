/*
 * Supplies a BlogPresenter by asking the held BlogModule for one on each get call. The static
 * presenter method does the actual work, so a component can call it without a factory object. A
 * null from the module throws NullPointerException.
 */
package com.lorrenex.app.screens.main.screens.blog.di;

import com.lorrenex.app.screens.main.screens.blog.BlogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BlogModule_PresenterFactory implements Factory<BlogPresenter> {
  private final BlogModule module;

  public BlogModule_PresenterFactory(BlogModule module) {
    this.module = module;
  }

  @Override
  public BlogPresenter get() {
    return presenter(module);
  }

  public static BlogModule_PresenterFactory create(BlogModule module) {
    return new BlogModule_PresenterFactory(module);
  }

  public static BlogPresenter presenter(BlogModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
