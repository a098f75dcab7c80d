/*
 * Provides RxPermissions by calling ContentModule.rxPermissions with the activity from
 * activityProvider. Both get() and the static proxyRxPermissions reject a null result through
 * Preconditions.checkNotNull, which throws a NullPointerException carrying the given message, so
 * callers never receive null.
 */
package com.jalmero.televzr.presentation.content;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentComponent_ContentModule_RxPermissionsFactory implements Factory<RxPermissions> {
  private final ContentComponent.ContentModule module;

  private final Provider<ContentActivity> activityProvider;

  public ContentComponent_ContentModule_RxPermissionsFactory(
      ContentComponent.ContentModule module, Provider<ContentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // Each get() asks the provider for the activity again and builds a new RxPermissions; nothing
    // is cached here.
    return Preconditions.checkNotNull(
        module.rxPermissions(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContentComponent_ContentModule_RxPermissionsFactory create(
      ContentComponent.ContentModule module, Provider<ContentActivity> activityProvider) {
    return new ContentComponent_ContentModule_RxPermissionsFactory(module, activityProvider);
  }

  /**
   * Proxies {@link ContentComponent.ContentModule#rxPermissions(ContentActivity)}.
   */
  public static RxPermissions proxyRxPermissions(
      ContentComponent.ContentModule instance, ContentActivity activity) {
    return Preconditions.checkNotNull(
        instance.rxPermissions(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
