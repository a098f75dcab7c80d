/*
 * Builds a BrowserPresenter around two recording proxies, its event delegate and its view, and
 * checks the calls they receive. Each proxy answers getViewContext with the Robolectric
 * application and logs every other call as its name plus its arguments, returning null.
 * changeAddress is checked for the http prefix rule. checkUrl is checked for which links it
 * reports through openDialogForClipboardLink, and with which kind number.
 */
package com.jalmero.televzr.presentation.content.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address rule, and which links the browser catches as videos (and as which kind). */
@RunWith(RobolectricTestRunner.class)
public class BrowserPresenterTest {

    private final List<String> mCalls = new ArrayList<>();
    private BrowserPresenter mPresenter;

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // getViewContext is answered but not logged, so the list holds only the calls the
            // assertions name.
            if (method.getName().equals("getViewContext")) {
                return RuntimeEnvironment.getApplication();
            }
            // Unlike the domain test, a call without arguments would log as its name followed by
            // null. Every method asserted here takes arguments.
            mCalls.add(method.getName() + Arrays.toString(args));
            return null;
        });
    }

    @Before
    public void setUp() {
        mPresenter = new BrowserPresenter(recording(BrowserContract.EventDelegate.class));
        // The view is attached after construction, and calls from both proxies land in the same
        // list.
        mPresenter.attachView(recording(BrowserContract.View.class));
    }

    @Test
    public void anAddressWithoutSchemeGetsHttpAndAFullUrlStays() {
        mPresenter.changeAddress("videoapp.example/page");
        mPresenter.changeAddress("https://videoapp.example/a?b=c");
        assertEquals(Arrays.asList("loadUrl[http://videoapp.example/page]",
                "loadUrl[https://videoapp.example/a?b=c]"), mCalls);
    }

    @Test
    public void videoLinksAreCaughtByKind() {
        // Extension in any case, also when the link comes URL-encoded twice.
        assertTrue(mPresenter.checkUrl("https%253A%252F%252Fvideoapp.example%252Fmedia%252Fclip.MP4"));
        // A "mime" parameter decides alone.
        assertTrue(mPresenter.checkUrl("https://cdn.example/get?id=7&mime=video%2Fwebm"));
        // The .mp4 in the path loses to the mime parameter that names text.
        assertFalse(mPresenter.checkUrl("https://cdn.example/get.mp4?mime=text/html"));
        // A direct YouTube stream.
        assertTrue(mPresenter.checkUrl("https://r1.googlevideo.com/videoplayback?id=9"));
        // Pages load in the WebView; only http(s) counts as a link.
        assertFalse(mPresenter.checkUrl("https://videoapp.example/page"));
        assertFalse(mPresenter.checkUrl("ftp://videoapp.example/clip.mp4"));
        // Caught links are logged decoded: the twice-encoded link comes out as a plain https URL,
        // and video%2Fwebm comes out as video/webm. The second argument is the kind, 0 for the
        // file and mime cases and 2 for the stream host. The third argument is true in all three.
        assertEquals(Arrays.asList(
                "openDialogForClipboardLink[https://videoapp.example/media/clip.MP4, 0, true]",
                "openDialogForClipboardLink[https://cdn.example/get?id=7&mime=video/webm, 0, true]",
                "openDialogForClipboardLink[https://r1.googlevideo.com/videoplayback?id=9, 2, true]"), mCalls);
    }
}
