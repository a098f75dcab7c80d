/*
 * Supplies VideoTypeContract.Router by taking a LoginRouter from its provider and passing it
 * through VideoTypeModule.provideRouter. VideoTypePresenter_Factory feeds the result into the
 * presenter's constructor, so skip and close clicks reach LoginRouter.navigateToMainActivity. Both
 * get and proxyProvideRouter throw a NullPointerException carrying the shown message if the module
 * returns null.
 */
package com.jalmero.televzr.presentation.login.video_type.injection;

import com.jalmero.televzr.presentation.login.LoginRouter;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoTypeComponent_VideoTypeModule_ProvideRouterFactory implements Factory<VideoTypeContract.Router> {
  private final VideoTypeComponent.VideoTypeModule module;

  private final Provider<LoginRouter> routerProvider;

  public VideoTypeComponent_VideoTypeModule_ProvideRouterFactory(VideoTypeComponent.VideoTypeModule module,
      Provider<LoginRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public VideoTypeContract.Router get() {
    // The LoginRouter is fetched on every call, and whether it is shared depends on that
    // provider's scope.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoTypeComponent_VideoTypeModule_ProvideRouterFactory create(VideoTypeComponent.VideoTypeModule module,
      Provider<LoginRouter> routerProvider) {
    return new VideoTypeComponent_VideoTypeModule_ProvideRouterFactory(module, routerProvider);
  }

  public static VideoTypeContract.Router proxyProvideRouter(VideoTypeComponent.VideoTypeModule instance,
      LoginRouter router) {
    return Preconditions.checkNotNull(
        instance.provideRouter(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
