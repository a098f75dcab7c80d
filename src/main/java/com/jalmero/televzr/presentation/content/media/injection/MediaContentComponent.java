/*
 * Defines the injector that fills a MediaFragment's dependencies, with a module that binds the
 * media contract's Presenter and Router interfaces to the concrete MediaPresenter and
 * ContentRouter classes.
 */
package com.jalmero.televzr.presentation.content.media.injection;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.media.MediaContract;
import com.jalmero.televzr.presentation.content.media.MediaFragment;
import com.jalmero.televzr.presentation.content.media.MediaPresenter;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MediaContentComponent.MediaContentModule.class)
public interface MediaContentComponent extends AndroidInjector<MediaFragment> {

    @dagger.Module
    class MediaContentModule {
        /**
         * Returns the injected MediaPresenter unchanged, so anything that asks for the contract's
         * Presenter receives that class.
         */
        @Provides
        MediaContract.Presenter providePresenter(MediaPresenter presenter) {
            return presenter;
        }

        @Provides
        MediaContract.Router provideRouter(ContentRouter router) {
            return router;
        }
    }

        /**
         * A parent injector uses this Builder to create the subcomponent for a given MediaFragment
         * instance.
         */
        @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<MediaFragment> {
    }
}
