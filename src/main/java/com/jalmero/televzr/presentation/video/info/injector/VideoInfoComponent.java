/*
 * Dagger subcomponent that injects a VideoInfoFragment, with a module binding the
 * VideoInfoContract.EventDelegate interface to the VideoRouter obtained from the enclosing graph,
 * so code asking for an EventDelegate receives that router.
 */
package com.jalmero.televzr.presentation.video.info.injector;

import com.jalmero.televzr.presentation.video.VideoRouter;
import com.jalmero.televzr.presentation.video.info.VideoInfoContract;
import com.jalmero.televzr.presentation.video.info.VideoInfoFragment;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = VideoInfoComponent.VideoInfoModule.class)
public interface VideoInfoComponent extends AndroidInjector<VideoInfoFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoInfoFragment> {}

    @dagger.Module
     class VideoInfoModule {

        @Provides
        VideoInfoContract.EventDelegate provideRouter(VideoRouter router) {
            return router;
        }
    }
}
