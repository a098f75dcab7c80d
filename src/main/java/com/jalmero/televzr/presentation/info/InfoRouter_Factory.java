/*
 * Builds a new InfoRouter on every get() from the activity its provider yields. newInfoRouter does
 * the same for a caller that already holds the activity.
 */
package com.jalmero.televzr.presentation.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoRouter_Factory implements Factory<InfoRouter> {
  private final Provider<InfoActivity> activityProvider;

  public InfoRouter_Factory(Provider<InfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InfoRouter get() {
    // There is no caching here, so each call constructs a separate router.
    return new InfoRouter(activityProvider.get());
  }

  public static InfoRouter_Factory create(Provider<InfoActivity> activityProvider) {
    return new InfoRouter_Factory(activityProvider);
  }

  /** Proxies {@link InfoRouter#InfoRouter(InfoActivity)}. */
  public static InfoRouter newInfoRouter(InfoActivity activity) {
    return new InfoRouter(activity);
  }
}
