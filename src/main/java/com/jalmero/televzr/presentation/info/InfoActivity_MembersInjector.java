/*
 * Fills an InfoActivity's injected fields: first the fragment injector field declared on the base
 * activity, then the InfoRouter field. Both values come from providers held since construction,
 * and each injectMembers call fetches them again.
 */
package com.jalmero.televzr.presentation.info;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<InfoRouter> mRouterProvider;

  public InfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<InfoRouter> mRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mRouterProvider = mRouterProvider;
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    // The inherited field is set through BaseActivity_MembersInjector rather than here, so only
    // the field InfoActivity declares itself is written by this class.
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMRouter(instance, mRouterProvider.get());
  }

  public static MembersInjector<InfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<InfoRouter> mRouterProvider) {
    return new InfoActivity_MembersInjector(mAndroidInjectorProvider, mRouterProvider);
  }

  /**
   * The direct assignment needs mRouter to be non-private and visible from this package.
   */
  public static void injectMRouter(InfoActivity instance, InfoRouter mRouter) {
    instance.mRouter = mRouter;
  }
}
