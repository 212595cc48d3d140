/*
 * Base for screens that show a URL in a video-capable WebView, handing setup and loading to a
 * WebViewManager and receiving its page callbacks. onCreate takes the URL from the intent extra
 * "url" unless mUrl is already set. Subclasses must call initViews before initData, because
 * initData uses the manager that initViews creates. isError tracks whether the current load
 * failed: an error shows a toast and a refresh button that reloads the failing URL, and a finished
 * load hides that button only when no error is flagged. onDestroy clears cookies, cache and
 * history and then destroys the WebView.
 */
package com.alvotra.android.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.alvotra.android.R;
import com.alvotra.android.activity.BaseImgSelectActivity;
import com.alvotra.common.controller.WebViewManager;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;

import java.util.HashMap;

public abstract class BaseWebViewActivity extends BaseImgSelectActivity implements WebViewManager.OnWebViewCallback {

    public String mTitle = null;
    /**
     * Set by onLoadError and cleared whenever a new load starts, so onLoadFinished knows whether
     * to hide the refresh button.
     */
    public boolean isError = false;
    private ProgressBar mProgressBar;
    public VideoEnabledWebView mWebView;
    private ImageButton mBtnRefresh;
    public String mUrl;
    /**
     * The URL most recently passed to loadUrl, while mUrl holds the first one loaded by initData.
     */
    public String mCurrentUrl;
    protected WebViewManager mWebViewManager = null;
    private View mHeaderView;
    private HashMap<String, String> mCookieMap = null;
    private View mNonVideoLayout;
    private ViewGroup mVideoLayout;
    /**
     * Handed to the manager in initData, so setNeedCookie only takes effect if it is called before
     * initData.
     */
    private boolean isNeedCookie = true;//Add COOKIE

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = "";
        // A value a subclass assigned to mUrl is kept; the intent extra is used only when
        // Utils.isEmpty reports mUrl empty.
        if (Utils.isEmpty(mUrl)) {
            mUrl = getIntent().getStringExtra("url");
        }
    }

    protected void initViews() {
        mWebView = (VideoEnabledWebView) findViewById(R.id.webwiew);
        mProgressBar = (ProgressBar) findViewById(R.id.webview_progress);
        mBtnRefresh = (ImageButton) findViewById(R.id.btn_refresh);
        mNonVideoLayout = findViewById(R.id.nonVideoLayout);
        mVideoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        mHeaderView = findViewById(R.id.layout_header);
        // The refresh button is optional in the layout; it starts hidden and appears only after a
        // load error.
        if (mBtnRefresh != null) {
            mBtnRefresh.setVisibility(View.GONE);
        }
        // The manager needs all of these views, so they must be looked up first.
        mWebViewManager = new WebViewManager(mWebView, mNonVideoLayout, mVideoLayout, mHeaderView);
    }

    protected void initData() {
        mWebViewManager.setOnWebViewCallback(this);
        mWebViewManager.setNeedCookie(isNeedCookie);
        mWebViewManager.initWebView();
        loadUrl(mUrl);
    }

    public void loadUrl(String url) {
        // The error flag is cleared before loading so an earlier failure does not keep the refresh
        // button showing.
        isError = false;
        this.mCurrentUrl = url;
        mWebViewManager.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Exceptions during teardown are ignored so that super.onDestroy always runs.
        try {
            if (mWebView != null) {
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.setVisibility(View.GONE);
                // This clears every cookie in the app-wide CookieManager, not only the ones for
                // this page.
                CookieManager.getInstance().removeAllCookie();
                mWebView.clearCache(true);
                mWebView.clearHistory();
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, timeout);
                mWebView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    public void setNeedCookie(boolean isNeedCookie) {
        this.isNeedCookie = isNeedCookie;
    }

    /**
     * failingUrl is final so the click listener can reload exactly the URL that failed; the retry
     * clears isError so the next finished load hides the button.
     */
    protected void onLoadError(WebView view, int errorCode, String description, final String failingUrl) {
        isError = true;
        ToastUtil.show(R.string.webview_load_fail);
        if (mBtnRefresh != null) {
            mBtnRefresh.setVisibility(View.VISIBLE);
            mBtnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isError = false;
                    mWebViewManager.loadUrl(failingUrl);
                }
            });
        }
    }

    public void onLoadFinished(WebView view, String url) {
        if (!isError) {
            if (mBtnRefresh != null) {
                mBtnRefresh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
        // Progress 100 means the page has loaded, so the bar is hidden; any lower value shows it.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView follow the link itself; the flag is cleared because a
        // new navigation starts.
        isError = false;
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        onLoadFinished(view, url);
        refreshHeaderView(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onLoadError(view, errorCode, description, failingUrl);
    }

    /**
     * Does nothing here; subclasses override it to update the header for each finished URL.
     */
    protected void refreshHeaderView(String url) {
    }

    public void refreshWebView() {
        mWebViewManager.refreshWebView();
    }

    public HashMap<String, String> getCookieMap() {
        return mCookieMap;
    }

    public void setCookieMap(HashMap<String, String> cookieMap) {
        mCookieMap = cookieMap;
    }
}
