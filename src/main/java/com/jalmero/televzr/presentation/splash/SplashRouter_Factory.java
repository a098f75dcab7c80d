/*
 * Creates a SplashRouter from the activity its provider supplies; get builds a new router on every
 * call, and newSplashRouter does the same from an activity passed in directly.
 */
package com.jalmero.televzr.presentation.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRouter_Factory implements Factory<SplashRouter> {
  private final Provider<SplashActivity> activityProvider;

  public SplashRouter_Factory(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashRouter get() {
    return new SplashRouter(activityProvider.get());
  }

  public static SplashRouter_Factory create(Provider<SplashActivity> activityProvider) {
    return new SplashRouter_Factory(activityProvider);
  }

  public static SplashRouter newSplashRouter(SplashActivity activity) {
    return new SplashRouter(activity);
  }
}
