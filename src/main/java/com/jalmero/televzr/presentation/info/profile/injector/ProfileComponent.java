/*
 * Declares the Dagger subcomponent that injects a ProfileFragment. Its module exposes the
 * InfoRouter as the profile screen's ProfileContract.EventDelegate, so ProfilePresenter receives
 * the router as its event delegate.
 */
package com.jalmero.televzr.presentation.info.profile.injector;

import com.jalmero.televzr.presentation.info.InfoRouter;
import com.jalmero.televzr.presentation.info.profile.ProfileContract;
import com.jalmero.televzr.presentation.info.profile.ProfileFragment;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ProfileComponent.ProfileModule.class})
public interface ProfileComponent extends AndroidInjector<ProfileFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }

    @Module
    class ProfileModule {
        @Provides
        ProfileContract.EventDelegate provideRouter(InfoRouter router) {
            // Returns the same router object, only viewed through the delegate interface; no
            // wrapper is created.
            return router;
        }
    }
}
