/*
 * Sets a VideoTypeFragment's mPresenter field from a provider of VideoTypeContract.Presenter. Each
 * injectMembers call draws one presenter and assigns it through injectMPresenter. That method
 * writes the field directly, so the field must stay visible from this package.
 */
package com.jalmero.televzr.presentation.login.video_type;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoTypeFragment_MembersInjector implements MembersInjector<VideoTypeFragment> {
  private final Provider<VideoTypeContract.Presenter> mPresenterProvider;

  public VideoTypeFragment_MembersInjector(
      Provider<VideoTypeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoTypeFragment> create(
      Provider<VideoTypeContract.Presenter> mPresenterProvider) {
    return new VideoTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoTypeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VideoTypeFragment instance,
      VideoTypeContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
