/*
 * Fills ContentActivity's injected fields from providers: injectMembers first sets the base
 * activity's fragment injector through BaseActivity_MembersInjector, then mRouter. Each call takes
 * a value from its Provider at that moment, so whether instances are shared depends on the
 * providers passed to create.
 */
package com.jalmero.televzr.presentation.content;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ContentActivity_MembersInjector implements MembersInjector<ContentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ContentRouter> mRouterProvider;

  public ContentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ContentRouter> mRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mRouterProvider = mRouterProvider;
  }

  public static MembersInjector<ContentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ContentRouter> mRouterProvider) {
    return new ContentActivity_MembersInjector(mAndroidInjectorProvider, mRouterProvider);
  }

  @Override
  public void injectMembers(ContentActivity instance) {
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMRouter(instance, mRouterProvider.get());
  }

  /**
   * Writes the field directly, which needs mRouter in ContentActivity to stay non-private and in
   * this package.
   */
  public static void injectMRouter(ContentActivity instance, ContentRouter mRouter) {
    instance.mRouter = mRouter;
  }
}
