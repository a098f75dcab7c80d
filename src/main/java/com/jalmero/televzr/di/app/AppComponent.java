package com.jalmero.televzr.di.app;

import com.jalmero.televzr.App;
import com.jalmero.televzr.di.activity.ActivityBindingsModule;
import com.jalmero.televzr.di.module.DomainModule;
import com.jalmero.televzr.di.module.NetworkModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Root component. App builds it in onCreate and injects itself; the activity and service
 * subcomponents come from ActivityBindingsModule.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        DomainModule.class,
        NetworkModule.class,
        ActivityBindingsModule.class
})
public interface AppComponent extends AndroidInjector<App> {

    /**
     * appModule must be set before build().
     */
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<App> {

        public abstract Builder appModule(AppModule appModule);

        @Override
        public abstract AppComponent build();
    }
}
