/*
 * Dagger subcomponent that injects AllContentFragment; its module answers requests for
 * AllContentContract.EventDelegate with the ContentRouter from the enclosing graph, so the router
 * receives the fragment's events.
 */
package com.jalmero.televzr.presentation.content.all.injector;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.all.AllContentContract;
import com.jalmero.televzr.presentation.content.all.AllContentFragment;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AllContentComponent.AllContentModule.class})
public interface AllContentComponent extends AndroidInjector<AllContentFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AllContentFragment> {
    }

    @Module
    class AllContentModule {

        @Provides
        AllContentContract.EventDelegate provideRouter(ContentRouter router) {
            return router;
        }
    }
}
