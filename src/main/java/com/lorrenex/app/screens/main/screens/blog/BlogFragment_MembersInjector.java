/*
 * Sets the presenter field of a BlogFragment from a Provider of BlogPresenter. injectMembers asks
 * the provider for a presenter on every call and hands it to the static injectPresenter, which a
 * component can also call directly with a presenter it already holds.
 */
package com.lorrenex.app.screens.main.screens.blog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BlogFragment_MembersInjector implements MembersInjector<BlogFragment> {
  private final Provider<BlogPresenter> presenterProvider;

  public BlogFragment_MembersInjector(Provider<BlogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlogFragment> create(
      Provider<BlogPresenter> presenterProvider) {
    return new BlogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BlogFragment instance, BlogPresenter presenter) {
    instance.presenter = presenter;
  }
}
