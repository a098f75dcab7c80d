/*
 * Builds PagerPresenter instances from five providers, one for each constructor argument. Each
 * get() asks every provider for a value and passes the values in the constructor's parameter
 * order, so each call yields a new presenter, with new dependencies when the providers are
 * unscoped. create wraps the providers into a factory, and newPagerPresenter builds one presenter
 * directly from values the caller already holds.
 */
package com.jalmero.televzr.presentation.content.pager;

import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagerPresenter_Factory implements Factory<PagerPresenter> {
    /**
     * One provider per PagerPresenter dependency; none is read until get() runs.
     */
    private final Provider<PagerContract.EventDelegate> eventDelegateProvider;
    private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;
    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;
    private final Provider<SettingsInteractor> settingsInteractorProvider;
    private final Provider<ContentInteractor> contentInteractorProvider;

    public PagerPresenter_Factory(
            Provider<PagerContract.EventDelegate> eventDelegateProvider,
            Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
            Provider<DataBaseInteractor> dataBaseInteractorProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<ContentInteractor> contentInteractorProvider) {
        this.eventDelegateProvider = eventDelegateProvider;
        this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
        this.dataBaseInteractorProvider = dataBaseInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.contentInteractorProvider = contentInteractorProvider;
    }

    @Override
    public PagerPresenter get() {
        // The provider lookups happen inside this call, so a provider that fails does so when a
        // presenter is requested, not when the factory is built.
        return new PagerPresenter(
                eventDelegateProvider.get(),
                sharedPreferencesInteractorProvider.get(),
                dataBaseInteractorProvider.get(),
                settingsInteractorProvider.get(),
                contentInteractorProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static PagerPresenter_Factory create(
            Provider<PagerContract.EventDelegate> eventDelegateProvider,
            Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
            Provider<DataBaseInteractor> dataBaseInteractorProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<ContentInteractor> contentInteractorProvider) {
        return new PagerPresenter_Factory(
                eventDelegateProvider,
                sharedPreferencesInteractorProvider,
                dataBaseInteractorProvider,
                settingsInteractorProvider,
                contentInteractorProvider);
    }

    /**
     * Builds the presenter the same way as get() but without providers. It lives in the
     * presenter's package, which lets it reach the package-private constructor.
     */
    public static PagerPresenter newPagerPresenter(
            PagerContract.EventDelegate eventDelegate,
            SharedPreferencesInteractor sharedPreferencesInteractor,
            DataBaseInteractor dataBaseInteractor,
            SettingsInteractor settingsInteractor,
            ContentInteractor contentInteractor) {
        return new PagerPresenter(
                eventDelegate,
                sharedPreferencesInteractor,
                dataBaseInteractor,
                settingsInteractor,
                contentInteractor);
    }
}
