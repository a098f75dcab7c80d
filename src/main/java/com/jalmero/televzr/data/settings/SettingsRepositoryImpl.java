/*
 * Fetches app settings from a URL through the RetrofitManager, keeps the latest response in memory
 * and turns it into a domain Settings value on request. obtainSettingsFromServer has to be
 * subscribed, and its inner request must have returned, before getSettings can succeed. Until
 * then, or after a failed request with nothing cached, getSettings emits an error.
 */
package com.jalmero.televzr.data.settings;

import com.jalmero.televzr.data.model.settings.TelevzrSettings;
import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.settings.SettingsRepository;
import com.jalmero.televzr.domain.settings.model.Settings;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class SettingsRepositoryImpl implements SettingsRepository {

    private RetrofitManager mRetrofitManager;

    /**
     * Holds the last successful server response; it stays null until one arrives, and a later
     * failure leaves the previous value in place.
     */
    private TelevzrSettings mSettings;

    @Inject
    SettingsRepositoryImpl(RetrofitManager retrofitManager) {
        mRetrofitManager = retrofitManager;
    }

    @Override
    public Completable obtainSettingsFromServer(String url) {
        // The Completable completes as soon as the inner request is subscribed, while the field is
        // filled only when the response arrives; errors go to EmptyAction.ERROR rather than to
        // this Completable.
        return Completable.fromCallable(() ->
                mRetrofitManager.getSettings(url)
                        .compose(RxSchedulers.applySchedulersSingle())
                        .subscribe(televzrSettings -> mSettings = televzrSettings, EmptyAction.ERROR));
    }

    @Override
    public Single<Settings> getSettings() {
        // Builds a fresh Settings from three cached fields on each call; with no cached response
        // it emits a plain Exception.
        return mSettings == null
                ? Single.error(new Exception())
                : Single.just(new Settings(mSettings.isSubscription(), mSettings.isAppsee(),
                    mSettings.getBanner()));
    }
}
