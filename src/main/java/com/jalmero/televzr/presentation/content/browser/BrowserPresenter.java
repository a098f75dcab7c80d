/*
 * Drives the browser screen. It picks what the WebView loads, turns typed text into a URL or a web
 * search, and screens each navigated or downloaded URL for video links and app deep links.
 * Detected videos go to the event delegate as a dialog request. Deep links and install referral
 * data yield a canonical URL, which starts an Rx chain that fetches it, parses the body into a
 * ContentItem, checks file permission and saves the item before reporting onVideoClick. The view
 * must stay attached between attachView and detachView.
 */
package com.jalmero.televzr.presentation.content.browser;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalmero.televzr.data.model.branch.BranchResponseInit;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.utils.CreateContentItemUtils;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.VideoLinkUtils;

import io.branch.referral.BranchError;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class BrowserPresenter implements BasePresenter<BrowserContract.View>, BrowserContract.EventListener {

    private BrowserContract.View mView;

    private BrowserContract.EventDelegate mEventDelegate;

    @Inject
    RetrofitManager mRetrofitManager;
    @Inject
    String deviceName;
    @Inject
    FileReadWritePermissionInteractor mFileReadWritePermissionInteractor;
    @Inject
    DataBaseInteractor mDataBaseInteractor;

    private Gson mGson;

    /**
     * Only the latest canonical-URL chain is kept; starting a new one disposes the previous one.
     */
    private Disposable disposable;

    private String mUrl;

    /**
     * createContentItem sets this field and saveContentItemToDb later reads it in the same chain,
     * because the permission step between them emits only a Boolean.
     */
    private ContentItem contentItem;

    @Inject
    public BrowserPresenter(BrowserContract.EventDelegate eventDelegate) {
        this.mEventDelegate = eventDelegate;
        this.mUrl = "https://m.youtube.com/";
        mGson = new Gson();
    }

    @Override
    public void attachView(BrowserContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void updateProgress(int newProgress) {
        if (mView != null) {
            // At 100 the bar is hidden and the address field is synced with the WebView's final
            // URL; any lower value shows the bar and updates it.
            if (newProgress == 100) {
                mView.hideProgress();
                mView.updateUrl();
            } else {
                mView.showProgress(newProgress);
            }
        }
    }

    @Override
    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public void onWebViewReady() {
        // Assumes an attached view, as do the other callbacks below that use mView without a null
        // check.
        mView.loadUrl(mUrl);
    }

    @Override
    public void clearAddress() {
        mView.clearAddressField();
    }

    @Override
    public void onHomeClicked() {
        mView.loadUrl("https://m.youtube.com/");
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        if (error == null) {
            // params are the deep linked params associated with the link that the user clicked before showing up
            boolean canonicalUrlIsNull = referringParams.isNull("$canonical_url");
            if (!canonicalUrlIsNull) {
                BranchResponseInit response = mGson.fromJson(referringParams.toString(), BranchResponseInit.class);
                String canonicalUrl = response.getCanonicalUrl();
                startLoadingCanonicalUrl(canonicalUrl);
            }
        }
    }

    @Override
    public void changeAddress(String url) {
        if (!URLUtil.isValidUrl(url)) {
            String t = "";
            if (!(url.contains("http://") || url.contains("https://"))) {
                t = "http://" + url;
            }
            if (Patterns.WEB_URL.matcher(t).matches()) {
                url = t;
            } else {
                url = "https://www.google.com/search?q=" + Uri.encode(url);
            }
        }
        setUrl(url);
        mView.loadUrl(url);
    }

    @Override
    public boolean checkUrl(String url) {
        // decode up to three times to unwrap nested encodings
        for (int i = 0; i < 3; i++) {
            try {
                // For example, "%2541" decodes to "%41" and then to "A". A decode error ends the
                // loop and keeps the last good value.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
                break;
            }
        }

        Crashlytics.log("url: " + url);

        if (url.contains("branch.php?url=televzr")) {
            final int indexOfUrl = url.indexOf("url=http");
            if (indexOfUrl > 0) {
                url = url.substring(indexOfUrl + 4);
            }
        }

        // True tells the WebView not to load the URL; a null view also yields false.
        boolean result = true;

        if (mView != null) {

            int mode = -1;

            // mode records which VideoLinkUtils check matched first, trying 0, 1 and 2 in that
            // order. If none matches, the URL falls through to the deep-link test.
            if(VideoLinkUtils.checkForVideo(url, mView.getViewContext()) || url.contains("googlevideo.com/videoplayback")) {
                if (VideoLinkUtils.checkForVideo(url, mView.getViewContext())) {
                    mode = 0;
                } else if (VideoLinkUtils.checkForYouTubeVideo(url, mView.getViewContext())) {
                    mode = 1;
                } else if (VideoLinkUtils.checkForYouTubeDirectVideo(url, mView.getViewContext())) {
                    mode = 2;
                }

                if (mode != -1) {
                    // The link goes to the delegate with isPlayNow set to true, and the WebView is
                    // kept from loading it.
                    mEventDelegate.openDialogForClipboardLink(url, mode, true);
                    return result;
                }
            }

            if (url.startsWith("intent://") && url.contains("scheme=televzr")) {
                final int indexOfLeft = url.indexOf("{");
                final int indexOfRight = url.indexOf("}");
                // The JSON payload runs from the first '{' to the first '}' inclusive, so it
                // cannot hold a nested object. A parse failure is only logged, and the URL still
                // counts as handled.
                if (indexOfLeft > 0 && indexOfRight > indexOfLeft) {
                    String m = url.substring(indexOfLeft, indexOfRight + 1);
                    try {
                        BranchResponseInit response = mGson.fromJson(m, BranchResponseInit.class);
                        String canonicalUrl = response.getCanonicalUrl();
                        startLoadingCanonicalUrl(canonicalUrl);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void onPageRefresh() {
        mView.reloadPage();
    }

    private void startLoadingCanonicalUrl(String canonicalUrl) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The steps run in order: fetch, parse the body, check permission, then save the stored
        // item. Any error, including a denied permission or an unusable body, ends at onError, and
        // onVideoClick is not called.
        disposable = mRetrofitManager.sendBranch(canonicalUrl)
                .compose(RxSchedulers.applySchedulersSingle())
                .flatMap(this::createContentItem)
                .flatMap(this::checkFilePermissions)
                .flatMap(this::saveContentItemToDb)
                .subscribe(contentItem1 -> mEventDelegate.onVideoClick(), this::onError);
    }

    private Single<ContentItem> saveContentItemToDb(boolean isPermissionGranted) {
        return isPermissionGranted ? mDataBaseInteractor.saveOrUpdateContentItem(contentItem).compose(RxSchedulers.applySchedulersSingle()) : Single.error(new Exception("permission denied"));
    }

    private Single<Boolean> checkFilePermissions(ContentItem contentItem) {
        return mFileReadWritePermissionInteractor.asSingle()
                .compose(RxSchedulers.applySchedulersSingle());
    }

    private Single<ContentItem> createContentItem(ResponseBody responseBody) throws IOException {
        // string() reads the whole body once, and the XML is parsed with the injected device name.
        String m = responseBody.string();
        contentItem = CreateContentItemUtils.parseXml(m, deviceName);
        // The item is accepted only if it has files and its first file value starts with "http" in
        // any letter case; it is then flagged as a browser download.
        if (contentItem != null
                && contentItem.getFiles() != null
                && !contentItem.getFiles().isEmpty()
                && contentItem.getFiles().get(0).getValue().toLowerCase().startsWith("http")) {
            contentItem.setDownloadFromBrowser(true);
            return Single.just(contentItem);
        }
        return Single.error(new Exception("ContentItem == null"));
    }

    private void onError(Throwable throwable) {

    }
}
