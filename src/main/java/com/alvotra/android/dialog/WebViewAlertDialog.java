/*
 * A dialog built on BaseAlertDialog that shows a WebView holding either a URL or an HTML string,
 * with a title and a progress bar updated through WebViewManager callbacks. Content set before the
 * dialog shows is stored and loaded in initData; content set while the dialog is showing loads at
 * once. Once a page finishes loading, the WebView's height is enlarged to fit the content, up to a
 * cap based on screen height.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.manager.WebViewManager;
import com.alvotra.android.util.Utils;
import com.alvotra.common.utils.ResourceUtil;

/**
 * 有webivew的dialog
 */
public class WebViewAlertDialog extends BaseAlertDialog implements WebViewManager.OnWebViewCallback {
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView mWebViewTitle;

    private String mUrl = null;
    private String mHtml = null;
    public static final String EXTRA_TITLE = "title";


    private WebViewManager mWebViewManager = null;

    public WebViewAlertDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public WebViewAlertDialog(Context context, int resId) {
        super(context, resId);
    }

    /**
     * Stores the URL for initData, or loads it at once if the dialog is already showing; returns
     * this so setters can be chained.
     */
    public WebViewAlertDialog setUrl(String url) {
        mUrl = url;
        if (isShowing()) {
            loadUrl(mUrl);
        }
        return this;
    }

    /**
     * Works like setUrl for an HTML string, which is loaded through loadHtml.
     */
    public WebViewAlertDialog setHtml(String html) {
        mHtml = html;
        if (isShowing()) {
            loadHtml(mHtml);
        }
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_web_view);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mWebViewTitle = (TextView) findViewById(R.id.webview_dialog_title);
        mWebView = (WebView) findViewById(R.id.webwiew);
        mProgressBar = (ProgressBar) findViewById(R.id.webview_progress);
        mWebViewManager = new WebViewManager(mWebView);
        mWebViewManager.setOnWebViewCallback(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Relies on initViews having created the manager; the WebView is set up before any content
        // is loaded.
        mWebViewManager.initWebView();
        // A non-empty URL wins; the HTML is loaded only when no URL is set.
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
        } else if (!TextUtils.isEmpty(mHtml)) {
            loadHtml(mHtml);
        }
    }

    private void loadUrl(String url) {
        this.mUrl = url;
        mWebViewManager.loadUrl(mUrl);
    }

    private void loadHtml(String html) {
        // Loading through loadDataWithBaseURL keeps the HTML as plain text, so characters such as
        // '#' or '%' in the HTML are read as they are.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * 调整webview高度
     */
    private void refreshWebViewHeight() {
        if (mContext == null) return;

        // Content no taller than 100 dp, converted to pixels, keeps the height given by the
        // layout.
        int wDip = Utils.dip2px(100);
        int wHeight = (int) (mWebView.getContentHeight() * mWebView.getScale());

        if (wHeight > wDip) {
            // The cap is the screen height minus five title heights: with a 1920 px screen and 144
            // px titles the cap is 1200, so content of 1000 px at scale 1.5 (1500 px) is limited
            // to 1200.
            int tempHeight = Utils.getScreenHeight() - ResourceUtil.getDimen(R.dimen.title_height) * 5;
            // This cast requires the WebView's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
            lp.height = Math.min(tempHeight, wHeight);
            mWebView.setLayoutParams(lp);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Always returns false, so no URL is taken over here.
        return false;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null or empty page title falls back to the generic tip string.
        if (!TextUtils.isEmpty(title)) {
            mWebViewTitle.setText(title);
        } else {
            mWebViewTitle.setText(R.string.dialog_title_tip);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
        // The bar hides only at 100 and is shown again for any lower value.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The height is recomputed once the page has finished loading and its content height is
        // known.
        refreshWebViewHeight();
    }


    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {

    }

    @Override
    public void openFileChooserForLollipop(ValueCallback<Uri[]> filePathCallback) {

    }
}
