/*
 * Builds an RxPermissions for the splash screen by passing the activity from the provider to the
 * module's rxPermissions method and rejecting a null result. The provider and the module are both
 * held for the factory's lifetime, and get asks the provider again on every call.
 */
package com.jalmero.televzr.presentation.splash;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashComponent_SplashModule_RxPermissionsFactory implements Factory<RxPermissions> {
  private final SplashComponent.SplashModule module;

  private final Provider<SplashActivity> activityProvider;

  public SplashComponent_SplashModule_RxPermissionsFactory(
      SplashComponent.SplashModule module, Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null, so get never hands back null.
    return Preconditions.checkNotNull(
        module.rxPermissions(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashComponent_SplashModule_RxPermissionsFactory create(
      SplashComponent.SplashModule module, Provider<SplashActivity> activityProvider) {
    return new SplashComponent_SplashModule_RxPermissionsFactory(module, activityProvider);
  }

  /**
   * Static path for code that already holds the module and activity; it skips the provider but
   * keeps the same null check.
   */
  public static RxPermissions proxyRxPermissions(
      SplashComponent.SplashModule instance, SplashActivity activity) {
    return Preconditions.checkNotNull(
        instance.rxPermissions(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
