/*
 * Supplies MediaContract.Router to the media injector. Each get() takes a ContentRouter from its
 * provider and passes it through the module's provideRouter, and a null result throws instead of
 * being returned. create gives the factory form, and proxyProvideRouter makes a one-off call.
 */
package com.jalmero.televzr.presentation.content.media.injection;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.media.MediaContract;
import com.jalmero.televzr.presentation.content.media.injection.MediaContentComponent.MediaContentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaContentComponent_MediaContentModule_ProvideRouterFactory
    implements Factory<MediaContract.Router> {
  private final MediaContentModule module;
  private final Provider<ContentRouter> routerProvider;

  public MediaContentComponent_MediaContentModule_ProvideRouterFactory(
      MediaContentModule module, Provider<ContentRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MediaContract.Router get() {
    // routerProvider.get() runs on every call, so whether the same ContentRouter comes back
    // depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaContentComponent_MediaContentModule_ProvideRouterFactory create(
      MediaContentModule module, Provider<ContentRouter> routerProvider) {
    return new MediaContentComponent_MediaContentModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Applies the same null check as get() to a router the caller already holds.
   */
  public static MediaContract.Router proxyProvideRouter(
      MediaContentModule instance, ContentRouter router) {
    return Preconditions.checkNotNull(
        instance.provideRouter(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
