/*
 * Dagger subcomponent that injects a VideoTypeFragment. Its module binds
 * VideoTypeContract.Presenter to VideoTypePresenter and VideoTypeContract.Router to LoginRouter.
 * The Builder receives the fragment through AndroidInjector.Builder, and the built component then
 * sets the fragment's presenter field.
 */
package com.jalmero.televzr.presentation.login.video_type.injection;

import com.jalmero.televzr.presentation.login.LoginRouter;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeContract;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeFragment;
import com.jalmero.televzr.presentation.login.video_type.VideoTypePresenter;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = VideoTypeComponent.VideoTypeModule.class)
public interface VideoTypeComponent extends AndroidInjector<VideoTypeFragment> {

    @dagger.Module
    public class VideoTypeModule {
        @Provides
        VideoTypeContract.Presenter providePresenter(VideoTypePresenter presenter) {
            return presenter;
        }

        /**
         * VideoTypePresenter depends on this Router binding, so its navigation calls end up in
         * LoginRouter.
         */
        @Provides
        VideoTypeContract.Router provideRouter(LoginRouter router) {
            return router;
        }
    }

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoTypeFragment> {

    }

}
