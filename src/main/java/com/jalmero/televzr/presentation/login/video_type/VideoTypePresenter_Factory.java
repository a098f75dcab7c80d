/*
 * Builds VideoTypePresenter instances, pulling a VideoTypeContract.Router from its provider for
 * each construction. The get method creates a new presenter on every call. The static
 * newVideoTypePresenter reaches the package-private constructor for callers that already hold a
 * router.
 */
package com.jalmero.televzr.presentation.login.video_type;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoTypePresenter_Factory implements Factory<VideoTypePresenter> {
  private final Provider<VideoTypeContract.Router> routerProvider;

  public VideoTypePresenter_Factory(Provider<VideoTypeContract.Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public VideoTypePresenter get() {
    return new VideoTypePresenter(routerProvider.get());
  }

  public static VideoTypePresenter_Factory create(
      Provider<VideoTypeContract.Router> routerProvider) {
    return new VideoTypePresenter_Factory(routerProvider);
  }

  /** Proxies {@link VideoTypePresenter#VideoTypePresenter(VideoTypeContract.Router)}. */
  public static VideoTypePresenter newVideoTypePresenter(VideoTypeContract.Router router) {
    return new VideoTypePresenter(router);
  }
}
