/*
 * Interfaces for the browser screen. The presenter drives View; EventListener receives the view's
 * user and WebView events; EventDelegate passes detected video links and finished imports outward.
 */
package com.jalmero.televzr.presentation.content.browser;

import android.content.Context;

import io.branch.referral.BranchError;

import org.json.JSONObject;

public interface BrowserContract {

    interface View {

        void hideProgress();

        void showProgress(int newProgress);

        void loadUrl(String url);

        void clearAddressField();

        void updateUrl();

        Context getViewContext();

        void reloadPage();
    }

    interface EventListener {
        void updateProgress(int newProgress);

        void setUrl(String url);

        void onWebViewReady();

        void clearAddress();

        void onHomeClicked();

        void onInitFinished(JSONObject referringParams, BranchError error);

        void changeAddress(String url);

        /**
         * Returns true when the app handled the URL itself and the WebView must not load it.
         */
        boolean checkUrl(String url);

        void onPageRefresh();
    }

    interface EventDelegate {

        void onVideoClick();

        void openDialogForClipboardLink(String link, int mode, boolean isPlayNow);
    }
}
