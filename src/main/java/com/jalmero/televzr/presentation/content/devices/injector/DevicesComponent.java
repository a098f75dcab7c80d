/*
 * Dagger subcomponent that injects DevicesFragment. Its module exposes the injected ContentRouter
 * as the DevicesContract.EventDelegate, so the fragment's event delegate is the router itself.
 */
package com.jalmero.televzr.presentation.content.devices.injector;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.devices.DevicesContract;
import com.jalmero.televzr.presentation.content.devices.DevicesFragment;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {DevicesComponent.DevicesModule.class})
public interface DevicesComponent extends AndroidInjector<DevicesFragment> {

    @Module
    class DevicesModule {
        @Provides
        DevicesContract.EventDelegate provideRouter(ContentRouter contentRouter) {
            return contentRouter;
        }
    }

    // Extends the dagger-android builder so the framework can create this subcomponent with the
    // fragment instance bound.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DevicesFragment> {
    }
}
