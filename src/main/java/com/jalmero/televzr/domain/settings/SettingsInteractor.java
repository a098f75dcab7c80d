/*
 * Use cases over SettingsRepository: one starts the server fetch of the settings, and the other
 * reads the stored settings and reduces them to the subscription flag.
 */
package com.jalmero.televzr.domain.settings;

import com.jalmero.televzr.domain.settings.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class SettingsInteractor {

    private final SettingsRepository mSettingsRepository;

    @Inject
    SettingsInteractor(SettingsRepository settingsRepository) {
        mSettingsRepository = settingsRepository;
    }

    /**
     * The repository calls this obtainSettingsFromServer.
     */
    public Completable getSettingsFromServer(String url) {
        return mSettingsRepository.obtainSettingsFromServer(url);
    }

    /**
     * Errors, like getSettings, until the settings have been fetched.
     */
    public Single<Boolean> hasToShowPurchaseScreen() {
        // map runs only on success, so a getSettings error reaches the caller as an error rather
        // than turning into false.
        return mSettingsRepository.getSettings().map(Settings::isSubscription);
    }
}
