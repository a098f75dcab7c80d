/*
 * Declares the Dagger subcomponent that injects a BrowserFragment. Its module binds the content
 * router as the browser's event delegate and reads the device name from the App.
 */
package com.jalmero.televzr.presentation.content.browser.injector;

import com.jalmero.televzr.App;
import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.browser.BrowserContract;
import com.jalmero.televzr.presentation.content.browser.BrowserFragment;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BrowserComponent.BrowserModule.class)
public interface BrowserComponent extends AndroidInjector<BrowserFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BrowserFragment> {
    }

    @dagger.Module
    class BrowserModule {

        @Provides
        BrowserContract.EventDelegate provideRouter(ContentRouter router) {
            return router;
        }

        @Provides
        String provideDeviceName(BrowserFragment browserFragment) {
            String deviceName = ((App) browserFragment.getActivity().getApplication()).getDeviceName();
            // A null name becomes an empty string, because the factory for this method throws an
            // exception on a null result.
            return deviceName == null ? "" : deviceName;
        }
    }
}
