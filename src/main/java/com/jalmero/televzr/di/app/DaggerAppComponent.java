/*
 * Builds the app's object graph. DaggerAppComponent holds the app-wide providers, and its inner
 * builder and component classes create a child graph for each activity, service and fragment that
 * is bound here. Builder.build checks the modules and the App seed, and the constructor runs
 * initialize to wire the app-level providers. inject(App) then gives the App two dispatching
 * injectors, one keyed by activity class and one by service class. Each later injection fetches a
 * fresh child builder, seeds it with the instance and builds it. Child classes read the outer
 * fields, so cached repositories, HTTP clients and preferences are shared, while routers and
 * permission helpers are cached per child.
 */
package com.jalmero.televzr.di.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.jalmero.televzr.App;
import com.jalmero.televzr.App_MembersInjector;
import com.jalmero.televzr.data.common.ContentItemMapper_Factory;
import com.jalmero.televzr.data.content.ContentRepositoryImpl;
import com.jalmero.televzr.data.content.ContentRepositoryImpl_Factory;
import com.jalmero.televzr.data.db.DataBaseRepositoryImpl;
import com.jalmero.televzr.data.db.DataBaseRepositoryImpl_Factory;
import com.jalmero.televzr.data.local.LocalVideosRepositoryImpl_Factory;
import com.jalmero.televzr.data.log.ConnectionLogRepositoryImpl;
import com.jalmero.televzr.data.log.ConnectionLogRepositoryImpl_Factory;
import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.data.network.RetrofitManager_Factory;
import com.jalmero.televzr.data.network.TokenAuthenticator;
import com.jalmero.televzr.data.network.TokenAuthenticator_Factory;
import com.jalmero.televzr.data.network.TokenInterceptor;
import com.jalmero.televzr.data.network.api.ApiService;
import com.jalmero.televzr.data.network.api.MediaService;
import com.jalmero.televzr.data.purchase.PurchaseRepositoryImpl;
import com.jalmero.televzr.data.purchase.PurchaseRepositoryImpl_Factory;
import com.jalmero.televzr.data.repository.auth.AuthRepositoryImpl_Factory;
import com.jalmero.televzr.data.repository.auth.storage.AuthStorageRemote;
import com.jalmero.televzr.data.repository.auth.storage.AuthStorageRemote_Factory;
import com.jalmero.televzr.data.repository.media.MediaRepositoryImpl_Factory;
import com.jalmero.televzr.data.repository.media.storage.MediaStorageLocal;
import com.jalmero.televzr.data.repository.media.storage.MediaStorageLocal_Factory;
import com.jalmero.televzr.data.repository.media.storage.MediaStorageRemote;
import com.jalmero.televzr.data.repository.media.storage.MediaStorageRemote_Factory;
import com.jalmero.televzr.data.settings.SettingsRepositoryImpl_Factory;
import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl;
import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl_Factory;
import com.jalmero.televzr.data.websocket.WebSocketRepositoryImpl;
import com.jalmero.televzr.data.websocket.WebSocketRepositoryImpl_Factory;
import com.jalmero.televzr.di.module.DomainModule;
import com.jalmero.televzr.di.module.DomainModule_GetAppPreferencesFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideAuthRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideConnectionLogRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideContentRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideDataBaseRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideDeviceDataBaseRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideLocalRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideMediaRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideSettingsRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideSharedPreferencesRepositoryFactory;
import com.jalmero.televzr.di.module.DomainModule_ProvideWebSocketRepositoryFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideAuthServiceFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideGsonFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideHeaderInterceptorFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideLoggingInterceptorFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideMediaOkHttpClientFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideMediaRetrofitFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideMediaServiceFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.jalmero.televzr.di.module.NetworkModule_ProvideRetrofitFactory;
import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.ad.AdInteractor_Factory;
import com.jalmero.televzr.domain.auth.AuthInteractor;
import com.jalmero.televzr.domain.auth.AuthInteractor_Factory;
import com.jalmero.televzr.domain.auth.AuthRepository;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.content.ContentInteractor_Factory;
import com.jalmero.televzr.domain.content.ContentRepository;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor_Factory;
import com.jalmero.televzr.domain.db.DataBaseRepository;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor_Factory;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseRepository;
import com.jalmero.televzr.domain.local.LocalVideosInteractor;
import com.jalmero.televzr.domain.local.LocalVideosInteractor_Factory;
import com.jalmero.televzr.domain.local.LocalVideosRepository;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor_Factory;
import com.jalmero.televzr.domain.log.ConnectionLogRepository;
import com.jalmero.televzr.domain.log.GetLogsInteractor;
import com.jalmero.televzr.domain.log.GetLogsInteractor_Factory;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor_Factory;
import com.jalmero.televzr.domain.media.MediaRepository;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor_Factory;
import com.jalmero.televzr.domain.purchase.PurchaseInteractor;
import com.jalmero.televzr.domain.purchase.PurchaseInteractor_Factory;
import com.jalmero.televzr.domain.purchase.PurchaseRepository;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor_Factory;
import com.jalmero.televzr.domain.settings.SettingsRepository;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor_Factory;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor_Factory;
import com.jalmero.televzr.domain.websocket.WebSocketRepository;
import com.jalmero.televzr.presentation.ad.AdActivity;
import com.jalmero.televzr.presentation.ad.AdActivity_MembersInjector;
import com.jalmero.televzr.presentation.ad.AdComponent;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics_Factory;
import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;
import com.jalmero.televzr.presentation.common.DefaultErrorHandler;
import com.jalmero.televzr.presentation.common.DefaultErrorHandler_Factory;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.content.ContentActivity_MembersInjector;
import com.jalmero.televzr.presentation.content.ContentComponent;
import com.jalmero.televzr.presentation.content.ContentComponent_ContentModule_RxPermissionsFactory;
import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.ContentRouter_Factory;
import com.jalmero.televzr.presentation.content.all.AllContentContract;
import com.jalmero.televzr.presentation.content.all.AllContentFragment;
import com.jalmero.televzr.presentation.content.all.AllContentFragment_MembersInjector;
import com.jalmero.televzr.presentation.content.all.AllContentPresenter;
import com.jalmero.televzr.presentation.content.all.AllContentPresenter_Factory;
import com.jalmero.televzr.presentation.content.all.AllContentSubscriberPresenter;
import com.jalmero.televzr.presentation.content.all.AllContentSubscriberPresenter_Factory;
import com.jalmero.televzr.presentation.content.all.injector.AllContentComponent;
import com.jalmero.televzr.presentation.content.all.injector.AllContentComponent_AllContentModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.content.browser.BrowserContract;
import com.jalmero.televzr.presentation.content.browser.BrowserFragment;
import com.jalmero.televzr.presentation.content.browser.BrowserFragment_MembersInjector;
import com.jalmero.televzr.presentation.content.browser.BrowserPresenter;
import com.jalmero.televzr.presentation.content.browser.BrowserPresenter_Factory;
import com.jalmero.televzr.presentation.content.browser.BrowserPresenter_MembersInjector;
import com.jalmero.televzr.presentation.content.browser.injector.BrowserComponent;
import com.jalmero.televzr.presentation.content.browser.injector.BrowserComponent_BrowserModule_ProvideDeviceNameFactory;
import com.jalmero.televzr.presentation.content.browser.injector.BrowserComponent_BrowserModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.content.devices.DevicesContract;
import com.jalmero.televzr.presentation.content.devices.DevicesFragment;
import com.jalmero.televzr.presentation.content.devices.DevicesFragment_MembersInjector;
import com.jalmero.televzr.presentation.content.devices.DevicesPresenter;
import com.jalmero.televzr.presentation.content.devices.DevicesPresenter_Factory;
import com.jalmero.televzr.presentation.content.devices.common.DevicesUtils;
import com.jalmero.televzr.presentation.content.devices.common.DevicesUtils_Factory;
import com.jalmero.televzr.presentation.content.devices.injector.DevicesComponent;
import com.jalmero.televzr.presentation.content.devices.injector.DevicesComponent_DevicesModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.content.media.MediaContract;
import com.jalmero.televzr.presentation.content.media.MediaFragment;
import com.jalmero.televzr.presentation.content.media.MediaFragment_MembersInjector;
import com.jalmero.televzr.presentation.content.media.MediaPresenter;
import com.jalmero.televzr.presentation.content.media.MediaPresenter_Factory;
import com.jalmero.televzr.presentation.content.media.injection.MediaContentComponent;
import com.jalmero.televzr.presentation.content.media.injection.MediaContentComponent_MediaContentModule_ProvidePresenterFactory;
import com.jalmero.televzr.presentation.content.media.injection.MediaContentComponent_MediaContentModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.content.pager.PagerContract;
import com.jalmero.televzr.presentation.content.pager.PagerFragment;
import com.jalmero.televzr.presentation.content.pager.PagerFragment_MembersInjector;
import com.jalmero.televzr.presentation.content.pager.PagerPresenter;
import com.jalmero.televzr.presentation.content.pager.PagerPresenter_Factory;
import com.jalmero.televzr.presentation.content.pager.injector.PagerComponent;
import com.jalmero.televzr.presentation.content.pager.injector.PagerComponent_PagerModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.info.InfoActivity;
import com.jalmero.televzr.presentation.info.InfoActivity_MembersInjector;
import com.jalmero.televzr.presentation.info.InfoComponent;
import com.jalmero.televzr.presentation.info.InfoRouter;
import com.jalmero.televzr.presentation.info.InfoRouter_Factory;
import com.jalmero.televzr.presentation.info.profile.ProfileContract;
import com.jalmero.televzr.presentation.info.profile.ProfileFragment;
import com.jalmero.televzr.presentation.info.profile.ProfileFragment_MembersInjector;
import com.jalmero.televzr.presentation.info.profile.ProfilePresenter_Factory;
import com.jalmero.televzr.presentation.info.profile.injector.ProfileComponent;
import com.jalmero.televzr.presentation.info.profile.injector.ProfileComponent_ProfileModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.login.LoginActivity;
import com.jalmero.televzr.presentation.login.LoginActivity_MembersInjector;
import com.jalmero.televzr.presentation.login.LoginRouter;
import com.jalmero.televzr.presentation.login.LoginRouter_Factory;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesFragment;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesFragment_MembersInjector;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesPresenter;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesPresenter_Factory;
import com.jalmero.televzr.presentation.login.categories.injection.ChooseCategoriesComponent;
import com.jalmero.televzr.presentation.login.categories.injection.ChooseCategoriesComponent_ChooseCategoriesModule_ProvidePresenterFactory;
import com.jalmero.televzr.presentation.login.categories.injection.ChooseCategoriesComponent_ChooseCategoriesModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.login.injection.LoginActivityComponent;
import com.jalmero.televzr.presentation.login.sign_in.SignInContract;
import com.jalmero.televzr.presentation.login.sign_in.SignInFragment;
import com.jalmero.televzr.presentation.login.sign_in.SignInFragment_MembersInjector;
import com.jalmero.televzr.presentation.login.sign_in.SignInPresenter;
import com.jalmero.televzr.presentation.login.sign_in.SignInPresenter_Factory;
import com.jalmero.televzr.presentation.login.sign_in.injection.SignInComponent;
import com.jalmero.televzr.presentation.login.sign_in.injection.SignInComponent_SignInModule_ProvidePresenterFactory;
import com.jalmero.televzr.presentation.login.sign_in.injection.SignInComponent_SignInModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeContract;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeFragment;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeFragment_MembersInjector;
import com.jalmero.televzr.presentation.login.video_type.VideoTypePresenter;
import com.jalmero.televzr.presentation.login.video_type.VideoTypePresenter_Factory;
import com.jalmero.televzr.presentation.login.video_type.injection.VideoTypeComponent;
import com.jalmero.televzr.presentation.login.video_type.injection.VideoTypeComponent_VideoTypeModule_ProvidePresenterFactory;
import com.jalmero.televzr.presentation.login.video_type.injection.VideoTypeComponent_VideoTypeModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.on_boarding.OnBoardingActivity;
import com.jalmero.televzr.presentation.on_boarding.OnBoardingActivity_MembersInjector;
import com.jalmero.televzr.presentation.on_boarding.OnBoardingComponent;
import com.jalmero.televzr.presentation.on_boarding.OnBoardingRouter;
import com.jalmero.televzr.presentation.on_boarding.OnBoardingRouter_Factory;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerContract;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerFragment;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerFragment_MembersInjector;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerPresenter;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerPresenter_Factory;
import com.jalmero.televzr.presentation.on_boarding.pager.injector.OnBoardingPagerComponent;
import com.jalmero.televzr.presentation.on_boarding.pager.injector.OnBoardingPagerComponent_OnBoardingPagerModule_ProvideRouterFactory;
import com.jalmero.televzr.presentation.purchase.PurchaseActivity;
import com.jalmero.televzr.presentation.purchase.PurchaseActivity_MembersInjector;
import com.jalmero.televzr.presentation.purchase.PurchaseComponent;
import com.jalmero.televzr.presentation.purchase.PurchaseComponent_PurchaseModule_ProvidePurchaseRepositoryFactory;
import com.jalmero.televzr.presentation.purchase.PurchaseRouter;
import com.jalmero.televzr.presentation.purchase.PurchaseRouter_Factory;
import com.jalmero.televzr.presentation.service.BackGroundPlayingService;
import com.jalmero.televzr.presentation.service.BackGroundPlayingService_MembersInjector;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.presentation.service.DownloadingService_MembersInjector;
import com.jalmero.televzr.presentation.service.WebSocketService;
import com.jalmero.televzr.presentation.service.WebSocketService_MembersInjector;
import com.jalmero.televzr.presentation.service.injector.BackGroundPlayingServiceSubcomponent;
import com.jalmero.televzr.presentation.service.injector.DownloadingServiceSubcomponent;
import com.jalmero.televzr.presentation.service.injector.WebSocketServiceSubcomponent;
import com.jalmero.televzr.presentation.splash.SplashActivity;
import com.jalmero.televzr.presentation.splash.SplashActivity_MembersInjector;
import com.jalmero.televzr.presentation.splash.SplashComponent;
import com.jalmero.televzr.presentation.splash.SplashComponent_SplashModule_RxPermissionsFactory;
import com.jalmero.televzr.presentation.splash.SplashRouter;
import com.jalmero.televzr.presentation.splash.SplashRouter_Factory;
import com.jalmero.televzr.presentation.video.VideoActivity;
import com.jalmero.televzr.presentation.video.VideoActivity_MembersInjector;
import com.jalmero.televzr.presentation.video.VideoComponent;
import com.jalmero.televzr.presentation.video.VideoComponent_VideoModule_RxPermissionsFactory;
import com.jalmero.televzr.presentation.video.VideoRouter;
import com.jalmero.televzr.presentation.video.VideoRouter_Factory;
import com.jalmero.televzr.presentation.video.info.VideoInfoContract;
import com.jalmero.televzr.presentation.video.info.VideoInfoFragment;
import com.jalmero.televzr.presentation.video.info.VideoInfoFragment_MembersInjector;
import com.jalmero.televzr.presentation.video.info.VideoInfoPresenter;
import com.jalmero.televzr.presentation.video.info.VideoInfoPresenter_Factory;
import com.jalmero.televzr.presentation.video.info.injector.VideoInfoComponent;
import com.jalmero.televzr.presentation.video.info.injector.VideoInfoComponent_VideoInfoModule_ProvideRouterFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements AppComponent. Its state is the provider fields below, which initialize sets once. The
 * constructor is private, so instances come only from builder() followed by Builder.build.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached Context from AppModule. It feeds the preferences, connection log, analytics, local
   * videos and purchase repository providers, so a single Context is used for all of them.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Wraps the App passed to the builder so that it can be handed to the web socket and local
   * videos repositories as a dependency.
   */
  private Provider<App> seedInstanceProvider;

  /**
   * Uncached factory: each get builds a new DataBaseInteractor over the cached DataBaseRepository.
   * The content router and the media presenter read it.
   */
  private DataBaseInteractor_Factory dataBaseInteractorProvider;

  /**
   * Uncached factory: each get builds a new AppendLogInteractor over the cached connection log
   * repository.
   */
  private AppendLogInteractor_Factory appendLogInteractorProvider;

  /**
   * Uncached factory for RetrofitManager over the plain Retrofit, an append-log interactor and a
   * preferences interactor. The settings and web socket repositories take it.
   */
  private RetrofitManager_Factory retrofitManagerProvider;

  /**
   * Cached interceptor built from the preferences repository. Only the media OkHttp client is
   * given it; the plain client is built without it.
   */
  private Provider<TokenInterceptor> provideHeaderInterceptorProvider;

  /**
   * Cached MediaService created from the media Retrofit, whose client carries the header
   * interceptor and the token authenticator.
   */
  private Provider<MediaService> provideMediaServiceProvider;

  /**
   * Cached remote media storage over MediaService. It is one of the three inputs of the media
   * repository.
   */
  private Provider<MediaStorageRemote> mediaStorageRemoteProvider;

  /**
   * Uncached; the cached provideMediaRepositoryProvider wraps it, so only one MediaRepositoryImpl
   * is built per component.
   */
  private MediaRepositoryImpl_Factory mediaRepositoryImplProvider;

  /**
   * Uncached factory: each get builds a new TelevzrAnalytics from the Context, a new preferences
   * interactor and a new append-log interactor.
   */
  private TelevzrAnalytics_Factory televzrAnalyticsProvider;

  /**
   * Cached web socket repository. Its six dependencies are resolved when it is first built, and it
   * is not rebuilt afterwards.
   */
  private Provider<WebSocketRepositoryImpl> webSocketRepositoryImplProvider;

  /**
   * Uncached factory over the cached preferences repository. Many providers capture it, so it has
   * to be assigned early in initialize.
   */
  private SharedPreferencesInteractor_Factory sharedPreferencesInteractorProvider;

  /**
   * Uncached factory for ContentInteractor over the cached content repository plus new
   * device-database and database interactors.
   */
  private ContentInteractor_Factory contentInteractorProvider;

  /**
   * Cached MediaRepository binding, which the child presenters reach through MediaInteractor
   * factories or new instances.
   */
  private Provider<MediaRepository> provideMediaRepositoryProvider;

  /**
   * Cached WebSocketRepository binding, shared by the profile screen, the all-content subscriber
   * presenter and WebSocketService.
   */
  private Provider<WebSocketRepository> provideWebSocketRepositoryProvider;

  /**
   * Cached SharedPreferencesRepository binding. Nearly every interactor, the header interceptor
   * and the token authenticator read this one instance.
   */
  private Provider<SharedPreferencesRepository> provideSharedPreferencesRepositoryProvider;

  /**
   * Uncached; the cached provideAuthRepositoryProvider above it means a single AuthRepositoryImpl
   * is created.
   */
  private AuthRepositoryImpl_Factory authRepositoryImplProvider;

  /**
   * Uncached factory for a DeviceDataBaseInteractor over the cached device-database repository.
   */
  private DeviceDataBaseInteractor_Factory deviceDataBaseInteractorProvider;

  /**
   * Cached remote auth storage over the ApiService created from the plain Retrofit.
   */
  private Provider<AuthStorageRemote> authStorageRemoteProvider;

  /**
   * Cached local media storage with no dependencies.
   */
  private Provider<MediaStorageLocal> mediaStorageLocalProvider;

  /**
   * Cached preferences implementation over the cached SharedPreferences. The binding at 296 wraps
   * it.
   */
  private Provider<SharedPreferencesRepositoryImpl> sharedPreferencesRepositoryImplProvider;

  /**
   * This and the next ten fields hold providers whose get returns a new child builder on each
   * call. The activity and service maps reference them, so each injection gets its own child
   * component and its own per-child caches.
   */
  private Provider<SplashComponent.Builder> splashComponentBuilderProvider;

  private Provider<InfoComponent.Builder> infoComponentBuilderProvider;

  private Provider<ContentComponent.Builder> contentComponentBuilderProvider;

  private Provider<VideoComponent.Builder> videoComponentBuilderProvider;

  private Provider<PurchaseComponent.Builder> purchaseComponentBuilderProvider;

  private Provider<AdComponent.Builder> adComponentBuilderProvider;

  private Provider<LoginActivityComponent.Builder> loginActivityComponentBuilderProvider;

  private Provider<OnBoardingComponent.Builder> onBoardingComponentBuilderProvider;

  private Provider<WebSocketServiceSubcomponent.Builder> webSocketServiceSubcomponentBuilderProvider;

  private Provider<DownloadingServiceSubcomponent.Builder> downloadingServiceSubcomponentBuilderProvider;

  private Provider<BackGroundPlayingServiceSubcomponent.Builder> backGroundPlayingServiceSubcomponentBuilderProvider;

  /**
   * Cached content repository implementation, built from a device-database interactor factory, an
   * analytics factory and a preferences interactor factory.
   */
  private Provider<ContentRepositoryImpl> contentRepositoryImplProvider;

  /**
   * Cached ContentRepository binding, read by every ContentInteractor this component creates.
   */
  private Provider<ContentRepository> provideContentRepositoryProvider;

  /**
   * Cached database repository implementation. Both the DataBaseRepository binding and the
   * DeviceDataBaseRepository binding are derived from this one provider.
   */
  private Provider<DataBaseRepositoryImpl> dataBaseRepositoryImplProvider;

  /**
   * Cached DataBaseRepository binding, used by each new DataBaseInteractor.
   */
  private Provider<DataBaseRepository> provideDataBaseRepositoryProvider;

  /**
   * Cached second Retrofit, built only from the media OkHttp client. MediaService is created from
   * it.
   */
  private Provider<Retrofit> provideMediaRetrofitProvider;

  /**
   * Cached OkHttp client that combines the header interceptor, the token authenticator and the
   * shared logging interceptor.
   */
  private Provider<OkHttpClient> provideMediaOkHttpClientProvider;

  /**
   * Cached authenticator over the ApiService and the preferences repository. It is attached only
   * to the media client.
   */
  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Cached logging interceptor. This one instance is passed to both OkHttp clients.
   */
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * Cached SharedPreferences taken from the domain module with the Context. The preferences
   * repository chain starts here.
   */
  private Provider<SharedPreferences> getAppPreferencesProvider;

  /**
   * Cached plain Retrofit built from the plain client and Gson. RetrofitManager and the ApiService
   * read it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached OkHttp client that holds only the logging interceptor.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached Gson, given only to the plain Retrofit.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached AuthRepository binding over the auth implementation factory.
   */
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  /**
   * Cached ApiService created from the plain Retrofit. Both the auth storage and the token
   * authenticator use it.
   */
  private Provider<ApiService> provideAuthServiceProvider;

  /**
   * Uncached settings implementation factory over RetrofitManager. The cached binding at 370 keeps
   * the first instance it returns.
   */
  private SettingsRepositoryImpl_Factory settingsRepositoryImplProvider;

  /**
   * Uncached local videos implementation factory over the App and the Context.
   */
  private LocalVideosRepositoryImpl_Factory localVideosRepositoryImplProvider;

  /**
   * Cached LocalVideosRepository binding, read only by the all-content subscriber presenter's
   * interactor.
   */
  private Provider<LocalVideosRepository> provideLocalRepositoryProvider;

  /**
   * Cached connection log implementation over the Context.
   */
  private Provider<ConnectionLogRepositoryImpl> connectionLogRepositoryImplProvider;

  /**
   * Cached ConnectionLogRepository. Each append-log and get-logs interactor writes or reads
   * through this one instance.
   */
  private Provider<ConnectionLogRepository> provideConnectionLogRepositoryProvider;

  /**
   * Cached device-database binding, derived from the same cached DataBaseRepositoryImpl as the
   * database binding.
   */
  private Provider<DeviceDataBaseRepository> provideDeviceDataBaseRepositoryProvider;

  /**
   * Cached SettingsRepository binding. The splash, pager, all-content and video info screens
   * create settings interactors over it.
   */
  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  /**
   * Only Builder.build calls this, after it has confirmed that appModule and the seed are set and
   * has defaulted domainModule. initialize then reads those builder fields.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder. The caller must set appModule and seedInstance before build; otherwise
   * build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on each call from activity class to builder provider. The raw Provider casts
   * are needed because a Provider of a concrete Builder is not a Provider of
   * AndroidInjector.Factory under Java's invariant generics. Keys are exact classes, so a subclass
   * of a listed activity is not found by lookup.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The 8 is the expected entry count and matches the eight put calls. Keep it in step when an
    // activity is added or removed.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(8)
        .put(SplashActivity.class, (Provider) splashComponentBuilderProvider)
        .put(InfoActivity.class, (Provider) infoComponentBuilderProvider)
        .put(ContentActivity.class, (Provider) contentComponentBuilderProvider)
        .put(VideoActivity.class, (Provider) videoComponentBuilderProvider)
        .put(PurchaseActivity.class, (Provider) purchaseComponentBuilderProvider)
        .put(AdActivity.class, (Provider) adComponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivityComponentBuilderProvider)
        .put(OnBoardingActivity.class, (Provider) onBoardingComponentBuilderProvider)
        .build();
  }

  /**
   * Wraps a freshly built activity map. The dispatcher looks up the activity's class, fetches a
   * new builder from the provider, seeds it with the activity, builds it and injects.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Three service entries, matching the three put calls below. The raw casts follow the same
   * pattern as the activity map.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            newMapBuilder(3)
        .put(WebSocketService.class, (Provider) webSocketServiceSubcomponentBuilderProvider)
        .put(DownloadingService.class, (Provider) downloadingServiceSubcomponentBuilderProvider)
        .put(BackGroundPlayingService.class, (Provider) backGroundPlayingServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Service counterpart of the activity dispatcher. injectApp builds it once per inject(App).
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Builds a new interactor on each call. Only the repository underneath is shared, so two callers
   * never hold the same interactor object.
   */
  private SharedPreferencesInteractor getSharedPreferencesInteractor() {
    return SharedPreferencesInteractor_Factory
        .newSharedPreferencesInteractor(provideSharedPreferencesRepositoryProvider.get());
  }

  /**
   * New AdInteractor on each call, over the cached preferences repository. The App, AdActivity,
   * VideoActivity, DownloadingService and two presenters call it.
   */
  private AdInteractor getAdInteractor() {
    return AdInteractor_Factory.newAdInteractor(provideSharedPreferencesRepositoryProvider.get());
  }

  /**
   * New DataBaseInteractor on each call, over the cached database repository.
   */
  private DataBaseInteractor getDataBaseInteractor() {
    return DataBaseInteractor_Factory.newDataBaseInteractor(provideDataBaseRepositoryProvider.get());
  }

  /**
   * New AppendLogInteractor on each call. Every instance appends through the one cached connection
   * log repository.
   */
  private AppendLogInteractor getAppendLogInteractor() {
    return AppendLogInteractor_Factory
        .newAppendLogInteractor(provideConnectionLogRepositoryProvider.get());
  }

  /**
   * New analytics object on each call. Its preferences and append-log interactors are also new,
   * and it reads the cached Context.
   */
  private TelevzrAnalytics getTelevzrAnalytics() {
    return TelevzrAnalytics_Factory.newTelevzrAnalytics(provideContextProvider.get(), getSharedPreferencesInteractor(), getAppendLogInteractor());
  }

  /**
   * New DeviceDataBaseInteractor on each call, over the cached device-database repository.
   */
  private DeviceDataBaseInteractor getDeviceDataBaseInteractor() {
    return DeviceDataBaseInteractor_Factory.newDeviceDataBaseInteractor(provideDeviceDataBaseRepositoryProvider.get());
  }

  /**
   * Builds three objects on each call: a ContentInteractor, plus a new device-database interactor
   * and a new database interactor. Only the content repository is shared.
   */
  private ContentInteractor getContentInteractor() {
    return ContentInteractor_Factory.newContentInteractor(provideContentRepositoryProvider.get(), getDeviceDataBaseInteractor(), getDataBaseInteractor());
  }

  /**
   * New RetrofitManager on each call, over the cached plain Retrofit with fresh log and
   * preferences interactors. BrowserPresenter and SplashActivity receive it.
   */
  private RetrofitManager getRetrofitManager() {
    return RetrofitManager_Factory.newRetrofitManager(provideRetrofitProvider.get(), getAppendLogInteractor(), getSharedPreferencesInteractor());
  }

  /**
   * Factory create calls copy the provider references they are given at that moment. A field must
   * therefore be assigned before any line that passes it on; moving a line above its dependency
   * would leave a null inside the factory, which fails later on get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder providers come first because they depend on nothing in the graph. Each get
    // returns a new builder instance.
    this.splashComponentBuilderProvider = new Provider<SplashComponent.Builder>() {
      @Override
      public SplashComponent.Builder get() {
        return new SplashComponentBuilder();
      }
    };
    this.infoComponentBuilderProvider = new Provider<InfoComponent.Builder>() {
      @Override
      public InfoComponent.Builder get() {
        return new InfoComponentBuilder();
      }
    };
    this.contentComponentBuilderProvider = new Provider<ContentComponent.Builder>() {
      @Override
      public ContentComponent.Builder get() {
        return new ContentComponentBuilder();
      }
    };
    this.videoComponentBuilderProvider = new Provider<VideoComponent.Builder>() {
      @Override
      public VideoComponent.Builder get() {
        return new VideoComponentBuilder();
      }
    };
    this.purchaseComponentBuilderProvider = new Provider<PurchaseComponent.Builder>() {
      @Override
      public PurchaseComponent.Builder get() {
        return new PurchaseComponentBuilder();
      }
    };
    this.adComponentBuilderProvider = new Provider<AdComponent.Builder>() {
      @Override
      public AdComponent.Builder get() {
        return new AdComponentBuilder();
      }
    };
    this.loginActivityComponentBuilderProvider = new Provider<LoginActivityComponent.Builder>() {
      @Override
      public LoginActivityComponent.Builder get() {
        return new LoginActivityComponentBuilder();
      }
    };
    this.onBoardingComponentBuilderProvider = new Provider<OnBoardingComponent.Builder>() {
      @Override
      public OnBoardingComponent.Builder get() {
        return new OnBoardingComponentBuilder();
      }
    };
    this.webSocketServiceSubcomponentBuilderProvider =
        new Provider<WebSocketServiceSubcomponent.Builder>() {
      @Override
      public WebSocketServiceSubcomponent.Builder get() {
        return new WebSocketServiceSubcomponentBuilder();
      }
    };
    this.downloadingServiceSubcomponentBuilderProvider =
        new Provider<DownloadingServiceSubcomponent.Builder>() {
      @Override
      public DownloadingServiceSubcomponent.Builder get() {
        return new DownloadingServiceSubcomponentBuilder();
      }
    };
    this.backGroundPlayingServiceSubcomponentBuilderProvider =
        new Provider<BackGroundPlayingServiceSubcomponent.Builder>() {
      @Override
      public BackGroundPlayingServiceSubcomponent.Builder get() {
        return new BackGroundPlayingServiceSubcomponentBuilder();
      }
    };
    // builder.appModule is known to be non-null because build checked it. DoubleCheck keeps the
    // first Context it returns.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // Preferences chain: Context, then SharedPreferences, then the implementation, then the
    // repository binding. Each step is cached and must be assigned before the next.
    this.getAppPreferencesProvider =
        DoubleCheck.provider(DomainModule_GetAppPreferencesFactory.create(builder.domainModule, provideContextProvider));
    this.sharedPreferencesRepositoryImplProvider =
        DoubleCheck.provider(SharedPreferencesRepositoryImpl_Factory.create(getAppPreferencesProvider));
    this.provideSharedPreferencesRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideSharedPreferencesRepositoryFactory.create(builder.domainModule, sharedPreferencesRepositoryImplProvider));
    // Created once and handed to both the plain client at 534 and the media client at 590.
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(provideLoggingInterceptorProvider));
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
    // Needs both the plain client and Gson, so it is assigned after them.
    this.provideRetrofitProvider =
        DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider, provideGsonProvider));
    // Cached connection log over the Context. The log repository binding below wraps it, and all
    // append-log factories depend on that binding.
    this.connectionLogRepositoryImplProvider =
        DoubleCheck.provider(ConnectionLogRepositoryImpl_Factory.create(provideContextProvider));
    this.provideConnectionLogRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideConnectionLogRepositoryFactory.create(builder.domainModule, connectionLogRepositoryImplProvider));
    // Assigned here because the database repository on the next line captures it. It stays
    // uncached, so each get gives a new interactor.
    this.sharedPreferencesInteractorProvider =
        SharedPreferencesInteractor_Factory.create(provideSharedPreferencesRepositoryProvider);
    // One cached instance serves two bindings, at 547 and 560. Both interfaces are therefore
    // backed by the object this provider first returns.
    this.dataBaseRepositoryImplProvider =
        DoubleCheck.provider(DataBaseRepositoryImpl_Factory.create(sharedPreferencesInteractorProvider));
    this.provideDataBaseRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideDataBaseRepositoryFactory.create(builder.domainModule, dataBaseRepositoryImplProvider));
    this.appendLogInteractorProvider =
        AppendLogInteractor_Factory.create(provideConnectionLogRepositoryProvider);
    // Requires the plain Retrofit, the append-log factory and the preferences factory, all of
    // which are assigned above.
    this.retrofitManagerProvider =
        RetrofitManager_Factory.create(provideRetrofitProvider, appendLogInteractorProvider, sharedPreferencesInteractorProvider);
    // Uncached, but the settings binding on the next line caches its first result, and with it the
    // RetrofitManager that was used.
    this.settingsRepositoryImplProvider =
        SettingsRepositoryImpl_Factory.create(retrofitManagerProvider);
    this.provideSettingsRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideSettingsRepositoryFactory.create(builder.domainModule, settingsRepositoryImplProvider));
    // Assigned before the web socket and local videos repositories, which both capture it.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // Uncached analytics factory shared by the content repository, the web socket repository and
    // several presenters. Each get builds a new analytics object.
    this.televzrAnalyticsProvider =
        TelevzrAnalytics_Factory.create(provideContextProvider, sharedPreferencesInteractorProvider, appendLogInteractorProvider);
    // Uses dataBaseRepositoryImplProvider a second time, so the device-database binding and the
    // database binding rest on one cached implementation.
    this.provideDeviceDataBaseRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideDeviceDataBaseRepositoryFactory.create(builder.domainModule, dataBaseRepositoryImplProvider));
    this.deviceDataBaseInteractorProvider =
        DeviceDataBaseInteractor_Factory.create(provideDeviceDataBaseRepositoryProvider);
    // Built once, from the device-database interactor factory, the analytics factory and the
    // preferences factory, which are all assigned above.
    this.contentRepositoryImplProvider =
        DoubleCheck.provider(ContentRepositoryImpl_Factory.create(deviceDataBaseInteractorProvider, televzrAnalyticsProvider, sharedPreferencesInteractorProvider));
    this.provideContentRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideContentRepositoryFactory.create(builder.domainModule, contentRepositoryImplProvider));
    // Assigned after provideDataBaseRepositoryProvider because it captures that field.
    this.dataBaseInteractorProvider =
        DataBaseInteractor_Factory.create(provideDataBaseRepositoryProvider);
    // Captures the content repository binding plus the two interactor factories. Each get builds a
    // new interactor.
    this.contentInteractorProvider =
        ContentInteractor_Factory.create(provideContentRepositoryProvider, deviceDataBaseInteractorProvider, dataBaseInteractorProvider);
    // Needs the App seed, analytics, RetrofitManager, content interactor, preferences and
    // append-log providers. The cached wrapper builds it at most once per component.
    this.webSocketRepositoryImplProvider =
        DoubleCheck.provider(WebSocketRepositoryImpl_Factory.create(seedInstanceProvider, televzrAnalyticsProvider, retrofitManagerProvider, contentInteractorProvider, sharedPreferencesInteractorProvider, appendLogInteractorProvider));
    this.provideWebSocketRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideWebSocketRepositoryFactory.create(builder.domainModule, webSocketRepositoryImplProvider));
    // The ApiService comes from the plain Retrofit, so its requests use the client without the
    // header interceptor or the token authenticator.
    this.provideAuthServiceProvider =
        DoubleCheck.provider(NetworkModule_ProvideAuthServiceFactory.create(provideRetrofitProvider));
    this.authStorageRemoteProvider =
        DoubleCheck.provider(AuthStorageRemote_Factory.create(provideAuthServiceProvider));
    // Uncached implementation factory over remote auth storage and preferences. The binding on the
    // next line caches the result.
    this.authRepositoryImplProvider =
        AuthRepositoryImpl_Factory.create(authStorageRemoteProvider, provideSharedPreferencesRepositoryProvider);
    this.provideAuthRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideAuthRepositoryFactory.create(builder.domainModule, authRepositoryImplProvider));
    // Has no inputs; it is still cached, so the media repository always receives the same local
    // storage.
    this.mediaStorageLocalProvider =
        DoubleCheck.provider(MediaStorageLocal_Factory.create());
    // Reads the cached preferences repository. It is used only by the media client.
    this.provideHeaderInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideHeaderInterceptorFactory.create(provideSharedPreferencesRepositoryProvider));
    // Built from the ApiService on the plain Retrofit, so the authenticator's own calls do not
    // pass through the media client it is attached to.
    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(TokenAuthenticator_Factory.create(provideAuthServiceProvider, provideSharedPreferencesRepositoryProvider));
    // Combines the header interceptor, the authenticator and the shared logging interceptor, so
    // all three must be assigned above.
    this.provideMediaOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideMediaOkHttpClientFactory.create(provideHeaderInterceptorProvider, tokenAuthenticatorProvider, provideLoggingInterceptorProvider));
    // Takes only the media client. Gson is not passed to this Retrofit from here.
    this.provideMediaRetrofitProvider =
        DoubleCheck.provider(NetworkModule_ProvideMediaRetrofitFactory.create(provideMediaOkHttpClientProvider));
    this.provideMediaServiceProvider =
        DoubleCheck.provider(NetworkModule_ProvideMediaServiceFactory.create(provideMediaRetrofitProvider));
    // Cached remote storage over the MediaService. It must follow 594, which it captures.
    this.mediaStorageRemoteProvider =
        DoubleCheck.provider(MediaStorageRemote_Factory.create(provideMediaServiceProvider));
    // Uncached; it combines local storage, remote storage and preferences. The binding at 600
    // keeps one instance.
    this.mediaRepositoryImplProvider =
        MediaRepositoryImpl_Factory.create(mediaStorageLocalProvider, mediaStorageRemoteProvider, provideSharedPreferencesRepositoryProvider);
    this.provideMediaRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideMediaRepositoryFactory.create(builder.domainModule, mediaRepositoryImplProvider));
    // Uncached implementation over the App seed and the Context. The binding on the next line
    // caches its first result.
    this.localVideosRepositoryImplProvider =
        LocalVideosRepositoryImpl_Factory.create(seedInstanceProvider, provideContextProvider);
    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(DomainModule_ProvideLocalRepositoryFactory.create(builder.domainModule, localVideosRepositoryImplProvider));
  }

  /**
   * Entry point for field injection of the App. It fills the App's members and does not keep the
   * App.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets four App fields. The two dispatchers are built fresh here, while the preferences and ad
   * interactors are new objects over cached repositories.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectMAndroidServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    App_MembersInjector.injectMSharedPreferencesInteractor(instance, getSharedPreferencesInteractor());
    App_MembersInjector.injectMAdInteractor(instance, getAdInteractor());
    return instance;
  }

  /**
   * Child graph for one SplashActivity. It caches its RxPermissions, file permission interactor
   * and router, and reaches the outer component for everything else.
   */
  private final class SplashComponentImpl implements SplashComponent {
    /**
     * The activity being injected, wrapped so that the router and RxPermissions factories can take
     * it.
     */
    private Provider<SplashActivity> seedInstanceProvider;

    /**
     * Cached per splash component. It is created from the splash module and the activity.
     */
    private Provider<RxPermissions> rxPermissionsProvider;

    /**
     * Cached per splash component, over this component's RxPermissions.
     */
    private Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider;

    /**
     * Cached router over this activity, so repeated gets within this component return one router.
     */
    private Provider<SplashRouter> splashRouterProvider;

    private SplashComponentImpl(SplashComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The fragment map is empty, so this activity's fragment injector has no bindings. Injecting
     * any fragment through it fails, because the dispatcher finds no factory for the class.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    /**
     * Same construction as the outer method: a new interactor on each call over the cached
     * connection log repository.
     */
    private AppendLogInteractor getAppendLogInteractor() {
      return AppendLogInteractor_Factory.newAppendLogInteractor(provideConnectionLogRepositoryProvider.get());
    }

    /**
     * Same as the outer method: a new manager on each call over the cached plain Retrofit.
     */
    private RetrofitManager getRetrofitManager() {
      return RetrofitManager_Factory.newRetrofitManager(provideRetrofitProvider.get(), getAppendLogInteractor(), getSharedPreferencesInteractor());
    }

    private DataBaseInteractor getDataBaseInteractor() {
      return DataBaseInteractor_Factory.newDataBaseInteractor(provideDataBaseRepositoryProvider.get());
    }

    /**
     * The outer component has no settings interactor method, so each child that needs one defines
     * it: a new interactor on each call over the cached settings repository.
     */
    private SettingsInteractor getSettingsInteractor() {
      return SettingsInteractor_Factory.newSettingsInteractor(provideSettingsRepositoryProvider.get());
    }

    /**
     * New analytics object on each call, built exactly as the outer method builds it.
     */
    private TelevzrAnalytics getTelevzrAnalytics() {
      return TelevzrAnalytics_Factory.newTelevzrAnalytics(provideContextProvider.get(), getSharedPreferencesInteractor(), getAppendLogInteractor());
    }

    /**
     * The seed must be wrapped first because RxPermissions and the router both capture it.
     * RxPermissions must also exist before the file permission interactor captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashComponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.rxPermissionsProvider =
          DoubleCheck.provider(SplashComponent_SplashModule_RxPermissionsFactory.create(builder.splashModule, seedInstanceProvider));
      this.fileReadWritePermissionInteractorProvider =
          DoubleCheck.provider(FileReadWritePermissionInteractor_Factory.create(rxPermissionsProvider));
      this.splashRouterProvider = DoubleCheck.provider(SplashRouter_Factory.create(seedInstanceProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Fills eight members. The router and the permission interactor come from this component's
     * caches; the other interactors and the analytics object are new for this injection.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectMRetrofitManager(instance, getRetrofitManager());
      SplashActivity_MembersInjector.injectMDataBaseInteractor(instance, getDataBaseInteractor());
      SplashActivity_MembersInjector.injectMFileReadWritePermissionInteractor(instance, fileReadWritePermissionInteractorProvider.get());
      SplashActivity_MembersInjector.injectMSharedPreferencesInteractor(instance, getSharedPreferencesInteractor());
      SplashActivity_MembersInjector.injectMRouter(instance, splashRouterProvider.get());
      SplashActivity_MembersInjector.injectMSettingsInteractor(instance, getSettingsInteractor());
      SplashActivity_MembersInjector.injectMTelevzrAnalytics(instance, getTelevzrAnalytics());
      return instance;
    }
  }

  /**
   * Child graph for one InfoActivity. Its cached InfoRouter is shared with the profile fragment
   * child nested inside.
   */
  private final class InfoComponentImpl implements InfoComponent {
    private Provider<InfoActivity> seedInstanceProvider;

    private Provider<InfoRouter> infoRouterProvider;

    private Provider<ProfileComponent.Builder> profileComponentBuilderProvider;

    private InfoComponentImpl(InfoComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps only ProfileFragment; any other fragment class has no binding here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ProfileFragment.class, (Provider) profileComponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The profile builder provider returns a new builder on each get, so each profile fragment
     * gets its own ProfileComponentImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InfoComponentBuilder builder) {
      this.profileComponentBuilderProvider = new Provider<ProfileComponent.Builder>() {
        @Override
        public ProfileComponent.Builder get() {
          return new ProfileComponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Cached, so the activity and its profile fragment's event delegate both receive the same
      // InfoRouter.
      this.infoRouterProvider = DoubleCheck.provider(InfoRouter_Factory.create(seedInstanceProvider));
    }

    @Override
    public void inject(InfoActivity activity) {
      injectInfoActivity(activity);
    }

    /**
     * The activity receives the fragment dispatcher and the cached router; the other dependencies
     * go to the fragment's presenter.
     */
    private InfoActivity injectInfoActivity(InfoActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      InfoActivity_MembersInjector.injectMRouter(instance, infoRouterProvider.get());
      return instance;
    }

    /**
     * Builder for the profile child. A missing module is replaced by a new one, but a missing
     * fragment is an error.
     */
    private final class ProfileComponentBuilder extends ProfileComponent.Builder {
      private ProfileComponent.ProfileModule profileModule;

      private ProfileFragment seedInstance;

      @Override
      public ProfileComponent build() {
        // Defaulting the module lets the dispatcher build without setting it; only the seed has to
        // be supplied.
        if (profileModule == null) {
          this.profileModule = new ProfileComponent.ProfileModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileComponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileFragment instance) {
        // Rejects null immediately, so build's null check fails only when seedInstance was never
        // called.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Child graph for one ProfileFragment. It keeps only the module and builds a new presenter on
     * each injection.
     */
    private final class ProfileComponentImpl implements ProfileComponent {
      private ProfileComponent.ProfileModule profileModule;

      private ProfileComponentImpl(ProfileComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The module turns the activity's cached InfoRouter into the profile contract's event
       * delegate.
       */
      private ProfileContract.EventDelegate getEventDelegate() {
        return ProfileComponent_ProfileModule_ProvideRouterFactory.proxyProvideRouter(profileModule, infoRouterProvider.get());
      }

      private WebSocketInteractor getWebSocketInteractor() {
        return WebSocketInteractor_Factory.newWebSocketInteractor(provideWebSocketRepositoryProvider.get());
      }

      private GetLogsInteractor getGetLogsInteractor() {
        return GetLogsInteractor_Factory.newGetLogsInteractor(provideConnectionLogRepositoryProvider.get());
      }

      private AuthInteractor getAuthInteractor() {
        return AuthInteractor_Factory.newAuthInteractor(provideAuthRepositoryProvider.get());
      }

      private MediaInteractor getMediaInteractor() {
        return MediaInteractor_Factory.newMediaInteractor(provideMediaRepositoryProvider.get());
      }

      /**
       * Builds a new presenter from eight dependencies: the delegate and seven interactors or
       * helpers, each of them new, over cached outer repositories.
       */
      private Object getProfilePresenter() {
        return ProfilePresenter_Factory.newProfilePresenter(getEventDelegate(), getWebSocketInteractor(), getDataBaseInteractor(), getTelevzrAnalytics(), getSharedPreferencesInteractor(), getGetLogsInteractor(), getAuthInteractor(), getMediaInteractor());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ProfileComponentBuilder builder) {
        // Copies the module, which the builder has already defaulted if it was not set.
        this.profileModule = builder.profileModule;
      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      /**
       * Only the presenter is injected into the fragment.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectMPresenter(instance, getProfilePresenter());
        return instance;
      }
    }
  }

  /**
   * InfoActivity has no module to default, so the seed is the only required input.
   */
  private final class InfoComponentBuilder extends InfoComponent.Builder {
    private InfoActivity seedInstance;

    @Override
    public InfoComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InfoActivity.class.getCanonicalName() + " must be set");
      }
      return new InfoComponentImpl(this);
    }

    @Override
    public void seedInstance(InfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Child graph for one LoginActivity. Its cached LoginRouter feeds the router factories of the
   * three fragment children.
   */
  private final class LoginActivityComponentImpl implements LoginActivityComponent {
    private Provider<LoginActivity> seedInstanceProvider;

    private Provider<LoginRouter> loginRouterProvider;

    private Provider<SignInComponent.Builder> signInComponentBuilderProvider;

    private Provider<ChooseCategoriesComponent.Builder> chooseCategoriesComponentBuilderProvider;

    private Provider<VideoTypeComponent.Builder> videoTypeComponentBuilderProvider;

    private LoginActivityComponentImpl(LoginActivityComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Three entries, matching the three put calls. Only these fragment classes can be injected
     * through the login activity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(SignInFragment.class, (Provider) signInComponentBuilderProvider)
          .put(ChooseCategoriesFragment.class, (Provider) chooseCategoriesComponentBuilderProvider)
          .put(VideoTypeFragment.class, (Provider) videoTypeComponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The three builder providers come first; the seed is then wrapped before the router, which
     * captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivityComponentBuilder builder) {
      this.signInComponentBuilderProvider = new Provider<SignInComponent.Builder>() {
        @Override
        public SignInComponent.Builder get() {
          return new SignInComponentBuilder();
        }
      };
      this.chooseCategoriesComponentBuilderProvider = new Provider<ChooseCategoriesComponent.Builder>() {
        @Override
        public ChooseCategoriesComponent.Builder get() {
          return new ChooseCategoriesComponentBuilder();
        }
      };
      this.videoTypeComponentBuilderProvider = new Provider<VideoTypeComponent.Builder>() {
        @Override
        public VideoTypeComponent.Builder get() {
          return new VideoTypeComponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.loginRouterProvider = DoubleCheck.provider(LoginRouter_Factory.create(seedInstanceProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The activity receives its fragment dispatcher, the cached router and a new preferences
     * interactor.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      LoginActivity_MembersInjector.injectMLoginRouter(instance, loginRouterProvider.get());
      LoginActivity_MembersInjector.injectMPreferencesInteractor(instance, getSharedPreferencesInteractor());
      return instance;
    }

    /**
     * Sign-in builder. The module defaults when unset, and a missing fragment throws
     * IllegalStateException.
     */
    private final class SignInComponentBuilder extends SignInComponent.Builder {
      private SignInFragment seedInstance;

      private SignInComponent.SignInModule signInModule;

      @Override
      public SignInComponent build() {
        if (signInModule == null) {
          this.signInModule = new SignInComponent.SignInModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(SignInFragment.class.getCanonicalName() + " must be set");
        }
        return new SignInComponentImpl(this);
      }

      @Override
      public void seedInstance(SignInFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Choose-categories builder, with the same module defaulting and seed check as the others.
     */
    private final class ChooseCategoriesComponentBuilder extends ChooseCategoriesComponent.Builder {
      private ChooseCategoriesComponent.ChooseCategoriesModule chooseCategoriesModule;

      private ChooseCategoriesFragment seedInstance;

      @Override
      public ChooseCategoriesComponent build() {
        if (chooseCategoriesModule == null) {
          this.chooseCategoriesModule = new ChooseCategoriesComponent.ChooseCategoriesModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ChooseCategoriesFragment.class.getCanonicalName() + " must be set");
        }
        return new ChooseCategoriesComponentImpl(this);
      }

      @Override
      public void seedInstance(ChooseCategoriesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Video-type builder, with the same module defaulting and seed check.
     */
    private final class VideoTypeComponentBuilder extends VideoTypeComponent.Builder {
      private VideoTypeComponent.VideoTypeModule videoTypeModule;

      private VideoTypeFragment seedInstance;

      @Override
      public VideoTypeComponent build() {
        if (videoTypeModule == null) {
          this.videoTypeModule = new VideoTypeComponent.VideoTypeModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(VideoTypeFragment.class.getCanonicalName() + " must be set");
        }
        return new VideoTypeComponentImpl(this);
      }

      @Override
      public void seedInstance(VideoTypeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Child graph for one VideoTypeFragment. Unlike the profile child, it caches its presenter.
     */
    private final class VideoTypeComponentImpl implements VideoTypeComponent {
      private Provider<VideoTypePresenter> videoTypePresenterProvider;

      private VideoTypeComponent.VideoTypeModule videoTypeModule;

      private VideoTypeComponent_VideoTypeModule_ProvideRouterFactory provideRouterProvider;

      private VideoTypeComponentImpl(VideoTypeComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The module converts the cached presenter into the contract type, so repeated calls within
       * this component return the same presenter.
       */
      private VideoTypeContract.Presenter getPresenter() {
        return VideoTypeComponent_VideoTypeModule_ProvidePresenterFactory.proxyProvidePresenter(videoTypeModule, videoTypePresenterProvider.get());
      }

      /**
       * The module is copied first and the router factory is built from it and the login router.
       * The presenter provider then captures the router factory, so this order is required.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final VideoTypeComponentBuilder builder) {
        this.videoTypeModule = builder.videoTypeModule;
        this.provideRouterProvider =
            VideoTypeComponent_VideoTypeModule_ProvideRouterFactory.create(builder.videoTypeModule, loginRouterProvider);
        this.videoTypePresenterProvider =
            DoubleCheck.provider(VideoTypePresenter_Factory.create(provideRouterProvider));
      }

      @Override
      public void inject(VideoTypeFragment fragment) {
        injectVideoTypeFragment(fragment);
      }

      /**
       * Injects the cached presenter through the module's contract view.
       */
      private VideoTypeFragment injectVideoTypeFragment(VideoTypeFragment instance) {
        VideoTypeFragment_MembersInjector.injectMPresenter(instance, getPresenter());
        return instance;
      }
    }

    /**
     * Child graph for one ChooseCategoriesFragment with a cached presenter. It creates its own
     * media interactor factory because the outer component has none.
     */
    private final class ChooseCategoriesComponentImpl implements ChooseCategoriesComponent {
      private Provider<ChooseCategoriesPresenter> chooseCategoriesPresenterProvider;

      private MediaInteractor_Factory mediaInteractorProvider;

      private ChooseCategoriesComponent.ChooseCategoriesModule chooseCategoriesModule;

      private ChooseCategoriesComponent_ChooseCategoriesModule_ProvideRouterFactory provideRouterProvider;

      private ChooseCategoriesComponentImpl(ChooseCategoriesComponentBuilder builder) {
        initialize(builder);
      }

      private ChooseCategoriesContract.Presenter getPresenter() {
        return ChooseCategoriesComponent_ChooseCategoriesModule_ProvidePresenterFactory.proxyProvidePresenter(chooseCategoriesModule, chooseCategoriesPresenterProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChooseCategoriesComponentBuilder builder) {
        // Set before getPresenter can run, since that method passes this module to the presenter
        // proxy.
        this.chooseCategoriesModule = builder.chooseCategoriesModule;
        this.provideRouterProvider =
            ChooseCategoriesComponent_ChooseCategoriesModule_ProvideRouterFactory.create(builder.chooseCategoriesModule, loginRouterProvider);
        this.mediaInteractorProvider =
            MediaInteractor_Factory.create(provideMediaRepositoryProvider);
        // Cached presenter built from the router factory, this component's media interactor
        // factory and the outer preferences and analytics factories, which are resolved once on
        // the first get.
        this.chooseCategoriesPresenterProvider =
            DoubleCheck.provider(ChooseCategoriesPresenter_Factory.create(provideRouterProvider, mediaInteractorProvider, sharedPreferencesInteractorProvider, televzrAnalyticsProvider));
      }

      @Override
      public void inject(ChooseCategoriesFragment fragment) {
        injectChooseCategoriesFragment(fragment);
      }

      /**
       * The fragment receives the cached presenter through the module's contract view.
       */
      private ChooseCategoriesFragment injectChooseCategoriesFragment(
          ChooseCategoriesFragment instance) {
        ChooseCategoriesFragment_MembersInjector.injectMPresenter(instance, getPresenter());
        return instance;
      }
    }

    /**
     * Child graph for one SignInFragment with a cached presenter. It creates its own auth and
     * media interactor factories.
     */
    private final class SignInComponentImpl implements SignInComponent {
      private Provider<SignInPresenter> signInPresenterProvider;

      private AuthInteractor_Factory authInteractorProvider;

      private MediaInteractor_Factory mediaInteractorProvider;

      private SignInComponent_SignInModule_ProvideRouterFactory provideRouterProvider;

      private SignInComponent.SignInModule signInModule;

      private SignInComponentImpl(SignInComponentBuilder builder) {
        initialize(builder);
      }

      private SignInContract.Presenter getPresenter() {
        return SignInComponent_SignInModule_ProvidePresenterFactory.proxyProvidePresenter(signInModule, signInPresenterProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SignInComponentBuilder builder) {
        // The module is read both here by the router factory and later by getPresenter.
        this.signInModule = builder.signInModule;
        this.provideRouterProvider =
            SignInComponent_SignInModule_ProvideRouterFactory.create(builder.signInModule, loginRouterProvider);
        this.authInteractorProvider =
            AuthInteractor_Factory.create(provideAuthRepositoryProvider);
        this.mediaInteractorProvider =
            MediaInteractor_Factory.create(provideMediaRepositoryProvider);
        // Five inputs: the router, auth, media, preferences and analytics. The presenter is built
        // on the first get and then cached for this component.
        this.signInPresenterProvider =
            DoubleCheck.provider(SignInPresenter_Factory.create(provideRouterProvider, authInteractorProvider, mediaInteractorProvider, sharedPreferencesInteractorProvider, televzrAnalyticsProvider));
      }

      @Override
      public void inject(SignInFragment fragment) {
        injectSignInFragment(fragment);
      }

      /**
       * The fragment's presenter is the cached one, viewed through the contract type.
       */
      private SignInFragment injectSignInFragment(SignInFragment instance) {
        SignInFragment_MembersInjector.injectMPresenter(instance, getPresenter());
        return instance;
      }
    }
  }

  /**
   * LoginActivity has no module here, so only the seed is required.
   */
  private final class LoginActivityComponentBuilder extends LoginActivityComponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivityComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityComponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Child graph for one PurchaseActivity. Its purchase repository is cached per child, not
   * app-wide, so each purchase screen gets its own repository.
   */
  private final class PurchaseComponentImpl implements PurchaseComponent {
    private Provider<PurchaseRepositoryImpl> purchaseRepositoryImplProvider;

    private Provider<PurchaseRepository> providePurchaseRepositoryProvider;

    /**
     * Stored directly instead of being wrapped in a provider, because only getPurchaseRouter reads
     * it.
     */
    private PurchaseActivity seedInstance;

    private PurchaseComponentImpl(PurchaseComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Empty map: no fragment can be injected through the purchase activity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    /**
     * New interactor on each call, over the component's cached purchase repository.
     */
    private PurchaseInteractor getPurchaseInteractor() {
      return PurchaseInteractor_Factory.newPurchaseInteractor(providePurchaseRepositoryProvider.get());
    }

    /**
     * Not cached: each call builds a new router with the activity and a new purchase interactor.
     */
    private PurchaseRouter getPurchaseRouter() {
      return PurchaseRouter_Factory.newPurchaseRouter(seedInstance, getPurchaseInteractor());
    }

    /**
     * The seed is copied before the repository chain. The chain needs only the app Context, so it
     * does not depend on the seed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PurchaseComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.purchaseRepositoryImplProvider =
          DoubleCheck.provider(PurchaseRepositoryImpl_Factory.create(provideContextProvider));
      this.providePurchaseRepositoryProvider =
          DoubleCheck.provider(PurchaseComponent_PurchaseModule_ProvidePurchaseRepositoryFactory.create(builder.purchaseModule, purchaseRepositoryImplProvider));
    }

    @Override
    public void inject(PurchaseActivity activity) {
      injectPurchaseActivity(activity);
    }

    /**
     * Fills four members: the fragment dispatcher, a new router, a new preferences interactor and
     * a new analytics object.
     */
    private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PurchaseActivity_MembersInjector.injectMRouter(instance, getPurchaseRouter());
      PurchaseActivity_MembersInjector.injectMSharedPreferencesInteractor(instance, getSharedPreferencesInteractor());
      PurchaseActivity_MembersInjector.injectMTelevzrAnalytics(instance, getTelevzrAnalytics());
      return instance;
    }
  }

  /**
   * Purchase builder: the module defaults when unset, and the activity is required.
   */
  private final class PurchaseComponentBuilder extends PurchaseComponent.Builder {
    private PurchaseComponent.PurchaseModule purchaseModule;

    private PurchaseActivity seedInstance;

    @Override
    public PurchaseComponent build() {
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseComponent.PurchaseModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PurchaseActivity.class.getCanonicalName() + " must be set");
      }
      return new PurchaseComponentImpl(this);
    }

    @Override
    public void seedInstance(PurchaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Child graph for one AdActivity. It keeps no state; the builder is accepted but not read,
   * because nothing provided here depends on the activity.
   */
  private final class AdComponentImpl implements AdComponent {
    private AdComponentImpl(AdComponentBuilder builder) {
    }

    /**
     * Empty map, so the ad activity's fragment dispatcher has no bindings.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    @Override
    public void inject(AdActivity activity) {
      injectAdActivity(activity);
    }

    /**
     * Only the fragment dispatcher and a new ad interactor are injected.
     */
    private AdActivity injectAdActivity(AdActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AdActivity_MembersInjector.injectMAdInteractor(instance, getAdInteractor());
      return instance;
    }
  }

  /**
   * The seed is still required even though the component does not keep it.
   */
  private final class AdComponentBuilder extends AdComponent.Builder {
    private AdActivity seedInstance;

    @Override
    public AdComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AdActivity.class.getCanonicalName() + " must be set");
      }
      return new AdComponentImpl(this);
    }

    @Override
    public void seedInstance(AdActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Component for one OnBoardingActivity. Its cached OnBoardingRouter is shared with the pager
   * fragment component nested inside.
   */
  private final class OnBoardingComponentImpl implements OnBoardingComponent {
    /**
     * Wrapped activity, captured by the router factory.
     */
    private Provider<OnBoardingActivity> seedInstanceProvider;

    private Provider<OnBoardingRouter> onBoardingRouterProvider;

    private Provider<OnBoardingPagerComponent.Builder> onBoardingPagerComponentBuilderProvider;

    private OnBoardingComponentImpl(OnBoardingComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps only the pager fragment to its builder provider.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(OnBoardingPagerFragment.class, (Provider) onBoardingPagerComponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnBoardingComponentBuilder builder) {
      this.onBoardingPagerComponentBuilderProvider = new Provider<OnBoardingPagerComponent.Builder>() {
        @Override
        public OnBoardingPagerComponent.Builder get() {
          return new OnBoardingPagerComponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Cached per OnBoardingActivity, so the activity and its pager fragment talk to one router.
      this.onBoardingRouterProvider = DoubleCheck.provider(OnBoardingRouter_Factory.create(seedInstanceProvider));
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    /**
     * The router is the cached one, so the pager presenter's delegate and the activity refer to
     * the same object.
     */
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      OnBoardingActivity_MembersInjector.injectMSharedPreferencesInteractor(instance, getSharedPreferencesInteractor());
      OnBoardingActivity_MembersInjector.injectMRouter(instance, onBoardingRouterProvider.get());
      return instance;
    }

    /**
     * Pager builder: the module defaults when unset, and the fragment is required.
     */
    private final class OnBoardingPagerComponentBuilder extends OnBoardingPagerComponent.Builder {
      private OnBoardingPagerComponent.OnBoardingPagerModule onBoardingPagerModule;

      private OnBoardingPagerFragment seedInstance;

      @Override
      public OnBoardingPagerComponent build() {
        if (onBoardingPagerModule == null) {
          this.onBoardingPagerModule = new OnBoardingPagerComponent.OnBoardingPagerModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(OnBoardingPagerFragment.class.getCanonicalName() + " must be set");
        }
        return new OnBoardingPagerComponentImpl(this);
      }

      @Override
      public void seedInstance(OnBoardingPagerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Component for one OnBoardingPagerFragment. Each inject builds a new presenter; its event
     * delegate is the activity's cached router.
     */
    private final class OnBoardingPagerComponentImpl implements OnBoardingPagerComponent {
      private OnBoardingPagerComponent.OnBoardingPagerModule onBoardingPagerModule;

      private OnBoardingPagerComponentImpl(OnBoardingPagerComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The module adapts the activity's cached router to the pager contract's event delegate.
       */
      private OnBoardingPagerContract.EventDelegate getEventDelegate() {
        return OnBoardingPagerComponent_OnBoardingPagerModule_ProvideRouterFactory.proxyProvideRouter(onBoardingPagerModule, onBoardingRouterProvider.get());
      }

      /**
       * Four inputs, all resolved on each call: new preferences and database interactors, new
       * analytics and the delegate.
       */
      private OnBoardingPagerPresenter getOnBoardingPagerPresenter() {
        return OnBoardingPagerPresenter_Factory.newOnBoardingPagerPresenter(getSharedPreferencesInteractor(), getDataBaseInteractor(), getTelevzrAnalytics(), getEventDelegate());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final OnBoardingPagerComponentBuilder builder) {
        this.onBoardingPagerModule = builder.onBoardingPagerModule;
      }

      @Override
      public void inject(OnBoardingPagerFragment fragment) {
        injectOnBoardingPagerFragment(fragment);
      }

      /**
       * Only the presenter is injected into the pager fragment.
       */
      private OnBoardingPagerFragment injectOnBoardingPagerFragment(OnBoardingPagerFragment instance) {
        OnBoardingPagerFragment_MembersInjector.injectMPresenter(instance, getOnBoardingPagerPresenter());
        return instance;
      }
    }
  }

  /**
   * OnBoardingActivity has no module here; only the seed must be set.
   */
  private final class OnBoardingComponentBuilder extends OnBoardingComponent.Builder {
    private OnBoardingActivity seedInstance;

    @Override
    public OnBoardingComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnBoardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnBoardingComponentImpl(this);
    }

    @Override
    public void seedInstance(OnBoardingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Child graph for one VideoActivity. It caches the router, RxPermissions and the file permission
   * interactor, and its video info child reads all three.
   */
  private final class VideoComponentImpl implements VideoComponent {
    private Provider<VideoActivity> seedInstanceProvider;

    private Provider<VideoRouter> videoRouterProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider;

    private Provider<VideoInfoComponent.Builder> videoInfoComponentBuilderProvider;

    private VideoComponentImpl(VideoComponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Maps only VideoInfoFragment; no other fragment can be injected through this activity.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(VideoInfoFragment.class, (Provider) videoInfoComponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The builder provider first, then the seed, then the router and RxPermissions, which both
     * capture the seed, and finally the permission interactor, which captures RxPermissions.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VideoComponentBuilder builder) {
      this.videoInfoComponentBuilderProvider = new Provider<VideoInfoComponent.Builder>() {
        @Override
        public VideoInfoComponent.Builder get() {
          return new VideoInfoComponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.videoRouterProvider = DoubleCheck.provider(VideoRouter_Factory.create(seedInstanceProvider));
      this.rxPermissionsProvider =
          DoubleCheck.provider(VideoComponent_VideoModule_RxPermissionsFactory.create(builder.videoModule, seedInstanceProvider));
      this.fileReadWritePermissionInteractorProvider =
          DoubleCheck.provider(FileReadWritePermissionInteractor_Factory.create(rxPermissionsProvider));
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * The activity receives the router, a new ad interactor and new analytics. It does not receive
     * RxPermissions; only its fragment does.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      VideoActivity_MembersInjector.injectMRouter(instance, videoRouterProvider.get());
      VideoActivity_MembersInjector.injectMAdInteractor(instance, getAdInteractor());
      VideoActivity_MembersInjector.injectMTelevzrAnalytics(instance, getTelevzrAnalytics());
      return instance;
    }

    /**
     * Video info builder: the module defaults when unset, and the fragment is required.
     */
    private final class VideoInfoComponentBuilder extends VideoInfoComponent.Builder {
      private VideoInfoComponent.VideoInfoModule videoInfoModule;

      private VideoInfoFragment seedInstance;

      @Override
      public VideoInfoComponent build() {
        if (videoInfoModule == null) {
          this.videoInfoModule = new VideoInfoComponent.VideoInfoModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(VideoInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new VideoInfoComponentImpl(this);
      }

      @Override
      public void seedInstance(VideoInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Child graph for one VideoInfoFragment. It keeps only the module and builds a new presenter
     * on each injection.
     */
    private final class VideoInfoComponentImpl implements VideoInfoComponent {
      private VideoInfoComponent.VideoInfoModule videoInfoModule;

      private VideoInfoComponentImpl(VideoInfoComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The module adapts the activity's cached VideoRouter into this fragment's event delegate.
       */
      private VideoInfoContract.EventDelegate getEventDelegate() {
        return VideoInfoComponent_VideoInfoModule_ProvideRouterFactory.proxyProvideRouter(videoInfoModule, videoRouterProvider.get());
      }

      /**
       * New error handler on each call, wrapping a new append-log interactor.
       */
      private DefaultErrorHandler getDefaultErrorHandler() {
        return DefaultErrorHandler_Factory.newDefaultErrorHandler(getAppendLogInteractor());
      }

      private SettingsInteractor getSettingsInteractor() {
        return SettingsInteractor_Factory.newSettingsInteractor(provideSettingsRepositoryProvider.get());
      }

      private MediaInteractor getMediaInteractor() {
        return MediaInteractor_Factory.newMediaInteractor(provideMediaRepositoryProvider.get());
      }

      /**
       * Eleven inputs. The permission interactor comes from the activity's cache and the Context
       * from the app cache; the rest are new objects over shared repositories.
       */
      private VideoInfoPresenter getVideoInfoPresenter() {
        return VideoInfoPresenter_Factory.newVideoInfoPresenter(getContentInteractor(), fileReadWritePermissionInteractorProvider.get(), provideContextProvider.get(), getEventDelegate(), getDefaultErrorHandler(), getTelevzrAnalytics(), getSettingsInteractor(), getSharedPreferencesInteractor(), getDataBaseInteractor(), getMediaInteractor(), getAdInteractor());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final VideoInfoComponentBuilder builder) {
        this.videoInfoModule = builder.videoInfoModule;
      }

      @Override
      public void inject(VideoInfoFragment fragment) {
        injectVideoInfoFragment(fragment);
      }

      /**
       * The fragment receives the presenter, a second and separate analytics object, and the
       * activity's cached RxPermissions, which is the same instance behind the presenter's
       * permission interactor.
       */
      private VideoInfoFragment injectVideoInfoFragment(VideoInfoFragment instance) {
        VideoInfoFragment_MembersInjector.injectMPresenter(instance, getVideoInfoPresenter());
        VideoInfoFragment_MembersInjector.injectMTelevzrAnalytics(instance, getTelevzrAnalytics());
        VideoInfoFragment_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Video builder: the module defaults when unset, and the activity is required.
   */
  private final class VideoComponentBuilder extends VideoComponent.Builder {
    private VideoComponent.VideoModule videoModule;

    private VideoActivity seedInstance;

    @Override
    public VideoComponent build() {
      if (videoModule == null) {
        this.videoModule = new VideoComponent.VideoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(VideoActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoComponentImpl(this);
    }

    @Override
    public void seedInstance(VideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Child graph for one ContentActivity. Its cached router, RxPermissions and permission
   * interactor are shared by the five fragment children below.
   */
  private final class ContentComponentImpl implements ContentComponent {
    private Provider<ContentActivity> seedInstanceProvider;

    private Provider<ContentRouter> contentRouterProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider;

    private Provider<PagerComponent.Builder> pagerComponentBuilderProvider;

    private Provider<AllContentComponent.Builder> allContentComponentBuilderProvider;

    private Provider<DevicesComponent.Builder> devicesComponentBuilderProvider;

    private Provider<BrowserComponent.Builder> browserComponentBuilderProvider;

    private Provider<MediaContentComponent.Builder> mediaContentComponentBuilderProvider;

    private ContentComponentImpl(ContentComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Five entries, matching the five put calls. Lookup is by the fragment's exact class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
          .put(PagerFragment.class, (Provider) pagerComponentBuilderProvider)
          .put(AllContentFragment.class, (Provider) allContentComponentBuilderProvider)
          .put(DevicesFragment.class, (Provider) devicesComponentBuilderProvider)
          .put(BrowserFragment.class, (Provider) browserComponentBuilderProvider)
          .put(MediaFragment.class, (Provider) mediaContentComponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The five builder providers come first, then the seed and the three cached providers in
     * dependency order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContentComponentBuilder builder) {
      this.pagerComponentBuilderProvider = new Provider<PagerComponent.Builder>() {
        @Override
        public PagerComponent.Builder get() {
          return new PagerComponentBuilder();
        }
      };
      this.allContentComponentBuilderProvider = new Provider<AllContentComponent.Builder>() {
        @Override
        public AllContentComponent.Builder get() {
          return new AllContentComponentBuilder();
        }
      };
      this.devicesComponentBuilderProvider = new Provider<DevicesComponent.Builder>() {
        @Override
        public DevicesComponent.Builder get() {
          return new DevicesComponentBuilder();
        }
      };
      this.browserComponentBuilderProvider = new Provider<BrowserComponent.Builder>() {
        @Override
        public BrowserComponent.Builder get() {
          return new BrowserComponentBuilder();
        }
      };
      this.mediaContentComponentBuilderProvider = new Provider<MediaContentComponent.Builder>() {
        @Override
        public MediaContentComponent.Builder get() {
          return new MediaContentComponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Cached router built from the activity, the outer analytics factory and the database
      // interactor factory. Every fragment child's delegate resolves to this one router.
      this.contentRouterProvider = DoubleCheck.provider(ContentRouter_Factory.create(seedInstanceProvider, televzrAnalyticsProvider, dataBaseInteractorProvider));
      // RxPermissions comes from the content module and this activity. It must be assigned before
      // the permission interactor below captures it.
      this.rxPermissionsProvider =
          DoubleCheck.provider(ContentComponent_ContentModule_RxPermissionsFactory.create(builder.contentModule, seedInstanceProvider));
      this.fileReadWritePermissionInteractorProvider =
          DoubleCheck.provider(FileReadWritePermissionInteractor_Factory.create(rxPermissionsProvider));
    }

    @Override
    public void inject(ContentActivity activity) {
      injectContentActivity(activity);
    }

    /**
     * The activity receives only its fragment dispatcher and the cached router.
     */
    private ContentActivity injectContentActivity(ContentActivity instance) {
      BaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ContentActivity_MembersInjector.injectMRouter(instance, contentRouterProvider.get());
      return instance;
    }

    /**
     * Pager builder: the module defaults when unset, and the fragment is required.
     */
    private final class PagerComponentBuilder extends PagerComponent.Builder {
      private PagerComponent.PagerModule pagerModule;

      private PagerFragment seedInstance;

      @Override
      public PagerComponent build() {
        if (pagerModule == null) {
          this.pagerModule = new PagerComponent.PagerModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(PagerFragment.class.getCanonicalName() + " must be set");
        }
        return new PagerComponentImpl(this);
      }

      @Override
      public void seedInstance(PagerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * All-content builder, with the same module defaulting and seed check.
     */
    private final class AllContentComponentBuilder extends AllContentComponent.Builder {
      private AllContentComponent.AllContentModule allContentModule;

      private AllContentFragment seedInstance;

      @Override
      public AllContentComponent build() {
        if (allContentModule == null) {
          this.allContentModule = new AllContentComponent.AllContentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(AllContentFragment.class.getCanonicalName() + " must be set");
        }
        return new AllContentComponentImpl(this);
      }

      @Override
      public void seedInstance(AllContentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Devices builder, with the same module defaulting and seed check.
     */
    private final class DevicesComponentBuilder extends DevicesComponent.Builder {
      private DevicesComponent.DevicesModule devicesModule;

      private DevicesFragment seedInstance;

      @Override
      public DevicesComponent build() {
        if (devicesModule == null) {
          this.devicesModule = new DevicesComponent.DevicesModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(DevicesFragment.class.getCanonicalName() + " must be set");
        }
        return new DevicesComponentImpl(this);
      }

      @Override
      public void seedInstance(DevicesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Browser builder. BrowserComponentImpl keeps the seed, because the device name is derived
     * from the fragment.
     */
    private final class BrowserComponentBuilder extends BrowserComponent.Builder {
      private BrowserComponent.BrowserModule browserModule;

      private BrowserFragment seedInstance;

      @Override
      public BrowserComponent build() {
        if (browserModule == null) {
          this.browserModule = new BrowserComponent.BrowserModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(BrowserFragment.class.getCanonicalName() + " must be set");
        }
        return new BrowserComponentImpl(this);
      }

      @Override
      public void seedInstance(BrowserFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Media content builder, with the same module defaulting and seed check.
     */
    private final class MediaContentComponentBuilder extends MediaContentComponent.Builder {
      private MediaContentComponent.MediaContentModule mediaContentModule;

      private MediaFragment seedInstance;

      @Override
      public MediaContentComponent build() {
        if (mediaContentModule == null) {
          this.mediaContentModule = new MediaContentComponent.MediaContentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MediaFragment.class.getCanonicalName() + " must be set");
        }
        return new MediaContentComponentImpl(this);
      }

      @Override
      public void seedInstance(MediaFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Child graph for one PagerFragment. It has no cached presenter, so each injection builds a
     * new one.
     */
    private final class PagerComponentImpl implements PagerComponent {
      private PagerComponent.PagerModule pagerModule;

      private PagerComponentImpl(PagerComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The module adapts the activity's cached ContentRouter to the pager contract.
       */
      private PagerContract.EventDelegate getEventDelegate() {
        return PagerComponent_PagerModule_ProvideRouterFactory.proxyProvideRouter(pagerModule, contentRouterProvider.get());
      }

      private SettingsInteractor getSettingsInteractor() {
        return SettingsInteractor_Factory.newSettingsInteractor(provideSettingsRepositoryProvider.get());
      }

      /**
       * Five inputs: the delegate plus new preferences, database, settings and content
       * interactors.
       */
      private PagerPresenter getPagerPresenter() {
        return PagerPresenter_Factory.newPagerPresenter(getEventDelegate(), getSharedPreferencesInteractor(), getDataBaseInteractor(), getSettingsInteractor(), getContentInteractor());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PagerComponentBuilder builder) {
        this.pagerModule = builder.pagerModule;
      }

      @Override
      public void inject(PagerFragment fragment) {
        injectPagerFragment(fragment);
      }

      private PagerFragment injectPagerFragment(PagerFragment instance) {
        PagerFragment_MembersInjector.injectMPresenter(instance, getPagerPresenter());
        return instance;
      }
    }

    /**
     * Child graph for one AllContentFragment. It injects two presenters, which share the
     * activity's permission interactor but receive separate interactor objects.
     */
    private final class AllContentComponentImpl implements AllContentComponent {
      private AllContentComponent.AllContentModule allContentModule;

      private AllContentComponentImpl(AllContentComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * New error handler over a new append-log interactor on each call.
       */
      private DefaultErrorHandler getDefaultErrorHandler() {
        return DefaultErrorHandler_Factory.newDefaultErrorHandler(getAppendLogInteractor());
      }

      private SettingsInteractor getSettingsInteractor() {
        return SettingsInteractor_Factory.newSettingsInteractor(provideSettingsRepositoryProvider.get());
      }

      /**
       * The module adapts the cached ContentRouter to this contract's delegate.
       */
      private AllContentContract.EventDelegate getEventDelegate() {
        return AllContentComponent_AllContentModule_ProvideRouterFactory.proxyProvideRouter(allContentModule, contentRouterProvider.get());
      }

      /**
       * Ten inputs. The permission interactor and the Context are cached instances; the remaining
       * interactors, analytics and the error handler are new for this call.
       */
      private AllContentPresenter getAllContentPresenter() {
        return AllContentPresenter_Factory.newAllContentPresenter(getSharedPreferencesInteractor(), fileReadWritePermissionInteractorProvider.get(), getContentInteractor(), getTelevzrAnalytics(), getDataBaseInteractor(), provideContextProvider.get(), getDefaultErrorHandler(), getSettingsInteractor(), getEventDelegate(), getAdInteractor());
      }

      /**
       * New interactor on each call, over the cached local videos repository.
       */
      private LocalVideosInteractor getLocalVideosInteractor() {
        return LocalVideosInteractor_Factory.newLocalVideosInteractor(provideLocalRepositoryProvider.get());
      }

      private WebSocketInteractor getWebSocketInteractor() {
        return WebSocketInteractor_Factory.newWebSocketInteractor(provideWebSocketRepositoryProvider.get());
      }

      /**
       * Seven inputs. It shares the cached permission interactor with the main presenter, while
       * its content, database, preferences and device-database interactors are separate new
       * objects.
       */
      private AllContentSubscriberPresenter getAllContentSubscriberPresenter() {
        return AllContentSubscriberPresenter_Factory.newAllContentSubscriberPresenter(getContentInteractor(), getDataBaseInteractor(), fileReadWritePermissionInteractorProvider.get(), getLocalVideosInteractor(), getWebSocketInteractor(), getSharedPreferencesInteractor(), getDeviceDataBaseInteractor());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AllContentComponentBuilder builder) {
        this.allContentModule = builder.allContentModule;
      }

      @Override
      public void inject(AllContentFragment fragment) {
        injectAllContentFragment(fragment);
      }

      /**
       * The main presenter is injected first, then the subscriber presenter. Each is built as its
       * setter is called.
       */
      private AllContentFragment injectAllContentFragment(AllContentFragment instance) {
        AllContentFragment_MembersInjector.injectMPresenter(instance, getAllContentPresenter());
        AllContentFragment_MembersInjector.injectMSubscriberPresenter(instance, getAllContentSubscriberPresenter());
        return instance;
      }
    }

    /**
     * Child graph for one DevicesFragment. A new presenter is built on each injection.
     */
    private final class DevicesComponentImpl implements DevicesComponent {
      private DevicesComponent.DevicesModule devicesModule;

      private DevicesComponentImpl(DevicesComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * New helper on each call, wrapping its own new device-database interactor.
       */
      private DevicesUtils getDevicesUtils() {
        return DevicesUtils_Factory.newDevicesUtils(getDeviceDataBaseInteractor());
      }

      private DevicesContract.EventDelegate getEventDelegate() {
        return DevicesComponent_DevicesModule_ProvideRouterFactory.proxyProvideRouter(devicesModule, contentRouterProvider.get());
      }

      /**
       * The presenter and its DevicesUtils each receive a different DeviceDataBaseInteractor
       * object over the same cached repository.
       */
      private DevicesPresenter getDevicesPresenter() {
        return DevicesPresenter_Factory.newDevicesPresenter(getDeviceDataBaseInteractor(), getSharedPreferencesInteractor(), getDevicesUtils(), getEventDelegate(), getContentInteractor());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DevicesComponentBuilder builder) {
        this.devicesModule = builder.devicesModule;
      }

      @Override
      public void inject(DevicesFragment fragment) {
        injectDevicesFragment(fragment);
      }

      private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
        DevicesFragment_MembersInjector.injectMPresenter(instance, getDevicesPresenter());
        return instance;
      }
    }

    /**
     * Child graph for one BrowserFragment. It keeps the fragment, because the browser module
     * derives the device name from it.
     */
    private final class BrowserComponentImpl implements BrowserComponent {
      private BrowserComponent.BrowserModule browserModule;

      private BrowserFragment seedInstance;

      private BrowserComponentImpl(BrowserComponentBuilder builder) {
        initialize(builder);
      }

      private BrowserContract.EventDelegate getEventDelegate() {
        return BrowserComponent_BrowserModule_ProvideRouterFactory.proxyProvideRouter(browserModule, contentRouterProvider.get());
      }

      /**
       * The module derives the device name from the fragment on each call.
       */
      private String getString() {
        return BrowserComponent_BrowserModule_ProvideDeviceNameFactory.proxyProvideDeviceName(browserModule, seedInstance);
      }

      /**
       * Two steps: the constructor takes only the delegate, and the remaining four dependencies
       * are set afterwards by member injection.
       */
      private BrowserPresenter getBrowserPresenter() {
        return injectBrowserPresenter(BrowserPresenter_Factory.newBrowserPresenter(getEventDelegate()));
      }

      @SuppressWarnings("unchecked")
      private void initialize(final BrowserComponentBuilder builder) {
        this.browserModule = builder.browserModule;
        // The seed must be stored here so that getString can pass it to the module later.
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(BrowserFragment fragment) {
        injectBrowserFragment(fragment);
      }

      /**
       * Sets four fields: a new RetrofitManager, the device name, the activity's cached permission
       * interactor and a new database interactor.
       */
      private BrowserPresenter injectBrowserPresenter(BrowserPresenter instance) {
        BrowserPresenter_MembersInjector.injectMRetrofitManager(instance, getRetrofitManager());
        BrowserPresenter_MembersInjector.injectDeviceName(instance, getString());
        BrowserPresenter_MembersInjector.injectMFileReadWritePermissionInteractor(instance, fileReadWritePermissionInteractorProvider.get());
        BrowserPresenter_MembersInjector.injectMDataBaseInteractor(instance, getDataBaseInteractor());
        return instance;
      }

      /**
       * The presenter is fully built and member-injected before it is handed to the fragment.
       */
      private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
        BrowserFragment_MembersInjector.injectMPresenter(instance, getBrowserPresenter());
        return instance;
      }
    }

    /**
     * Child graph for one MediaFragment with a cached presenter. It creates its own media
     * interactor factory.
     */
    private final class MediaContentComponentImpl implements MediaContentComponent {
      private Provider<MediaPresenter> mediaPresenterProvider;

      private MediaInteractor_Factory mediaInteractorProvider;

      private MediaContentComponent.MediaContentModule mediaContentModule;

      private MediaContentComponent_MediaContentModule_ProvideRouterFactory provideRouterProvider;

      private MediaContentComponentImpl(MediaContentComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Repeated calls within this component return the same cached presenter, cast to the
       * contract type by the module.
       */
      private MediaContract.Presenter getPresenter() {
        return MediaContentComponent_MediaContentModule_ProvidePresenterFactory.proxyProvidePresenter(mediaContentModule, mediaPresenterProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MediaContentComponentBuilder builder) {
        // The module is copied first because the router factory and getPresenter both use it.
        this.mediaContentModule = builder.mediaContentModule;
        this.provideRouterProvider =
            MediaContentComponent_MediaContentModule_ProvideRouterFactory.create(builder.mediaContentModule, contentRouterProvider);
        this.mediaInteractorProvider =
            MediaInteractor_Factory.create(provideMediaRepositoryProvider);
        // Built from this component's router and media factories and the outer content, database
        // and analytics factories. It is created on the first get only.
        this.mediaPresenterProvider =
            DoubleCheck.provider(MediaPresenter_Factory.create(provideRouterProvider, mediaInteractorProvider, contentInteractorProvider, dataBaseInteractorProvider, televzrAnalyticsProvider));
      }

      @Override
      public void inject(MediaFragment fragment) {
        injectMediaFragment(fragment);
      }

      /**
       * The fragment receives the cached presenter.
       */
      private MediaFragment injectMediaFragment(MediaFragment instance) {
        MediaFragment_MembersInjector.injectMPresenter(instance, getPresenter());
        return instance;
      }
    }
  }

  /**
   * The service builder has no module, so only the service must be set.
   */
  private final class DownloadingServiceSubcomponentBuilder extends DownloadingServiceSubcomponent.Builder {
    private DownloadingService seedInstance;

    @Override
    public DownloadingServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DownloadingService.class.getCanonicalName() + " must be set");
      }
      return new DownloadingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DownloadingService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Has no fields; the builder is accepted but not read, because the service's dependencies all
   * come from the outer component.
   */
  private final class DownloadingServiceSubcomponentImpl implements DownloadingServiceSubcomponent {
    private DownloadingServiceSubcomponentImpl(DownloadingServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DownloadingService service) {
      injectDownloadingService(service);
    }

    /**
     * Sets six fields. Each one is a new interactor or analytics object over the app-wide cached
     * repositories.
     */
    private DownloadingService injectDownloadingService(DownloadingService instance) {
      DownloadingService_MembersInjector.injectMDataBaseInteractor(instance, getDataBaseInteractor());
      DownloadingService_MembersInjector.injectMContentInteractor(instance, getContentInteractor());
      DownloadingService_MembersInjector.injectMSharedPreferencesInteractor(instance, getSharedPreferencesInteractor());
      DownloadingService_MembersInjector.injectMTelevzrAnalytics(instance, getTelevzrAnalytics());
      DownloadingService_MembersInjector.injectAppendLogInteractor(instance, getAppendLogInteractor());
      DownloadingService_MembersInjector.injectMAdInteractor(instance, getAdInteractor());
      return instance;
    }
  }

  /**
   * Content builder: the module defaults when unset, and the activity is required.
   */
  private final class ContentComponentBuilder extends ContentComponent.Builder {
    private ContentComponent.ContentModule contentModule;

    private ContentActivity seedInstance;

    @Override
    public ContentComponent build() {
      if (contentModule == null) {
        this.contentModule = new ContentComponent.ContentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ContentActivity.class.getCanonicalName() + " must be set");
      }
      return new ContentComponentImpl(this);
    }

    @Override
    public void seedInstance(ContentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Splash builder: the module defaults when unset, and the activity is required.
   */
  private final class SplashComponentBuilder extends SplashComponent.Builder {
    private SplashComponent.SplashModule splashModule;

    private SplashActivity seedInstance;

    @Override
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashComponent.SplashModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The service is required, although the component built from it keeps no reference to it.
   */
  private final class BackGroundPlayingServiceSubcomponentBuilder extends BackGroundPlayingServiceSubcomponent.Builder {
    private BackGroundPlayingService seedInstance;

    @Override
    public BackGroundPlayingServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BackGroundPlayingService.class.getCanonicalName() + " must be set");
      }
      return new BackGroundPlayingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BackGroundPlayingService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless child; every dependency is resolved through outer methods on each injection.
   */
  private final class BackGroundPlayingServiceSubcomponentImpl implements BackGroundPlayingServiceSubcomponent {
    private BackGroundPlayingServiceSubcomponentImpl(BackGroundPlayingServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BackGroundPlayingService service) {
      injectBackGroundPlayingService(service);
    }

    /**
     * Sets two fields: a new content interactor and a new append-log interactor.
     */
    private BackGroundPlayingService injectBackGroundPlayingService(BackGroundPlayingService instance) {
      BackGroundPlayingService_MembersInjector.injectMContentInteractor(instance, getContentInteractor());
      BackGroundPlayingService_MembersInjector.injectMAppendLogInteractor(instance, getAppendLogInteractor());
      return instance;
    }
  }

  /**
   * Requires the service instance before it builds.
   */
  private final class WebSocketServiceSubcomponentBuilder extends WebSocketServiceSubcomponent.Builder {
    private WebSocketService seedInstance;

    @Override
    public WebSocketServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebSocketService.class.getCanonicalName() + " must be set");
      }
      return new WebSocketServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebSocketService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless child; the builder is accepted but not read.
   */
  private final class WebSocketServiceSubcomponentImpl implements WebSocketServiceSubcomponent {
    private WebSocketServiceSubcomponentImpl(WebSocketServiceSubcomponentBuilder builder) {
    }

    /**
     * New interactor on each call, over the app-wide cached web socket repository.
     */
    private WebSocketInteractor getWebSocketInteractor() {
      return WebSocketInteractor_Factory.newWebSocketInteractor(provideWebSocketRepositoryProvider.get());
    }

    @Override
    public void inject(WebSocketService service) {
      injectWebSocketService(service);
    }

    /**
     * Sets four fields. The content item mapper is created with no dependencies, and each
     * injection receives a new one.
     */
    private WebSocketService injectWebSocketService(WebSocketService instance) {
      WebSocketService_MembersInjector.injectMWebSocketInteractor(instance, getWebSocketInteractor());
      WebSocketService_MembersInjector.injectMSharedPreferencesInteractor(instance, getSharedPreferencesInteractor());
      WebSocketService_MembersInjector.injectMContentInteractor(instance, getContentInteractor());
      // The mapper factory takes no arguments, so nothing from the graph is passed to it.
      WebSocketService_MembersInjector.injectMContentItemMapper(instance, ContentItemMapper_Factory.newContentItemMapper());
      return instance;
    }
  }

  /**
   * Static, unlike the child builders, because it must exist before any DaggerAppComponent does.
   * The child builders are inner classes and need an outer instance.
   */
  private static final class Builder extends AppComponent.Builder {
    private AppModule appModule;

    private DomainModule domainModule;

    private App seedInstance;

    /**
     * Checks run in order: a missing appModule is reported first because it has no default,
     * domainModule is then created if unset, and a missing App seed throws last.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once, so build's seed check fails only when this method was never called.
     */
    @Override
    public void seedInstance(App instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Rejects null at once and returns this, so the call can be chained before build.
     */
    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
