/*
 * Declares a Dagger subcomponent that injects WebSocketService through AndroidInjector, built by
 * the nested Builder, and whose module adds this subcomponent's Class object to a Set of Class
 * values.
 */
package com.jalmero.televzr.presentation.service.injector;

import com.jalmero.televzr.presentation.service.WebSocketService;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoSet;

@Subcomponent(
        modules = {WebSocketServiceSubcomponent.ServiceModule.class})
public interface WebSocketServiceSubcomponent
        extends AndroidInjector<WebSocketService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebSocketService> {

    }

    @Module
    abstract class ServiceModule {

        /**
         * A static provider in an abstract module is called directly by Dagger, so no module
         * object is ever created.
         */
        @Provides
        @IntoSet
        static Class<?> addToComponentHierarchy() {
            return WebSocketServiceSubcomponent.class;
        }
    }
}
