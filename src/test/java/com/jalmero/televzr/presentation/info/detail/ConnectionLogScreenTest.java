/*
 * Seeds two lines into the connection log through the real append interactor and repository, then
 * opens InfoActivity on the profile page. It taps through to the connection log fragment and
 * checks that the fragment shows exactly those lines and that its copy button puts the same text
 * on the clipboard. The stub servers are started first, and AppHost serves a binding for
 * WebSocketService only. Every wait polls through AppHost.waitFor with a 10-second limit, because
 * the screens fill their views asynchronously.
 */
package com.jalmero.televzr.presentation.info.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.log.ConnectionLogRepositoryImpl_Factory;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor_Factory;
import com.jalmero.televzr.presentation.info.InfoActivity;
import com.jalmero.televzr.presentation.info.profile.ProfileFragment;
import com.jalmero.televzr.presentation.service.WebSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;
import stubservers.StubServers;

/** The connection log screen (job 17), opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionLogScreenTest {

    @Test
    public void profileOpensTheConnectionLogAndCopiesIt() throws Exception {
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // The interactor and repository come from the generated factories, outside the app's
        // injector. Each append is awaited with blockingAwait, so both lines are stored in order
        // before the screen reads them.
        AppendLogInteractor log = AppendLogInteractor_Factory.newAppendLogInteractor(
                ConnectionLogRepositoryImpl_Factory.newConnectionLogRepositoryImpl(app));
        log.asCompletable("10:00:01 Connected to signal server televzr").blockingAwait();
        log.asCompletable("10:00:02 Found 1 remote devices").blockingAwait();
        // The profile binds WebSocketService (only it: the playing service would log its onCreate).
        AppHost.serveBindings(app, WebSocketService.class);
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class,
                InfoActivity.getIntent(app, ProfileFragment.OPEN_PROFILE, ProfileFragment.FROM_DEVICES_SCREEN)).setup().get();

        // The click goes to the parent of the profile's tvConnectionLog view, the row that holds
        // it, not to the text view itself.
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.tvConnectionLog) != null, 10000));
        ((android.view.View) activity.findViewById(R.id.tvConnectionLog).getParent()).performClick();
        // Each stored line is preceded by a newline, so the two appended lines become "\n" + line1
        // + "\n" + line2. The text starts with a newline and has none at the end.
        String shown = "\n10:00:01 Connected to signal server televzr\n10:00:02 Found 1 remote devices";
        // Both the fragment and its view must exist before the text can be read. The tag lookup
        // returns null until the fragment has been added.
        assertTrue(AppHost.waitFor(() -> logScreen(activity) != null && logScreen(activity).getView() != null, 10000));
        // Looking this id up inside the log fragment's own view keeps it apart from the profile's
        // view that has the same id.
        TextView text = logScreen(activity).getView().findViewById(R.id.tvConnectionLog);
        assertEquals(shown, text.getText().toString());

        logScreen(activity).getView().findViewById(R.id.copyToClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the same string as the screen, including the leading newline.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Finds the log fragment by the tag equal to ConnectionLogFragment's simple class name, or
     * returns null while it is not added.
     */
    private static Fragment logScreen(InfoActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(ConnectionLogFragment.class.getSimpleName());
    }
}
