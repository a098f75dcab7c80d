/*
 * Hosts a WebView with an address field, a progress bar and pull-to-refresh, and forwards page,
 * input and link events to an injected BrowserPresenter that decides what to load. The binding is
 * created once and kept when the view is recreated, so WebView setup and the first load run only
 * after the first inflation. The presenter is attached in onViewCreated and detached in onDestroy,
 * and it calls back through the View methods, which all act on the binding. A long press on a link
 * opens a menu to copy or share it.
 */
package com.jalmero.televzr.presentation.content.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.FragmentBrowserBinding;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class BrowserFragment extends Fragment implements BrowserContract.View {

    /**
     * Bundle key for an optional start URL; it is read only during the first WebView setup.
     */
    public static final String ARG_URL = "ARG_URL";

    private FragmentBrowserBinding mBinding;

    private Context mContext;

    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    @Inject
    BrowserPresenter mPresenter;

    /**
     * True only between a fresh inflation and the WebView setup that follows it; this stops setup
     * from repeating when the kept binding is reused.
     */
    private boolean inflated = false;

    @Override
    public void onStart() {
        super.onStart();
        final SwipeRefreshLayout swipeRefresh = mBinding.swipeRefresh;
        mBinding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(
                mOnScrollChangedListener = () -> {
                    // Pull-to-refresh is allowed only while the WebView's scrollY is under 10
                    // pixels, so a downward swipe in the middle of a page scrolls instead of
                    // reloading.
                    if (mBinding.webView.getScrollY() < 10) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                });
    }

    @Override
    public void onStop() {
        mBinding.swipeRefresh.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for getViewContext and is null again after onDetach. Injection runs
        // here so that mPresenter exists before onViewCreated uses it.
        mContext = context;
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null binding means the view is being recreated, for example on return from the
        // back stack; reusing it keeps the loaded page and its history.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_browser, container, false);
            inflated = true;
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached on every view creation; the presenter is also set as a binding variable so the
        // layout can reach it.
        mPresenter.attachView(this);
        mBinding.setPresenter(mPresenter);

        // Setup loads the start URL, so it must run only once per binding; the flag is cleared
        // right after.
        if (inflated) {
            setupWebView();
            inflated = false;
        }

        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mBinding.progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        mBinding.webAddress.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Search or Done from the soft keyboard, or a hardware Enter key-down, submits the
            // field text. The event may be null, hence the check. Returning false for any other
            // action leaves it to the system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                mPresenter.changeAddress(v.getText().toString());
                closeKeyboard();
                handled = true;
            }

            return handled;
        });

        mBinding.webAddress.setOnFocusChangeListener((v, hasFocus) -> mBinding.clearButton.setVisibility(hasFocus ? android.view.View.VISIBLE : android.view.View.GONE));

        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            mPresenter.onPageRefresh();
            // The refresh indicator stops at once rather than when the reload finishes; the
            // progress bar shows the load instead.
            mBinding.swipeRefresh.setRefreshing(false);
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebView webView = mBinding.webView;

        // Every progress change goes to the presenter, which hides the bar and syncs the address
        // field at 100.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                mPresenter.updateProgress(progress);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLongClickable(true);

        // Registering the WebView lets a long press reach onCreateContextMenu below.
        registerForContextMenu(webView);

        // Downloads are passed to checkUrl so video links can be caught; its return value is
        // ignored here.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> mPresenter.checkUrl(url));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return mPresenter.checkUrl(url);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return mPresenter.checkUrl(url);
            }
        });

        // The argument URL replaces the presenter's default start page. It must be set before
        // onWebViewReady, which loads it.
        if (getArguments() != null) {
            final String url = getArguments().getString(ARG_URL);
            mPresenter.setUrl(url);
        }

        mPresenter.onWebViewReady();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, android.view.View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        final WebView.HitTestResult result = mBinding.webView.getHitTestResult();
        if (result == null) {
            return;
        }

        int type = result.getType();
        // Only link and image-link hits get a menu; any other target, or no hit result, leaves the
        // menu empty.
        if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE
                && type != WebView.HitTestResult.ANCHOR_TYPE
                && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                && type != WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
            return;
        }

        // The hit's extra string is used both as the menu title and as the text that is copied or
        // shared.
        final String extra = result.getExtra();
        menu.setHeaderTitle(extra);
        MenuItem copyLinkMenuItem = menu.add(R.string.copy_link);

        copyLinkMenuItem.setOnMenuItemClickListener(item -> {
            copyToClipboard(extra);
            return true;
        });

        MenuItem shareLinkMenuItem = menu.add(R.string.share_link);

        shareLinkMenuItem.setOnMenuItemClickListener(item -> {
            shareLink(extra);
            return true;
        });
    }

    private void shareLink(String extra){
        // Sends plain text through the system chooser, with an empty subject and the link as the
        // body.
        final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, extra);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_link)));
    }

    private void copyToClipboard(String extra) {
        // Stores the link as a plain-text clip labeled with the link string resource, which
        // replaces the current clipboard content.
        final ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText(getString(R.string.link), extra);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Shows the new address with the caret at its end. It then drops focus, which hides the clear
     * button through the focus listener, and hides the keyboard.
     */
    private void changeAddress(String newAddress) {
        final EditText webAddress = mBinding.webAddress;
        webAddress.setText(newAddress);
        webAddress.setSelection(webAddress.getText().length());
        webAddress.clearFocus();
        closeKeyboard();
    }

    private void closeKeyboard() {
        // Uses the window token of whichever view has focus; if no view is focused, nothing
        // happens.
        android.view.View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Passing false clears only the WebView's in-memory cache and keeps the disk cache files.
        // The presenter stays attached while the view is destroyed and recreated, and it is
        // detached only when the fragment itself ends; detaching also disposes any running import.
        mBinding.webView.clearCache(false);
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        final ProgressBar progressBar = mBinding.progressBar;
        progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showProgress(int newProgress) {
        final ProgressBar progressBar = mBinding.progressBar;
        progressBar.setVisibility(android.view.View.VISIBLE);
        progressBar.setProgress(newProgress);
    }

    @Override
    public void loadUrl(String url) {
        mBinding.webView.loadUrl(url);
    }

    @Override
    public void clearAddressField() {
        mBinding.webAddress.setText("");
    }

    @Override
    public void updateUrl() {
        // The presenter calls this when a page reaches 100 percent, which copies the WebView's
        // current URL into the address field.
        changeAddress(mBinding.webView.getUrl());
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    @Override
    public void reloadPage() {
        mBinding.webView.reload();
    }

    public static BrowserFragment newInstance() {
        return new BrowserFragment();
    }

    /**
     * Builds a fragment that opens the given URL through ARG_URL instead of the presenter's
     * default page.
     */
    public static BrowserFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets a caller step back through page history: check canGoBack before calling goBack.
     */
    public boolean canGoBack() {
        return mBinding.webView.canGoBack();
    }

    public void goBack() {
        mBinding.webView.goBack();
    }


}
