/*
 * Dagger factory for VideoRouter. get() takes a VideoActivity from the provider on every call and
 * builds a new router, while newVideoRouter builds one from an activity passed in directly.
 */
package com.jalmero.televzr.presentation.video;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRouter_Factory implements Factory<VideoRouter> {
  private final Provider<VideoActivity> activityProvider;

  public VideoRouter_Factory(Provider<VideoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoRouter get() {
    return new VideoRouter(activityProvider.get());
  }

  public static VideoRouter_Factory create(Provider<VideoActivity> activityProvider) {
    return new VideoRouter_Factory(activityProvider);
  }

  public static VideoRouter newVideoRouter(VideoActivity activity) {
    return new VideoRouter(activity);
  }
}
