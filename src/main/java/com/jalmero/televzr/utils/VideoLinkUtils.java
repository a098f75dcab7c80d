/*
 * Reads the clipboard's first item and classifies a copied link as a generic video, a YouTube page
 * or a direct googlevideo.com stream. New links go to the content screen's listener, and YouTube
 * links can also be cleared from the clipboard. Classification combines URL checks with format
 * lists from string-array resources. App.sClipboardUrl remembers the last reported link so that
 * repeats are ignored.
 */
package com.jalmero.televzr.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.all.AllContentContract;

import org.apache.commons.text.WordUtils;

public class VideoLinkUtils {

    /**
     * Link categories passed to the listener with each reported link.
     */
    public static final int NOT_FROM_YOUTUBE = 0;
    public static final int FROM_YOUTUBE_NON_DIRECT = 1;
    public static final int FROM_YOUTUBE_DIRECT = 2;

    public static final String QUERY_PARAM_MIME = "mime";

    /**
     * Example: a link ending in "my_video+clip.mp4" becomes "my_video+clip" once the extension is
     * cut. The replacements then give "my video clip", and WordUtils.capitalize gives "My Video
     * Clip".
     */
    public static String getFileNameFromLink(String link) {
        String fileName = URLUtil.guessFileName(link, null, null);
        fileName = fileName.substring(0, fileName.lastIndexOf("."));
        fileName = fileName.replace("+", " ");
        fileName = fileName.replace("_", " ");
        return WordUtils.capitalize(fileName);
    }

    /**
     * Checks run in the order generic video, YouTube page, direct stream, and only the first match
     * is reported. A YouTube link that also contains a listed video format therefore counts as
     * NOT_FROM_YOUTUBE.
     */
    public static void startDownLoadFromClipBoard(Context context, AllContentContract.EventListener eventListener) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns silently when there is no clipboard service, clip, first item or text.
        if (clipboard == null || clipboard.getPrimaryClip() == null
                || clipboard.getPrimaryClip().getItemAt(0) == null || clipboard.getPrimaryClip().getItemAt(0).getText() == null)
            return;
        //regular video checking
        if (checkForVideo(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), context)) {
            checkIfNotDownloadedYet(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), NOT_FROM_YOUTUBE, eventListener);
        } else {
            //youtube video(nondirect) checking
            if (checkForYouTubeVideo(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), context)) {
                checkIfNotDownloadedYet(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), FROM_YOUTUBE_NON_DIRECT, eventListener);
            } else {
                //youtube video(direct) checking
                if (checkForYouTubeDirectVideo(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), context)) {
                    checkIfNotDownloadedYet(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), FROM_YOUTUBE_DIRECT, eventListener);
                }
            }
        }
    }

    /**
     * Replaces the clipboard with empty plain text when it holds a YouTube page or direct-stream
     * link; generic video links and other text stay.
     */
    public static void checkFromBranchClipBoard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || clipboard.getPrimaryClip() == null
                || clipboard.getPrimaryClip().getItemAt(0) == null || clipboard.getPrimaryClip().getItemAt(0).getText() == null)
            return;
        //youtube video(nondirect) checking
        if (checkForYouTubeVideo(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), context)) {
            ClipData clip = ClipData.newPlainText("Copied Text", "");
            clipboard.setPrimaryClip(clip);
        } else {
            //youtube video(direct) checking
            if (checkForYouTubeDirectVideo(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), context)) {
                ClipData clip = ClipData.newPlainText("Copied Text", "");
                clipboard.setPrimaryClip(clip);
            }
        }
    }


    public static boolean checkForVideo(String url, Context context) {

        if (!URLUtil.isValidUrl(url) || !(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            return false;
        }

        // Only valid http or https URLs get this far. When the URL has a mime query parameter,
        // only that value is matched against the formats; otherwise the whole lowercased URL is.
        String mime = Uri.parse(url).getQueryParameter(QUERY_PARAM_MIME);
        String[] formats = context.getResources().getStringArray(R.array.clipboard_video_formats);
        if (mime == null) {
            for (String format : formats) {
                if (url.toLowerCase().contains(format)) {
                    return true;
                }
            }
        } else {
            for (String format : formats) {
                if (mime.toLowerCase().contains(format)) {
                    return true;
                }
            }
        }


        return false;
    }

    public static boolean checkForYouTubeVideo(String url, Context context) {

        if (!URLUtil.isValidUrl(url) || !(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            return false;
        }

        String[] formats = context.getResources().getStringArray(R.array.clipboard_video_from_you_formats);
        for (String format : formats) {
            // Unlike checkForVideo, this match is case-sensitive and scans the whole URL.
            if (url.contains(format)) {
                return true;
            }
        }

        return false;
    }

    public static boolean checkForYouTubeDirectVideo(String url, Context context) {
        if (!URLUtil.isValidUrl(url) || !(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            return false;
        }

        return url.contains(".googlevideo.com/videoplayback") && url.contains("http");
    }


    private static void checkIfNotDownloadedYet(String link, int linkCategory, AllContentContract.EventListener eventListener) {
        // App.sClipboardUrl is shared static state, set before the listener is called. Copying the
        // same link again therefore fires nothing until a different link is reported.
        if (App.sClipboardUrl == null || !App.sClipboardUrl.equals(link)) {
            App.sClipboardUrl = link;
            eventListener.startChekingDownloadedClipboard(link, linkCategory);
        }
    }
}
