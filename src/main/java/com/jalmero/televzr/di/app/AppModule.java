/*
 * Keeps the App given at construction and returns that same instance as the singleton Context for
 * the app component.
 */
package com.jalmero.televzr.di.app;

import android.content.Context;

import com.jalmero.televzr.App;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application as the app-wide Context.
 */
@Module
public class AppModule {

    private final App mApp;

    public AppModule(App app) {
        mApp = app;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApp;
    }
}
