/*
 * Starts the stub servers, reads the app's own manifest through the package manager with
 * GET_ACTIVITIES, and builds each declared activity through full Robolectric setup. The first
 * activity that throws fails the test, with its class name as the message and the original
 * throwable as the cause. After the loop, the number of declared activities must be exactly nine,
 * so adding or removing an activity in the manifest means changing that number here.
 */
package com.jalmero.televzr.presentation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;
import stubservers.StubServers;

/** Every activity of the manifest can be created, started and resumed. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesCreateTest {

    @Test
    public void everyManifestActivityIsCreated() throws Exception {
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo manifest = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        AppHost.serveBindings(app);
        ActivityInfo[] activities = manifest.activities;
        for (ActivityInfo info : activities) {
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                        new Intent().setClassName(app, info.name)).setup();
            } catch (Throwable e) {
                // Throwable is caught so that errors as well as exceptions are reported under the
                // activity's name.
                throw new AssertionError(info.name, e);
            }
        }
        if (activities.length != 9) {
            throw new AssertionError("activities: " + activities.length);
        }
    }
}
