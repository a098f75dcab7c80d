/*
 * Opens the content screen, switches to the browser tab through its navigation item, and checks
 * the URLs the WebView loads through its Robolectric shadow. The start page and the search URL
 * built from the typed words are compared exactly. The WebView client is then handed a video link,
 * as the WebView itself would be, and the clipboard banner must appear with the file's name in
 * upper case.
 */
package com.jalmero.televzr.presentation.content.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.ContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;
import stubservers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Before
    public void setUp() {
        StubServers.start();
    }

    /** The browser tab searches typed words, and a video link the page opens is offered for download. */
    @Test
    public void searchesAndOffersACaughtVideoLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.serveBindings(app);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.newIntent(app, null)).setup().get();
        activity.findViewById(R.id.navigation_browser).performClick();
        // Pending work is let run before the start page is read.
        AppHost.idle();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://m.youtube.com/", shadowOf(webView).getLastLoadedUrl());

        EditText address = activity.findViewById(R.id.web_address);
        address.setText("cats and dogs");
        // IME_ACTION_SEARCH acts as the keyboard's search key. The words go into the search query
        // with each space encoded as %20.
        address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=cats%20and%20dogs", shadowOf(webView).getLastLoadedUrl());

        // The page follows a link to a video file: the WebView would ask its client first.
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "https://videoapp.example/media/v301.mp4"));
        View banner = activity.findViewById(R.id.rBottomNavigationViewClipboard);
        // Returning true above means the client kept the link instead of letting the WebView
        // navigate. The banner then shows, titled v301 without its extension, in upper case.
        assertTrue(AppHost.waitFor(() -> banner.getVisibility() == View.VISIBLE, 10000));
        assertEquals("V301", ((TextView) activity.findViewById(R.id.tvVideoName)).getText().toString());
    }
}
