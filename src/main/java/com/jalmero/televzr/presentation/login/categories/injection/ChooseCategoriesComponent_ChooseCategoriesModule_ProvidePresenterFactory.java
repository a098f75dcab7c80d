/*
 * Supplies ChooseCategoriesContract.Presenter for Dagger by asking a provider for a
 * ChooseCategoriesPresenter and passing it through the module's providePresenter method. The
 * instance method and the static proxy take the same route and both reject a null result.
 */
package com.jalmero.televzr.presentation.login.categories.injection;

import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCategoriesComponent_ChooseCategoriesModule_ProvidePresenterFactory
    implements Factory<ChooseCategoriesContract.Presenter> {
  /**
   * The module instance whose providePresenter method does the binding.
   */
  private final ChooseCategoriesComponent.ChooseCategoriesModule module;

  /**
   * Called once per get(), so the factory adds no caching of its own.
   */
  private final Provider<ChooseCategoriesPresenter> presenterProvider;

  public ChooseCategoriesComponent_ChooseCategoriesModule_ProvidePresenterFactory(
      ChooseCategoriesComponent.ChooseCategoriesModule module,
      Provider<ChooseCategoriesPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChooseCategoriesContract.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // injection fails instead of handing a null presenter to the fragment.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point taking the same arguments as the constructor.
   */
  public static ChooseCategoriesComponent_ChooseCategoriesModule_ProvidePresenterFactory create(
      ChooseCategoriesComponent.ChooseCategoriesModule module,
      Provider<ChooseCategoriesPresenter> presenterProvider) {
    return new ChooseCategoriesComponent_ChooseCategoriesModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Runs the same binding with an already built presenter and module, without any Provider.
   */
  public static ChooseCategoriesContract.Presenter proxyProvidePresenter(
      ChooseCategoriesComponent.ChooseCategoriesModule instance, ChooseCategoriesPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
