/*
 * Builds a TestsPresenter by passing a TestsInteractor, a TestsRouter and a LocalRepository to
 * TestsModule.presenter. Each get() resolves the three providers in that order and calls the
 * module again. DaggerTestsComponent memoizes the result, so an activity gets one presenter per
 * component.
 */
package com.lorrenex.app.screens.main.screens.tests.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.screens.tests.TestsPresenter;
import com.lorrenex.app.screens.main.screens.tests.domain.TestsInteractor;
import com.lorrenex.app.screens.main.screens.tests.router.TestsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestsModule_PresenterFactory implements Factory<TestsPresenter> {
  private final TestsModule module;

  private final Provider<TestsInteractor> interactorProvider;

  private final Provider<TestsRouter> routerProvider;

  // Despite its name, this supplies the LocalRepository and not the TestsRepository, which reaches
  // the presenter only through the interactor.
  private final Provider<LocalRepository> repositoryProvider;

  public TestsModule_PresenterFactory(TestsModule module,
      Provider<TestsInteractor> interactorProvider, Provider<TestsRouter> routerProvider,
      Provider<LocalRepository> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Resolving the interactor first can create the whole data chain behind it before the router is
  // even built.
  @Override
  public TestsPresenter get() {
    return presenter(module, interactorProvider.get(), routerProvider.get(), repositoryProvider.get());
  }

  public static TestsModule_PresenterFactory create(TestsModule module,
      Provider<TestsInteractor> interactorProvider, Provider<TestsRouter> routerProvider,
      Provider<LocalRepository> repositoryProvider) {
    return new TestsModule_PresenterFactory(module, interactorProvider, routerProvider, repositoryProvider);
  }

  // Static path taking already built dependencies, and it rejects a null presenter from the module
  // with NullPointerException.
  public static TestsPresenter presenter(TestsModule instance, TestsInteractor interactor,
      TestsRouter router, LocalRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor, router, repository));
  }
}
