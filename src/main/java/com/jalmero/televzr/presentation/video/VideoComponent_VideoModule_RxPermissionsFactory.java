/*
 * Produces RxPermissions for the video screen by passing the provider's VideoActivity to
 * VideoModule.rxPermissions and rejecting a null result. The module and the provider are fixed at
 * construction.
 */
package com.jalmero.televzr.presentation.video;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoComponent_VideoModule_RxPermissionsFactory
    implements Factory<RxPermissions> {
  private final VideoComponent.VideoModule module;

  private final Provider<VideoActivity> activityProvider;

  public VideoComponent_VideoModule_RxPermissionsFactory(
      VideoComponent.VideoModule module, Provider<VideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // and activityProvider is queried on each get.
    return Preconditions.checkNotNull(
        module.rxPermissions(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoComponent_VideoModule_RxPermissionsFactory create(
      VideoComponent.VideoModule module, Provider<VideoActivity> activityProvider) {
    return new VideoComponent_VideoModule_RxPermissionsFactory(module, activityProvider);
  }

  /**
   * Static path for code that already holds the module and activity; it has the same null check
   * and uses no provider.
   */
  public static RxPermissions proxyRxPermissions(
      VideoComponent.VideoModule instance, VideoActivity activity) {
    return Preconditions.checkNotNull(
        instance.rxPermissions(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
