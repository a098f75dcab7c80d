/*
 * Routes navigation for the content screen: it starts other activities (video, info, ad, store,
 * mail, file viewer), switches tabs on the activity's bottom navigation, and forwards item actions
 * to an AllContentContract.EventListener registered through setAllContentListener. The navigation
 * methods that forward an item hide the bottom navigation view through hideBottomNav before
 * handing the item to that listener. Every method works on the one activity given at construction.
 * On onResume the router also loads the new-video count from the database and shows it on the
 * activity. It records when a clipboard download was last started.
 */
package com.jalmero.televzr.presentation.content;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.presentation.ad.AdActivity;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseRouter;
import com.jalmero.televzr.presentation.content.all.AllContentContract;
import com.jalmero.televzr.presentation.content.browser.BrowserContract;
import com.jalmero.televzr.presentation.content.browser.BrowserFragment;
import com.jalmero.televzr.presentation.content.devices.DevicesContract;
import com.jalmero.televzr.presentation.content.media.MediaContract;
import com.jalmero.televzr.presentation.content.pager.PagerContract;
import com.jalmero.televzr.presentation.info.InfoActivity;
import com.jalmero.televzr.presentation.video.VideoActivity;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;

import java.io.File;

import javax.inject.Inject;

public class ContentRouter extends BaseRouter
		implements ContentContract.EventListener, PagerContract.EventDelegate, AllContentContract.EventDelegate, DevicesContract.EventDelegate, BrowserContract.EventDelegate, MediaContract.Router {

	/**
	 * Target of every intent and tab switch. Its binding's bnveNavigation is addressed by index: 0
	 * from onVideoClick, 1 after a download starts, and 2 from onBrowseClick and in goBack.
	 */
	private ContentActivity mActivity;
	/**
	 * This field belongs to this router instance, so a listener set through it stays until it is
	 * replaced or the router goes away. Methods that call it without a null check need
	 * setAllContentListener to have run first.
	 */
	private AllContentContract.EventListener mAllContentListener;
	/**
	 * Wall-clock milliseconds of the last download started by clickDownloadFromClipboard. It stays
	 * 0 until then and is read through getLastDownloadTime.
	 */
	private long mLastDownload = 0;
	private TelevzrAnalytics mTelevzrAnalytics;
	private DataBaseInteractor mDataBaseInteractor;

	@Inject
	ContentRouter(ContentActivity activity, TelevzrAnalytics televzrAnalytics, DataBaseInteractor dataBaseInteractor) {
		super(activity);
		mActivity = activity;
		mTelevzrAnalytics = televzrAnalytics;
		mDataBaseInteractor = dataBaseInteractor;
	}

	@Override
	public void setAllContentListener(AllContentContract.EventListener allContentListener) {
		mAllContentListener = allContentListener;
	}

	@Override
	public void hideOnDeleteOrPauseBottom() {
	}

	@Override
	public void onCrossClick(ContentItem item) {
		mActivity.onCrossClicked(item);
	}

	@Override
	public void onThreeDotsClick(ContentItem item) {
		mActivity.onThreeDotsClicked(item);
	}

	@Override
	public void openVideo(boolean hasToStart) {
		Intent i = VideoActivity.getIntent(mActivity, hasToStart);
		mActivity.startActivity(i);
	}

	@Override
	public void openDialogForClipboardLink(String link, int linkCategory, boolean fromBrowser) {
		mActivity.showClipboardBottomDialog(link, linkCategory, fromBrowser);
	}

	@Override
	public void onVideoClick() {
		mActivity.mBinding.bnveNavigation.setCurrentItem(0);
	}

	@Override
	public void openProfile() {
		// Opens the info screen with both flag and from set to 0, through the same path as
		// openProfileView.
		openProfileView(0, 0);
	}

	@Override
	public void openVideo(int from) {
		Intent i = VideoActivity.getIntent(mActivity, from);
		mActivity.startActivity(i);
	}

	@Override
	public void openProfileView(int flag, int from) {
		Intent i = InfoActivity.getIntent(mActivity, flag, from);
		mActivity.startActivity(i);
	}

	@Override
	public void onBrowseClick() {
		mActivity.mBinding.bnveNavigation.setCurrentItem(2);
	}

	@Override
	public void showAd(int from) {
		mActivity.startActivity(AdActivity.newIntent(mActivity, from));
	}

	/**
	 * Prefers the store app's own link scheme and falls back to the web page for the same package
	 * id, ending in a toast when neither can be handled.
	 */
	@Override
	public void openRateApp() {
		final String appPackageName = mActivity.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + appPackageName));

		// When no installed app handles the store scheme, resolveActivity returns null, so the
		// same intent is pointed at the web page instead.
		if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
		}

		// Resolution is checked again because the web fallback may also have no handler, and
		// starting an unresolved intent throws ActivityNotFoundException.
		if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
			mActivity.startActivity(intent);
		} else {
			Toast.makeText(mActivity, R.string.not_supported, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void openSendFeedBack() {
		// ACTION_SENDTO with a mailto Uri is resolved only by mail apps; the subject and body
		// template are preset, and a toast replaces the launch when no such app exists.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Televzr android app feedback");
		emailIntent.putExtra(Intent.EXTRA_TEXT, mActivity.getString(R.string.feedback_email_template));

		if (emailIntent.resolveActivity(mActivity.getPackageManager()) != null) {
			mActivity.startActivity(emailIntent);
		} else {
			Toast.makeText(mActivity, R.string.not_supported, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void navigationOpenVideo(ContentItem item) {
		Log.d("test", "router navigateOpenVideo");
		hideBottomNav();
		// Always asks the listener to start playback immediately (hasToStart true).
		mAllContentListener.openVideo(item, true);
	}

	@Override
	public void navigationDownloadItem(ContentItem item) {
		Log.d("test", "router navigateDownloadVideo");
		hideBottomNav();
		if (mAllContentListener != null){
			mAllContentListener.downloadItem(item);
		}
	}

	@Override
	public void navigationCancelDownload(ContentItem item) {
		hideBottomNav();
		mAllContentListener.cancelDownload(item);
	}

	@Override
	public void navigationDeleteDownload(ContentItem item) {
		hideBottomNav();
		mAllContentListener.deleteVideo(item);
	}

	/**
	 * Picks one action from the item's state. Status 1 does nothing. An item with itemCameFrom 2
	 * opens in an external viewer. Status 3 is deleted, and status 2 goes to the pause handler.
	 * Any other status is downloaded and the navigation moves to tab 1.
	 */
	@Override
	public void navigationResolveDownloadItem(ContentItem item) {
		Log.d("test", "router navigateResolveDownloadVideo");
		// This check runs first, so an item with status 1 is ignored even when it came from source
		// 2.
		if (item.getContentStatus() == 1) {
			return;
		}
		if (item.getItemCameFrom() == 2) {
			openVideoInGallery(item);
		} else if (item.getContentStatus() == 3) {
			navigationDeleteDownload(item);
		} else if (item.getContentStatus() == 2) {
			navigationOnPauseBottomViewClick(item);
		} else {
			navigationDownloadItem(item);
			mActivity.mBinding.bnveNavigation.setCurrentItem(1);
		}
	}

	@Override
	public void navigationHideBottomView() {
		hideBottomNav();
	}

	@Override
	public void navigationOnPauseBottomViewClick(ContentItem item) {
		hideBottomNav();
		mAllContentListener.onPauseBottomViewClick(item);
	}

	/**
	 * Switches to tab 1 and hides the bottom view before the download is handed on, then stamps
	 * mLastDownload with the current time.
	 */
	public void clickDownloadFromClipboard(ContentItem item) {
		Log.d("test", "clickDownloadFromClipboard");
		mActivity.mBinding.bnveNavigation.setCurrentItem(1);
		hideBottomNav();
		downloadItem(item, 0);
		mLastDownload = System.currentTimeMillis();
	}

	public void downloadItem(ContentItem item, int time) {
		if (mAllContentListener != null){
			mAllContentListener.downloadItem(item);
		}
	}

	public void sendEventsAnalytics() {
		mTelevzrAnalytics.sendEventsAnalytics("behavior", "app_launch", "true");
	}

	/**
	 * Opens the downloaded file with whatever app handles its MIME type, building a file Uri
	 * before Android N and a FileProvider content Uri from N on, where exposing file Uris to other
	 * apps throws.
	 */
	private void openVideoInGallery(ContentItem item) {
		Log.d("test", "router openVideoinGallery");
		hideBottomNav();
		Log.d("test", "versionSdk " + Build.VERSION.SDK_INT);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The extension is the text after the last dot, so "/x/clip.mp4" gives "mp4" for the
			// MIME lookup; a path with no dot passes the whole path as the key.
			String[] extensions = item.getDownloadedPath().split("\\.");
			String extension = extensions[extensions.length - 1];
			String imeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			Log.d("test", "imeType " + imeType);
			// An unknown extension makes the lookup return null, which is replaced by an empty
			// type string.
			String type = imeType == null ? "" : imeType;
			intent.setDataAndType(Uri.fromFile(new File(item.getDownloadedPath())), type);
			try {
				mActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			Intent intent = new Intent();
			String[] extensions = item.getDownloadedPath().split("\\.");
			String extension = extensions[extensions.length - 1];
			String imeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			intent.setAction(Intent.ACTION_VIEW);
			// The read grant lets the receiving app open the content Uri served by this app's
			// provider.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			try {
				// getUriForFile throws IllegalArgumentException when the file lies outside the
				// roots configured for that provider authority.
				Uri uri = FileProvider.getUriForFile(
						mActivity,
						"com.jalmero.televzr.provider",
						new File(item.getDownloadedPath()));
				intent.setDataAndType(uri, imeType == null ? "" : imeType);
				Log.d("test", "uri " + uri.toString());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			try {
				mActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	private void hideBottomNav() {
		mActivity.hideBottomNavigation();
	}

	/**
	 * On tab 2 the back press first goes back in the browser fragment's history; only when that
	 * fragment cannot go back, or on any other tab, is the activity finished.
	 */
	public void goBack() {
		if (mActivity.mBinding.bnveNavigation.getCurrentItem() == 2) {
			ContentPagerAdapter adapter = (ContentPagerAdapter)mActivity.mBinding.mainViewPager.getAdapter();
			if (adapter != null) {
				// Assumes pager position 2 holds a BrowserFragment and that the adapter is a
				// ContentPagerAdapter; otherwise the casts throw ClassCastException.
				BrowserFragment fragment = (BrowserFragment)adapter.getItem(2);
				if (fragment.canGoBack()) {
					fragment.goBack();
					return;
				}
			}
		}
		mActivity.finish();
	}

	public void setVideosCount(int count) {
		mActivity.updateVideoCounter(String.valueOf(count));
	}

	/**
	 * Clears the stored counter with the Completable scheduler transformer; nothing waits on it,
	 * and completion and errors go to the EmptyAction handlers.
	 */
	public void clearVideoCounter() {
		mDataBaseInteractor.clearVideoCounter()
				.compose(RxSchedulers.applySchedulersComletable())
				.subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
	}

	public long getLastDownloadTime() {
		return mLastDownload;
	}

	/**
	 * Loads the new-video count each time the screen resumes and hands it to setVideosCount, which
	 * shows it as a string; errors go to EmptyAction.ERROR, leaving the counter unchanged.
	 */
	public void onResume() {
		mDataBaseInteractor.getNewVideosCount()
				.compose(RxSchedulers.applySchedulersSingle())
				.subscribe(this::setVideosCount, EmptyAction.ERROR);
	}
}
