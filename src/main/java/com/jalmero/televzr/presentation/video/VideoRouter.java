/*
 * Performs navigation and system actions for VideoActivity as the event delegate of the video info
 * screen. Orientation and exit calls go straight to the activity. Share and gallery requests build
 * system intents from a ContentItem. The ad and info-fragment methods either start AdActivity or
 * put a VideoInfoFragment into R.id.container through the base router.
 */
package com.jalmero.televzr.presentation.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.ad.AdActivity;
import com.jalmero.televzr.presentation.base.BaseRouter;
import com.jalmero.televzr.presentation.video.info.VideoInfoContract;
import com.jalmero.televzr.presentation.video.info.VideoInfoFragment;
import com.jalmero.televzr.presentation.video.info.common.VideoOrientationCallback;

import java.io.File;

import javax.inject.Inject;

/**
 * Router class for {@link VideoActivity}
 * Controls navigation within Activity
 */
public class VideoRouter extends BaseRouter implements VideoInfoContract.EventDelegate {

    private VideoActivity mActivity;

    @Inject
    VideoRouter(VideoActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void setScreenOrientation(int orientation, boolean isImmerse) {
        mActivity.setSpecificOrientation(orientation, isImmerse);
    }

    @Override
    public void setOrientationChangeEnabled(boolean isScreenRotationLock) {
        mActivity.setOrientationChangeEnabled(isScreenRotationLock);
    }

    @Override
    public void setOrientationListener(VideoOrientationCallback videoOrientationCallback) {
        mActivity.setOrientationListener(videoOrientationCallback);
    }

    @Override
    public void exitApplication() {
        mActivity.finish();
    }

    @Override
    public void openShareDialog(ContentItem videoItem) {
        // Items with origin 3 are shared as their URL text
        if (videoItem.getItemCameFrom() == 3) {
            Intent sharingVideoIntent = new Intent(Intent.ACTION_SEND);
            sharingVideoIntent.setType("text/plain");
            sharingVideoIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
            // The item must have at least one file entry.
            sharingVideoIntent.putExtra(Intent.EXTRA_TEXT, videoItem.getFiles().get(0).getValue());
            // If no app can handle the intent, nothing is started and nothing is shown.
            if (sharingVideoIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(sharingVideoIntent);
            }
        } else {
            Intent sharingVideoIntent = new Intent(Intent.ACTION_SEND);

            // The extension is the text after the last dot: "/videos/movie.mp4" gives "mp4". A
            // path with no dot yields the whole path, which usually maps to no MIME type.
            String[] string = videoItem.getDownloadedPath().split("\\.");
            String extension = string[string.length - 1];
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            sharingVideoIntent.setType(mimeType == null ? "" : mimeType);
            sharingVideoIntent.putExtra(Intent.EXTRA_SUBJECT, videoItem.getInfo().getTitle());
            sharingVideoIntent.putExtra(Intent.EXTRA_TITLE, videoItem.getInfo().getTitle());

            // Before Android N a file URI can be handed to other apps. From N on, exposing a file
            // URI throws, so a FileProvider content URI is used together with a read grant.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                sharingVideoIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoItem.getDownloadedPath())));
            } else {
                sharingVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The authority must match a provider declared in the manifest, and the file
                    // must lie under its configured roots. Otherwise IllegalArgumentException is
                    // caught, and the intent is still sent without a stream.
                    Uri uri = FileProvider.getUriForFile(mActivity,
                            "com.jalmero.televzr.provider",
                            new File(videoItem.getDownloadedPath()));
                    sharingVideoIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    Log.d("test", "uri " + uri.toString());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            if (sharingVideoIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(sharingVideoIntent);
            }
        }
    }

    @Override
    public void saveVideoToGallery(ContentItem item) {
        // Asking the media scanner to index the downloaded file makes it visible to gallery apps;
        // the file is neither copied nor moved.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(item.getDownloadedPath());
        Uri contentUri = Uri.fromFile(f);
        intent.setData(contentUri);
        mActivity.sendBroadcast(intent);
    }

    @Override
    public void showAd(int adPosition) {
        mActivity.startActivity(AdActivity.newIntent(mActivity, adPosition));
    }

    /**
     * Both info-fragment variants use the same tag, the fragment's simple class name, so each
     * replaces whatever is in the container.
     */
    void infoFragment(boolean hasToStartVideo) {
        replaceFragment(R.id.container,
                VideoInfoFragment.newInstance(hasToStartVideo),
                VideoInfoFragment.class.getSimpleName());
    }

    void infoFragmentDefault(String path) {
        replaceFragment(R.id.container,
                VideoInfoFragment.newInstance(path, true),
                VideoInfoFragment.class.getSimpleName());
    }
}
