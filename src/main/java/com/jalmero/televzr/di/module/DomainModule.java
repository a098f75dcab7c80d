/*
 * Provides the app's repositories as singletons under their domain interfaces. Each provider
 * returns the implementation that Dagger builds and passes in, so callers depend only on the
 * interface. The module also supplies the private SharedPreferences file. DataBaseRepositoryImpl
 * feeds two interfaces, DataBaseRepository and DeviceDataBaseRepository, and whether both receive
 * one shared object depends on how that implementation type is scoped.
 */
package com.jalmero.televzr.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmero.televzr.data.content.ContentRepositoryImpl;
import com.jalmero.televzr.data.db.DataBaseRepositoryImpl;
import com.jalmero.televzr.data.local.LocalVideosRepositoryImpl;
import com.jalmero.televzr.data.log.ConnectionLogRepositoryImpl;
import com.jalmero.televzr.data.repository.auth.AuthRepositoryImpl;
import com.jalmero.televzr.data.repository.media.MediaRepositoryImpl;
import com.jalmero.televzr.data.settings.SettingsRepositoryImpl;
import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl;
import com.jalmero.televzr.data.websocket.WebSocketRepositoryImpl;
import com.jalmero.televzr.domain.auth.AuthRepository;
import com.jalmero.televzr.domain.content.ContentRepository;
import com.jalmero.televzr.domain.db.DataBaseRepository;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseRepository;
import com.jalmero.televzr.domain.local.LocalVideosRepository;
import com.jalmero.televzr.domain.log.ConnectionLogRepository;
import com.jalmero.televzr.domain.media.MediaRepository;
import com.jalmero.televzr.domain.settings.SettingsRepository;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;
import com.jalmero.televzr.domain.websocket.WebSocketRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 *
 * Domain module for providing repositories
 *
 */
@Module
public class DomainModule {

    /**
     * Name of the preferences file; with a different name the app would open a different,
     * initially empty file, and values stored under the old name would no longer be read.
     */
    private static final String SHARED_PREFS = "televzr_shared";

    @Provides
    @Singleton
    WebSocketRepository provideWebSocketRepository(WebSocketRepositoryImpl webSocketRepository) {
        return webSocketRepository;
    }

    @Provides
    @Singleton
    ContentRepository provideContentRepository(ContentRepositoryImpl contentRepository) {
        return contentRepository;
    }

    /**
     * Exposes the preferences-backed implementation under its interface; the SharedPreferences it
     * may need is provided by getAppPreferences below.
     */
    @Provides
    @Singleton
    SharedPreferencesRepository provideSharedPreferencesRepository(
            SharedPreferencesRepositoryImpl sharedPreferencesRepository) {
        return sharedPreferencesRepository;
    }

    /**
     * MODE_PRIVATE limits the file to this app; the Context argument must be bound elsewhere in
     * the component, or the graph will not build.
     */
    @Provides
    @Singleton
    SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Binds the database implementation under its general repository interface.
     */
    @Provides
    @Singleton
    DataBaseRepository provideDataBaseRepository(DataBaseRepositoryImpl dataBaseRepositoryImpl) {
        return dataBaseRepositoryImpl;
    }

    /**
     * Binds the same implementation type as provideDataBaseRepository, this time under its device
     * interface.
     */
    @Provides
    @Singleton
    DeviceDataBaseRepository provideDeviceDataBaseRepository(
            DataBaseRepositoryImpl dataBaseRepositoryImpl) {
        return dataBaseRepositoryImpl;
    }

    @Provides
    @Singleton
    ConnectionLogRepository provideConnectionLogRepository(
            ConnectionLogRepositoryImpl connectionLogRepositoryImpl) {
        return connectionLogRepositoryImpl;
    }

    @Provides
    @Singleton
    SettingsRepository provideSettingsRepository(SettingsRepositoryImpl settingsRepositoryImpl) {
        return settingsRepositoryImpl;
    }

    /**
     * Binds the local videos implementation under LocalVideosRepository.
     */
    @Provides
    @Singleton
    LocalVideosRepository provideLocalRepository(LocalVideosRepositoryImpl localVideosRepositoryImpl) {
        return localVideosRepositoryImpl;
    }

    @Provides
    @Singleton
    MediaRepository provideMediaRepository(MediaRepositoryImpl mediaRepositoryImpl) {
        return mediaRepositoryImpl;
    }

    @Provides
    @Singleton
    AuthRepository provideAuthRepository(AuthRepositoryImpl authRepositoryImpl) {
        return authRepositoryImpl;
    }
}
