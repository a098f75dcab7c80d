/*
 * Supplies VideoTypeContract.Presenter by resolving a VideoTypePresenter from its provider and
 * returning it through VideoTypeModule.providePresenter. This is the value
 * VideoTypeFragment_MembersInjector assigns to the fragment's mPresenter field. Both get and
 * proxyProvidePresenter throw a NullPointerException if the module returns null.
 */
package com.jalmero.televzr.presentation.login.video_type.injection;

import com.jalmero.televzr.presentation.login.video_type.VideoTypeContract;
import com.jalmero.televzr.presentation.login.video_type.VideoTypePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoTypeComponent_VideoTypeModule_ProvidePresenterFactory implements Factory<VideoTypeContract.Presenter> {
  private final VideoTypeComponent.VideoTypeModule module;

  private final Provider<VideoTypePresenter> presenterProvider;

  public VideoTypeComponent_VideoTypeModule_ProvidePresenterFactory(VideoTypeComponent.VideoTypeModule module,
      Provider<VideoTypePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideoTypeContract.Presenter get() {
    // Each call asks the provider again. When that provider is VideoTypePresenter_Factory without
    // scoping, every call yields a fresh presenter with no view attached.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoTypeComponent_VideoTypeModule_ProvidePresenterFactory create(
      VideoTypeComponent.VideoTypeModule module, Provider<VideoTypePresenter> presenterProvider) {
    return new VideoTypeComponent_VideoTypeModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Static path that takes an existing module and presenter and skips the provider lookup.
   */
  public static VideoTypeContract.Presenter proxyProvidePresenter(VideoTypeComponent.VideoTypeModule instance,
      VideoTypePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
