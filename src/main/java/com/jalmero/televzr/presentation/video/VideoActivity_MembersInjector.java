/*
 * Fills the injected fields of a VideoActivity. injectMembers takes one value from each of the
 * four providers and writes it: first the inherited Android injector through the base activity's
 * injector, then the router, the ad interactor and the analytics. The static inject methods each
 * write a single field directly. injectMembers uses three of them, and they can also be called
 * without any provider. Each provider is queried again on every injectMembers call, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.jalmero.televzr.presentation.video;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<VideoRouter> mRouterProvider;

  private final Provider<AdInteractor> mAdInteractorProvider;

  private final Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider;

  public VideoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<VideoRouter> mRouterProvider,
      Provider<AdInteractor> mAdInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mRouterProvider = mRouterProvider;
    this.mAdInteractorProvider = mAdInteractorProvider;
    this.mTelevzrAnalyticsProvider = mTelevzrAnalyticsProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<VideoRouter> mRouterProvider,
      Provider<AdInteractor> mAdInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider) {
    return new VideoActivity_MembersInjector(
        mAndroidInjectorProvider,
        mRouterProvider,
        mAdInteractorProvider,
        mTelevzrAnalyticsProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The base class field is set through its own injector before this class's three fields.
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMAdInteractor(instance, mAdInteractorProvider.get());
    injectMTelevzrAnalytics(instance, mTelevzrAnalyticsProvider.get());
  }

  /**
   * Writes the package-visible field directly, with no null check, replacing any earlier value.
   */
  public static void injectMRouter(VideoActivity instance, VideoRouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMAdInteractor(VideoActivity instance, AdInteractor mAdInteractor) {
    instance.mAdInteractor = mAdInteractor;
  }

  public static void injectMTelevzrAnalytics(
      VideoActivity instance, TelevzrAnalytics mTelevzrAnalytics) {
    instance.mTelevzrAnalytics = mTelevzrAnalytics;
  }
}
