package com.jalmero.televzr.domain.settings;

import com.jalmero.televzr.domain.settings.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Contract for the settings fetched from the server.
 */
public interface SettingsRepository {

    Completable obtainSettingsFromServer(String url);

    /**
     * Errors until a fetch has succeeded.
     */
    Single<Settings> getSettings();
}
