/*
 * Builds two separate HTTP chains, told apart by the @Named qualifiers "AUTH" and "MEDIA". Each
 * chain pairs an OkHttpClient with a Retrofit, and each Retrofit creates one service interface,
 * ApiService or MediaService. The MEDIA client adds a TokenInterceptor, built from
 * SharedPreferencesRepository, and a TokenAuthenticator, while the AUTH client sets only timeouts.
 * Every binding is @Singleton, so within one component each object is built once and shared by
 * everything that injects it.
 */
package com.jalmero.televzr.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalmero.televzr.data.model.content.IntegerModel;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.data.network.TokenAuthenticator;
import com.jalmero.televzr.data.network.TokenInterceptor;
import com.jalmero.televzr.data.network.api.ApiService;
import com.jalmero.televzr.data.network.api.MediaService;
import com.jalmero.televzr.data.network.common.RealmIntListTypeAdapter;
import com.jalmero.televzr.data.network.common.RealmStringListTypeAdapter;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import dagger.Provides;

import io.realm.RealmList;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

    /**
     * Read and connect timeout in seconds, applied to both client builders below.
     */
    private static final int TIMEOUT = 90;
    private final static boolean LOGGING = false;

    @Provides
    @Singleton
    static Authenticator provideAuthenticator(TokenAuthenticator authenticator) {
        return authenticator;
    }

    @Provides
    @Singleton
    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level.BODY logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    static Gson provideGson() {
        // The anonymous TypeToken subclasses keep the full generic types, so each adapter matches
        // only RealmList<StringModelRealm> or RealmList<IntegerModel> fields, not RealmList fields
        // with other element types.
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<RealmList<StringModelRealm>>() {}.getType(), RealmStringListTypeAdapter.INSTANCE)
                .registerTypeAdapter(new TypeToken<RealmList<IntegerModel>>() {}.getType(), RealmIntListTypeAdapter.INSTANCE)
                .create();
    }

    @Provides
    @Singleton
    static TokenInterceptor provideHeaderInterceptor(SharedPreferencesRepository storage) {
        return new TokenInterceptor(storage);
    }

    /**
     * AUTH client: only the two timeouts are set, so requests through it get no interceptor and no
     * authenticator from this method.
     */
    @Provides
    @Named("AUTH")
    @Singleton
    static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        return okHttpClientBuilder.build();
    }

    /**
     * MEDIA client: TokenInterceptor runs as an application interceptor on every call, and OkHttp
     * asks TokenAuthenticator for a retried request when a response comes back 401; returning null
     * from it gives up and hands the 401 to the caller.
     */
    @Provides
    @Named("MEDIA")
    @Singleton
    static OkHttpClient provideMediaOkHttpClient(TokenInterceptor tokenInterceptor, TokenAuthenticator tokenAuthenticator, HttpLoggingInterceptor interceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(tokenInterceptor);
        okHttpClientBuilder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.authenticator(tokenAuthenticator);
        return okHttpClientBuilder.build();
    }

    /**
     * Retrofit implements ApiService as a dynamic proxy, so each call uses the AUTH base URL,
     * client and converters below.
     */
    @Provides
    @Singleton
    static ApiService provideAuthService(@Named("AUTH") Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    static MediaService provideMediaService(@Named("MEDIA") Retrofit retrofit) {
        return retrofit.create(MediaService.class);
    }

    /**
     * Uses the Gson from provideGson, so AUTH responses decode RealmList fields through the
     * registered adapters; methods may return RxJava 2 types through the call adapter.
     */
    @Provides
    @Named("AUTH")
    @Singleton
    static Retrofit provideRetrofit(@Named("AUTH") OkHttpClient httpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://oauth2.videoapp.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // Attaching this client is what gives AUTH calls the 90-second read and connect timeouts
        // instead of OkHttp's defaults.
        builder.client(httpClient);
        return builder.build();
    }

    /**
     * GsonConverterFactory.create() with no argument makes its own default Gson, so the RealmList
     * adapters from provideGson do not apply to MediaService bodies.
     */
    @Provides
    @Named("MEDIA")
    @Singleton
    static Retrofit provideMediaRetrofit(@Named("MEDIA") OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://videoapp.example/rs/")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
