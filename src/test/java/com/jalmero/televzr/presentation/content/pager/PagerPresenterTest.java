package com.jalmero.televzr.presentation.content.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.splash.SplashActivity;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;
import stubservers.StubServers;

/**
 * The purchase gate of the pager screen: with the subscription flag from the served settings, a
 * queued video opens the purchase screen only when a different first link is saved and nothing
 * is purchased.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final PagerContract.View view = (PagerContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {PagerContract.View.class},
            (proxy, method, args) -> calls.add(method.getName()));
    private SharedPreferences prefs;
    private PagerPresenter presenter;

    @Before
    public void setUp() throws Exception {
        Setups.fresh();
        StubServers.backend().setSettings(true, false, 0);
        Application app = RuntimeEnvironment.getApplication();
        prefs = Setups.prefs();
        // A paused download with its link "b" waits in the queue.
        ContentItem item = new ContentItem();
        item.setPrimaryKey("b");
        item.setContentStatus(5);
        item.setInfo(new ContentInformation());
        item.setFiles(new RealmList<>(new StringModelRealm("b")));
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(item));
        realm.close();

        // The splash fetches the settings; ContentActivity, with its socket service bound, holds the pager.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.serveBindings(app);
        for (Fragment f : Robolectric.buildActivity(ContentActivity.class).setup().get()
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof PagerFragment) {
                presenter = ((PagerFragment) f).mPresenter;
            }
        }
    }

    /** Runs the main looper (services are left unstarted, so the queue stays as it is). */
    private static boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                AppHost.idle();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Attaches once and returns whether the gate opened, after the queued item has been checked. */
    private boolean opens(String savedLink, boolean notPurchased) {
        prefs.edit().putString("LINK_TO_FIRST_VIDEO_FOR_PURCHASE", savedLink)
                .putBoolean("START_VIDEO_OR_OPEN_PURCHASE", notPurchased).commit();
        calls.clear();
        presenter.attachView(view);
        assertTrue(until(() -> calls.contains("startDownloadingService")));
        return calls.contains("startPurchaseScreen");
    }

    @Test
    public void purchaseGateFollowsSettingsSavedLinkAndPurchase() throws Exception {
        prefs.edit().putString("LINK_TO_FIRST_VIDEO_FOR_PURCHASE", "a").commit();
        // Opens once the served flag has reached the presenter (set by an earlier attach).
        assertTrue(until(() -> {
            calls.clear();
            presenter.attachView(view);
            return until(() -> calls.contains("startDownloadingService")) && calls.contains("startPurchaseScreen");
        }));
        assertEquals(false, opens("b", true));   // the queued video is the saved first one
        assertEquals(false, opens("", true));    // no first video saved yet
        assertEquals(false, opens("a", false));  // purchased
        assertEquals(true, opens("a", true));
    }
}
