/*
 * Declares the contracts around the video info screen. View lists what a presenter may ask of the
 * screen: show an item, load a playlist, start or resume playback, report failures and save watch
 * time. EventListener lists the actions the screen forwards from clicks and from the player, such
 * as downloads, sharing, orientation, next or previous video and analytics. The fragment hands its
 * presenter both to the layout binding and to the video frame view as their event target.
 * EventDelegate lists work that needs the hosting window, such as ads, screen orientation, the
 * share dialog, saving to the gallery and exiting.
 */
package com.jalmero.televzr.presentation.video.info;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.base.BaseView;
import com.jalmero.televzr.presentation.video.info.common.VideoOrientationCallback;

import java.util.List;

public interface VideoInfoContract {

    interface View extends BaseView {

        void backToPreview();

        void goBack();

        void setItem(ContentItem info);

        /**
         * The fragment shows the same toast for every action value.
         */
        void showMessageVideoIsNotAvailable(int action);

        void startPurchaseScreen(int action);

        void play();

        void showErrorToast();

        void playNextPreviousVideo(ContentItem contentItem);

        /**
         * The fragment marks the playlist as loaded and then asks the presenter to open the
         * current item's first file.
         */
        void setPlaylist(List<ContentItem> playlist);

        void showGettingLink(boolean show);

        void updateVideoTitle(String title);

        void setPlaylistLoaded(boolean loaded);

        void fileDeleted(boolean success);

        /**
         * Returns the item being shown, or null before any item has been set.
         */
        ContentItem getCurrentContentItem();

        void saveWatchTime();
    }

    interface EventListener {

        void onPauseDownloadClick(ContentItem item);

        void onBackClick();

        void openShareDialog(ContentItem item);

        void onDeleteDownloadClick(ContentItem item);

        void saveVideoToGallery(ContentItem item);

        void downloadItem(ContentItem item);

        void onRemoveOfflineCopyClick(ContentItem item);

        void cancelDownloading(ContentItem item);

        void setPlayInBg(boolean playInBg);

        boolean isPlayInBg();

        void sendAmplitudeAnalytics(String category, String event, String label);

        void sendAnalytics(String category, String event, String label);

        void backToPreview();

        void openVideo(String netLink, String filePath);

        void deleteItem(ContentItem item);

        void rotateScreen(int requestedOrientation, boolean isPlaying);

        void setOrientationEnabled(boolean isEnabled);

        void playNextVideo();

        void playPreviousVideo();

        void onCrossClick();

        void onEmptyBottomViewOrCancelClick();

        void closeApp();

    }

    interface EventDelegate {
        /**
         * The adType values are passed through as given and are not interpreted by this contract.
         */
        void showAd(int adType);

        void setScreenOrientation(int requestedOrientation, boolean isPlaying);

        void setOrientationChangeEnabled(boolean isEnabled);

        void setOrientationListener(VideoOrientationCallback orientationListener);

        void openShareDialog(ContentItem contentItem);

        void saveVideoToGallery(ContentItem item);

        void exitApplication();
    }
}
