/*
 * Feeds copied texts through the clipboard into VideoLinkUtils. It records, through a proxy
 * listener, which texts are offered and with which kind number. It also checks the file name
 * derived from a link.
 */
package com.jalmero.televzr.utils;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jalmero.televzr.App;
import com.jalmero.televzr.presentation.content.all.AllContentContract;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which copied texts are offered for download, as which kind, and only once each. */
@RunWith(RobolectricTestRunner.class)
public class VideoLinkUtilsTest {

    @Test
    public void copiedLinksAreSortedByKindAndRepeatsHeldBack() {
        // The field is static, so it is cleared to start from a known state.
        App.sClipboardUrl = null;
        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        List<String> offered = new ArrayList<>();
        // The proxy implements the listener and records only startChekingDownloadedClipboard
        // calls, as "kind url"; every other method does nothing.
        AllContentContract.EventListener listener = (AllContentContract.EventListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AllContentContract.EventListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startChekingDownloadedClipboard")) {
                        offered.add(args[1] + " " + args[0]);
                    }
                    return null;
                });
        // Of these seven texts, three are offered. The repeated mkv link and the upper-case
        // YouTube link are held back as repeats. The plain words and the plain page are not
        // offered at all.
        for (String text : new String[]{"https://videoapp.example/media/a.mkv",
                "https://videoapp.example/media/a.mkv", "just words", "https://videoapp.example/page",
                "https://www.youtube.com/watch?v=x1", "https://WWW.YOUTUBE.COM/WATCH?v=x1",
                "https://r2.googlevideo.com/videoplayback?id=3"}) {
            clipboard.setPrimaryClip(ClipData.newPlainText("t", text));
            VideoLinkUtils.startDownLoadFromClipBoard(app, listener);
        }
        assertEquals(Arrays.asList("0 https://videoapp.example/media/a.mkv",
                "1 https://www.youtube.com/watch?v=x1",
                "2 https://r2.googlevideo.com/videoplayback?id=3"), offered);
        // Underscores and plus signs become spaces, each word is capitalized, and the extension is
        // dropped.
        assertEquals("My Video Clip", VideoLinkUtils.getFileNameFromLink("https://videoapp.example/m/my_video+clip.mp4"));
    }
}
