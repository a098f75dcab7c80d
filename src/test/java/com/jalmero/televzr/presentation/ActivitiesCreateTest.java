package com.jalmero.televzr.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.StubServers;

/** Every activity of the manifest can be created, started and resumed. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesCreateTest {

    @Test
    public void everyManifestActivityIsCreated() throws Exception {
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo manifest = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        // As the system does: a bound service hands its own binder to the connection.
        for (ServiceInfo service : manifest.services) {
            Intent intent = new Intent().setClassName(app, service.name);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                    Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), intent)
                            .create().get().onBind(intent));
        }
        ActivityInfo[] activities = manifest.activities;
        for (ActivityInfo info : activities) {
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                        new Intent().setClassName(app, info.name)).setup();
            } catch (Throwable e) {
                throw new AssertionError(info.name, e);
            }
        }
        if (activities.length != 9) {
            throw new AssertionError("activities: " + activities.length);
        }
    }
}
