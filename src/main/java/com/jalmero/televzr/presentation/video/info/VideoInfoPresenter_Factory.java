/*
 * Builds VideoInfoPresenter instances for Dagger by holding one Provider per constructor argument
 * and resolving them all on each get(). The constructor and create only store the providers, so no
 * dependency is created until get() runs. newVideoInfoPresenter skips providers entirely and
 * passes already-resolved values to the same presenter constructor. Every path supplies the eleven
 * arguments in one fixed order, which must match VideoInfoPresenter's constructor parameter list,
 * since several of the types could not be told apart by position alone if that list were
 * reordered.
 */
package com.jalmero.televzr.presentation.video.info;

import android.content.Context;

import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.common.DefaultErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoInfoPresenter_Factory implements Factory<VideoInfoPresenter> {
    /**
     * Each provider is kept unresolved; whether its get() returns a fresh or a shared instance
     * depends on how that dependency is bound in the graph, not on this class.
     */
    private final Provider<ContentInteractor> contentInteractorProvider;

    private final Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<VideoInfoContract.EventDelegate> eventDelegateProvider;

    private final Provider<DefaultErrorHandler> errorHandlerProvider;

    private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

    private final Provider<SettingsInteractor> settingsInteractorProvider;

    private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<MediaInteractor> mediaInteractorProvider;

    private final Provider<AdInteractor> adInteractorProvider;

    /**
     * Only assigns the providers, without calling them or checking them for null, so building the
     * factory never triggers creation of any dependency.
     */
    public VideoInfoPresenter_Factory(
            Provider<ContentInteractor> contentInteractorProvider,
            Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider,
            Provider<Context> contextProvider,
            Provider<VideoInfoContract.EventDelegate> eventDelegateProvider,
            Provider<DefaultErrorHandler> errorHandlerProvider,
            Provider<TelevzrAnalytics> televzrAnalyticsProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
            Provider<DataBaseInteractor> dataBaseInteractorProvider,
            Provider<MediaInteractor> mediaInteractorProvider,
            Provider<AdInteractor> adInteractorProvider) {
        this.contentInteractorProvider = contentInteractorProvider;
        this.fileReadWritePermissionInteractorProvider = fileReadWritePermissionInteractorProvider;
        this.contextProvider = contextProvider;
        this.eventDelegateProvider = eventDelegateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.televzrAnalyticsProvider = televzrAnalyticsProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
        this.dataBaseInteractorProvider = dataBaseInteractorProvider;
        this.mediaInteractorProvider = mediaInteractorProvider;
        this.adInteractorProvider = adInteractorProvider;
    }

    @Override
    public VideoInfoPresenter get() {
        // Every call resolves all eleven providers, top to bottom, and returns a new presenter;
        // this factory keeps no reference to what it built, so a single presenter per screen only
        // arises if the graph wraps the factory in a caching provider.
        return new VideoInfoPresenter(
                contentInteractorProvider.get(),
                fileReadWritePermissionInteractorProvider.get(),
                contextProvider.get(),
                eventDelegateProvider.get(),
                errorHandlerProvider.get(),
                televzrAnalyticsProvider.get(),
                settingsInteractorProvider.get(),
                sharedPreferencesInteractorProvider.get(),
                dataBaseInteractorProvider.get(),
                mediaInteractorProvider.get(),
                adInteractorProvider.get()
        );
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order as the fields
     * and as the arguments passed in get().
     */
    public static VideoInfoPresenter_Factory create(
            Provider<ContentInteractor> contentInteractorProvider,
            Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider,
            Provider<Context> contextProvider,
            Provider<VideoInfoContract.EventDelegate> eventDelegateProvider,
            Provider<DefaultErrorHandler> errorHandlerProvider,
            Provider<TelevzrAnalytics> televzrAnalyticsProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
            Provider<DataBaseInteractor> dataBaseInteractorProvider,
            Provider<MediaInteractor> mediaInteractorProvider,
            Provider<AdInteractor> adInteractorProvider) {
        return new VideoInfoPresenter_Factory(
                contentInteractorProvider,
                fileReadWritePermissionInteractorProvider,
                contextProvider,
                eventDelegateProvider,
                errorHandlerProvider,
                televzrAnalyticsProvider,
                settingsInteractorProvider,
                sharedPreferencesInteractorProvider,
                dataBaseInteractorProvider,
                mediaInteractorProvider,
                adInteractorProvider);
    }

    /**
     * For callers that already hold instances rather than providers; no provider lookups happen,
     * so each argument reaches the presenter exactly as passed, including null.
     */
    public static VideoInfoPresenter newVideoInfoPresenter(
            ContentInteractor contentInteractor,
            FileReadWritePermissionInteractor fileReadWritePermissionInteractor,
            Context context,
            VideoInfoContract.EventDelegate eventDelegate,
            DefaultErrorHandler errorHandler,
            TelevzrAnalytics televzrAnalytics,
            SettingsInteractor settingsInteractor,
            SharedPreferencesInteractor sharedPreferencesInteractor,
            DataBaseInteractor dataBaseInteractor,
            MediaInteractor mediaInteractor,
            AdInteractor adInteractor) {
        return new VideoInfoPresenter(
                contentInteractor,
                fileReadWritePermissionInteractor,
                context,
                eventDelegate,
                errorHandler,
                televzrAnalytics,
                settingsInteractor,
                sharedPreferencesInteractor,
                dataBaseInteractor,
                mediaInteractor,
                adInteractor);
    }
}
