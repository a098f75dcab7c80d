/*
 * Runs the clipboard flow end to end. A plain-text video link is put on the system clipboard
 * before the content screen opens. The screen must then show the clipboard banner titled after the
 * file, and tapping its download button must leave a Realm content item with that link, status 3
 * and a non-empty downloaded file. setUp resets state through Setups.fresh and clears the static
 * App.sClipboardUrl, so a value left in that field by an earlier test cannot carry over.
 */
package com.jalmero.televzr.presentation.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;

import io.realm.Realm;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubservers.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ClipboardDownloadTest {

    /**
     * The banner title asserted below is the file name without its extension, in upper case:
     * v201.mp4 shows as V201.
     */
    private static final String LINK = "https://videoapp.example/media/v201.mp4";

    @Before
    public void setUp() {
        Setups.fresh();
        App.sClipboardUrl = null;
    }

    /** A copied video link shows the banner; its button downloads the video into the library. */
    @Test
    public void copiedLinkIsOfferedAndDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the external storage directory 500,000 blocks, with 250,000 free and 250,000
        // available, so the download sees room there.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 500_000, 250_000, 250_000);
        // Both storage permissions are granted before the screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", LINK));
        AppHost.serveBindings(app);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.newIntent(app, null)).setup().get();

        View banner = activity.findViewById(R.id.rBottomNavigationViewClipboard);
        // The banner appears asynchronously, so its visibility is polled for up to 15 s before the
        // title is read.
        assertTrue(AppHost.waitFor(() -> banner.getVisibility() == View.VISIBLE, 15000));
        assertEquals("V201", ((TextView) activity.findViewById(R.id.tvVideoName)).getText().toString());

        activity.mBinding.bottomMenuView.bDownloadFromClipboardLink.performClick();
        // Polls for up to 20 s. Each poll opens its own Realm instance, and try-with-resources
        // closes it again.
        assertTrue(AppHost.waitFor(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                for (ContentItem item : realm.where(ContentItem.class).findAll()) {
                    // An item counts as downloaded only when its first file value is the copied
                    // link, its status is 3, and the file at its downloaded path has bytes.
                    if (item.getFiles().get(0).getValue().equals(LINK) && item.getContentStatus() == 3
                            && new File(item.getDownloadedPath()).length() > 0) {
                        return true;
                    }
                }
                return false;
            }
        }, 20000));
    }
}
