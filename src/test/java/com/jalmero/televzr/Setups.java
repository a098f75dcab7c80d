package com.jalmero.televzr;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;
import stubservers.StubServers;

/** The start most tests share (not named Test+App: Robolectric would take that for the application): the stand-in servers up and the app's database empty (Realm outlives a test in one JVM). */
public final class Setups {

    public static Application fresh() {
        StubServers.start();
        emptyRealm();
        return RuntimeEnvironment.getApplication();
    }

    public static void emptyRealm() {
        AppHost.reset();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("televzr.realm").build());
    }

    /** The app's own preferences file. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("televzr_shared", Context.MODE_PRIVATE);
    }
}
