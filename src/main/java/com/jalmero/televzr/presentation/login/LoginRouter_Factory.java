/*
 * Creates LoginRouter instances: get() asks the activity provider for a LoginActivity on every
 * call and wraps it in a new router, while newLoginRouter builds one from an activity already in
 * hand.
 */
package com.jalmero.televzr.presentation.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRouter_Factory implements Factory<LoginRouter> {
  private final Provider<LoginActivity> activityProvider;

  public LoginRouter_Factory(Provider<LoginActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginRouter get() {
    return new LoginRouter(activityProvider.get());
  }

  public static LoginRouter_Factory create(Provider<LoginActivity> activityProvider) {
    return new LoginRouter_Factory(activityProvider);
  }

  public static LoginRouter newLoginRouter(LoginActivity activity) {
    return new LoginRouter(activity);
  }
}
