/*
 * Dagger members injector for the video fragment. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and writes it directly into the fragment's
 * package-visible fields, first the presenter, then analytics, then permissions. In the shown code
 * these fields are assigned nowhere else, so injection must run before the fragment's view
 * callbacks use them.
 */
package com.jalmero.televzr.presentation.video.info;

import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoInfoFragment_MembersInjector
    implements MembersInjector<VideoInfoFragment> {
  private final Provider<VideoInfoPresenter> mPresenterProvider;

  private final Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public VideoInfoFragment_MembersInjector(
      Provider<VideoInfoPresenter> mPresenterProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTelevzrAnalyticsProvider = mTelevzrAnalyticsProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<VideoInfoFragment> create(
      Provider<VideoInfoPresenter> mPresenterProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new VideoInfoFragment_MembersInjector(
        mPresenterProvider, mTelevzrAnalyticsProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(VideoInfoFragment instance) {
    // Each call asks its provider for an instance; whether that instance is new or shared depends
    // on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTelevzrAnalytics(instance, mTelevzrAnalyticsProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * The static setters let each field be assigned on its own without creating an injector.
   */
  public static void injectMPresenter(VideoInfoFragment instance, VideoInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMTelevzrAnalytics(
      VideoInfoFragment instance, TelevzrAnalytics mTelevzrAnalytics) {
    instance.mTelevzrAnalytics = mTelevzrAnalytics;
  }

  public static void injectMRxPermissions(
      VideoInfoFragment instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
