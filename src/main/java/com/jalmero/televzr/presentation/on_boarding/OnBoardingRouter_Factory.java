/*
 * Builds an OnBoardingRouter from a provider of the activity. get() asks the provider on every
 * call and returns a new router each time, while newOnBoardingRouter builds one from an activity
 * already in hand.
 */
package com.jalmero.televzr.presentation.on_boarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingRouter_Factory implements Factory<OnBoardingRouter> {
  private final Provider<OnBoardingActivity> activityProvider;

  public OnBoardingRouter_Factory(Provider<OnBoardingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OnBoardingRouter get() {
    return new OnBoardingRouter(activityProvider.get());
  }

  public static OnBoardingRouter_Factory create(Provider<OnBoardingActivity> activityProvider) {
    return new OnBoardingRouter_Factory(activityProvider);
  }

  public static OnBoardingRouter newOnBoardingRouter(OnBoardingActivity activity) {
    return new OnBoardingRouter(activity);
  }
}
