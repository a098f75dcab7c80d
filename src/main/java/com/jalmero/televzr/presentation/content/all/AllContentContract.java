/*
 * Declares the contracts for the all-content list. View is what the list screen exposes,
 * EventListener receives item actions, and EventDelegate carries navigation requests out of the
 * screen. ContentRouter implements EventDelegate. Once setAllContentListener has given it an
 * EventListener, ContentRouter forwards open, download, cancel, delete and pause-click item
 * actions to that listener.
 */
package com.jalmero.televzr.presentation.content.all;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.base.BaseView;

import java.util.List;

public interface AllContentContract {
	interface View extends BaseView {
		void setContent(ContentItem item, boolean buttonsVisible);
		void updateItem(int position);
		void deleteItem(ContentItem item);
		List<ContentItem> getData();
		void onContentItemsUpdateComplete();
		void scrollToVideo(ContentItem item);
		boolean isScreenDownloaded();
		void updateHiddenDownloading(ContentItem item);
		void hideDownadloadingView(ContentItem item);
		void startPurchaseScreen(int actionType, ContentItem item);
		String getDeviceName();
	}

	interface EventListener {
		void openVideo(ContentItem item, boolean hasToStart);
		void onCrossClick(ContentItem item);
		void onThreeDotsClick(ContentItem item);
		void downloadItem(ContentItem item);
		void cancelDownload(ContentItem item);
		void deleteVideo(ContentItem item);
		void onNegativeRateClick(int factorType);
		void onPositiveRateClick(int factorType);
		boolean hasToShowBannerByKey(String bannerKey, boolean isFirstRun);
		boolean hasToShowRateBanner();
		void onPauseBottomViewClick(ContentItem item);
		int getRateViewStep();
		void scrollToVideo(ContentItem item);
		void sendAnalytics(String category, String action, String label);
		void startChekingDownloadedClipboard(String clipboardText, int itemCameFrom);
		void manageBanner(int position, int rateStep);
	}

	/**
	 * Declares no methods.
	 */
	interface SubscribeListener {

	}

	interface EventDelegate {
		void onBrowseClick();
		void openVideo(boolean hasToStart);
		/**
		 * ContentRouter passes both ints unchanged, as flag and from, to InfoActivity.getIntent.
		 */
		void openProfileView(int page, int position);
		void showAd(int amountOfClicks);
		void onCrossClick(ContentItem item);
		void onThreeDotsClick(ContentItem item);
		void openRateApp();
		void openSendFeedBack();
		void hideOnDeleteOrPauseBottom();
		/**
		 * ContentRouter hands these three values in this order to the activity's clipboard bottom
		 * dialog.
		 */
		void openDialogForClipboardLink(String clipboardText, int from, boolean lastClipBoardLink);
		/**
		 * Must be called before any ContentRouter method that uses the listener without a null
		 * check.
		 */
		void setAllContentListener(EventListener allContentListener);
	}
}
