/*
 * Registers one injector factory for each listed activity or service class, so an injected screen
 * or service gets its own subcomponent. The subcomponents list declares each subcomponent under
 * this module's component, which is what makes its Builder available as a parameter to the
 * bindings. Activity builders go into a map keyed by ActivityKey and service builders into a
 * separate map keyed by ServiceKey. When one of those classes asks to be injected, Dagger looks up
 * its class in the matching map and uses the stored builder to create and inject its subcomponent.
 */
package com.jalmero.televzr.di.activity;

import android.app.Activity;
import android.app.Service;

import com.jalmero.televzr.presentation.ad.AdActivity;
import com.jalmero.televzr.presentation.ad.AdComponent;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.content.ContentComponent;
import com.jalmero.televzr.presentation.info.InfoActivity;
import com.jalmero.televzr.presentation.info.InfoComponent;
import com.jalmero.televzr.presentation.login.LoginActivity;
import com.jalmero.televzr.presentation.login.injection.LoginActivityComponent;
import com.jalmero.televzr.presentation.on_boarding.OnBoardingActivity;
import com.jalmero.televzr.presentation.on_boarding.OnBoardingComponent;
import com.jalmero.televzr.presentation.purchase.PurchaseActivity;
import com.jalmero.televzr.presentation.purchase.PurchaseComponent;
import com.jalmero.televzr.presentation.service.BackGroundPlayingService;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.presentation.service.WebSocketService;
import com.jalmero.televzr.presentation.service.injector.BackGroundPlayingServiceSubcomponent;
import com.jalmero.televzr.presentation.service.injector.DownloadingServiceSubcomponent;
import com.jalmero.televzr.presentation.service.injector.WebSocketServiceSubcomponent;
import com.jalmero.televzr.presentation.splash.SplashActivity;
import com.jalmero.televzr.presentation.splash.SplashComponent;
import com.jalmero.televzr.presentation.video.VideoActivity;
import com.jalmero.televzr.presentation.video.VideoComponent;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

/**
 * Listing a subcomponent here lets Dagger supply its Builder to a binding below, so adding a
 * screen or service takes both an entry in this list and a keyed binding.
 */
@Module(subcomponents = {InfoComponent.class,
        ContentComponent.class,
        WebSocketServiceSubcomponent.class,
        DownloadingServiceSubcomponent.class,
        BackGroundPlayingServiceSubcomponent.class,
        VideoComponent.class,
        SplashComponent.class,
        PurchaseComponent.class,
        AdComponent.class,
        LoginActivityComponent.class,
        OnBoardingComponent.class})
public abstract class ActivityBindingsModule {
    // Stores the info subcomponent's builder under InfoActivity's class; each class key may appear
    // only once in a map, or Dagger fails the build with a duplicate-key error.
    @Binds
    @IntoMap
    @ActivityKey(InfoActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> infoActivityComponentBuilder(
            InfoComponent.Builder builder);

    // Stores the content subcomponent's builder under ContentActivity's class in the activity
    // injector map.
    @Binds
    @IntoMap
    @ActivityKey(ContentActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> contentActivityComponentBuilder(
            ContentComponent.Builder builder);

    // Service bindings use ServiceKey and a Service-bounded factory type, so they land in the
    // service injector map rather than the activity one.
    @Binds
    @IntoMap
    @ServiceKey(WebSocketService.class)
    public abstract AndroidInjector.Factory<? extends Service> webSocketServiceActivityComponentBuilder(
            WebSocketServiceSubcomponent.Builder builder);

    // Stores the downloading subcomponent's builder under DownloadingService's class in the
    // service map.
    @Binds
    @IntoMap
    @ServiceKey(DownloadingService.class)
    public abstract AndroidInjector.Factory<? extends Service> downloadServiceActivityComponentBuilder(
            DownloadingServiceSubcomponent.Builder builder);

    // Stores the background-playing subcomponent's builder under BackGroundPlayingService's class
    // in the service map.
    @Binds
    @IntoMap
    @ServiceKey(BackGroundPlayingService.class)
    public abstract AndroidInjector.Factory<? extends Service> backGroundPlayingServiceComponentBuilder(
            BackGroundPlayingServiceSubcomponent.Builder builder);

    // Keyed by VideoActivity, so injecting that activity builds a VideoComponent.
    @Binds
    @IntoMap
    @ActivityKey(VideoActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> videoInfoActivityComponentBuilder(
            VideoComponent.Builder builder);

    // SplashActivity's injection is built by SplashComponent's builder taken from this entry.
    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> splashActivityComponentBuilder(
            SplashComponent.Builder builder);

    // Maps PurchaseActivity to PurchaseComponent's builder.
    @Binds
    @IntoMap
    @ActivityKey(PurchaseActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> purchaseActivityComponentBuilder(
            PurchaseComponent.Builder builder);

    // Maps AdActivity to AdComponent's builder.
    @Binds
    @IntoMap
    @ActivityKey(AdActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> AdActivityComponentBuilder(
            AdComponent.Builder builder);

    // Maps LoginActivity to LoginActivityComponent's builder.
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> LoginActivityComponentBuilder(
            LoginActivityComponent.Builder builder);

    // Maps OnBoardingActivity to OnBoardingComponent's builder.
    @Binds
    @IntoMap
    @ActivityKey(OnBoardingActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> onBoardingActivityComponentBuilder(
            OnBoardingComponent.Builder builder);
}
