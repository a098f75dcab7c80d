package com.jalmero.televzr;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.os.Build;

import com.jalmero.televzr.data.db.TelevzrRealmMigration;
import com.jalmero.televzr.di.app.AppModule;
import com.jalmero.televzr.di.app.DaggerAppComponent;
import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.branch.referral.Branch;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

/**
 * Builds the Dagger graph, the default Realm configuration and the Branch instance before any
 * screen runs.
 */
public class App extends Application implements HasActivityInjector, HasServiceInjector {

    /**
     * Appended to first-run analytics event names; "branch" after a Branch deep link, else empty.
     */
    private static String sFirstLaunchBranch = "";

    /**
     * Last clipboard link handled, so the same link is not offered twice.
     */
    public static String sClipboardUrl;

    @Inject
    DispatchingAndroidInjector<Activity> mAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Service> mAndroidServiceInjector;
    @Inject
    SharedPreferencesInteractor mSharedPreferencesInteractor;
    @Inject
    AdInteractor mAdInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("televzr.realm")
                .schemaVersion(8)
                .migration(new TelevzrRealmMigration())
                .build();
        Realm.setDefaultConfiguration(config);

        DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .create(this)
                .inject(this);

        // SplashActivity reaches Branch through Branch.getInstance().
        Branch.getAutoInstance(this);

        // SplashActivity reads the first launch time; it is stored once, on the first start.
        if (mSharedPreferencesInteractor.getFirstLaunchTimestamp().blockingGet() == -1) {
            mSharedPreferencesInteractor.saveFirstLaunchTimestamp(System.currentTimeMillis()).subscribe();
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return mAndroidServiceInjector;
    }

    /**
     * This device's name as other devices see it, e.g. "Google Pixel 3".
     */
    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getFirstLaunchBranch() {
        return sFirstLaunchBranch;
    }

    public static void setFirstLaunchBranch(String firstLaunchBranch) {
        sFirstLaunchBranch = firstLaunchBranch;
    }
}
