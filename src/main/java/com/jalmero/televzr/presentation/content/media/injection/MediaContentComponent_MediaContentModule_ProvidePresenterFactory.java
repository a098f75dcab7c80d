/*
 * Supplies MediaContract.Presenter to the media injector on demand. Each get() takes a
 * MediaPresenter from its provider, passes it through the module's providePresenter and rejects a
 * null result. The static create method builds a reusable factory, while proxyProvidePresenter
 * makes the same module call with a presenter that already exists.
 */
package com.jalmero.televzr.presentation.content.media.injection;

import com.jalmero.televzr.presentation.content.media.MediaContract;
import com.jalmero.televzr.presentation.content.media.MediaPresenter;
import com.jalmero.televzr.presentation.content.media.injection.MediaContentComponent.MediaContentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaContentComponent_MediaContentModule_ProvidePresenterFactory
    implements Factory<MediaContract.Presenter> {
  private final MediaContentModule module;
  private final Provider<MediaPresenter> presenterProvider;

  public MediaContentComponent_MediaContentModule_ProvidePresenterFactory(
      MediaContentModule module, Provider<MediaPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MediaContract.Presenter get() {
    // checkNotNull throws with the given message if the module returns null, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaContentComponent_MediaContentModule_ProvidePresenterFactory create(
      MediaContentModule module, Provider<MediaPresenter> presenterProvider) {
    return new MediaContentComponent_MediaContentModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Skips the provider lookup, because the caller supplies both the module and the presenter.
   */
  public static MediaContract.Presenter proxyProvidePresenter(
      MediaContentModule instance, MediaPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
