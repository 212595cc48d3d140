/*
 * Shows a web page or an HTML string in a WebView, with a progress bar and a title driven by the
 * WebViewManager callbacks it registers. initViews binds the views and hooks up the manager.
 * initData sets a loading title, initializes the web view and loads the URL if one is set,
 * otherwise the HTML. setUrl and setHtml store their source and load it at once only while the
 * dialog is showing. When a page finishes, the view's height grows to fit its content, up to a
 * screen-based cap.
 */
package com.alvotra.common.view.dialog;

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

import com.alvotra.common.R;
import com.alvotra.common.controller.WebViewManager;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

public class WebViewAlertDialog extends BaseAlertDialog implements WebViewManager.OnWebViewCallback {
    public static final String EXTRA_TITLE = "title";
    /**
     * Remains null until initViews runs, so loads are only started from initData or while showing.
     */
    private WebViewManager mWebViewManager = null;
    private WebView mWebView;
    private String mUrl = null;
    private String mHtml = null;
    private ProgressBar mProgressBar;
    private TextView mWebViewTitle;
    private CharSequence mTitle;

    public WebViewAlertDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public WebViewAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public WebViewAlertDialog setUrl(String url) {
        mUrl = url;
        if (isShowing()) {
            loadUrl(mUrl);
        }
        return this;
    }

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
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every link itself.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mWebViewTitle = findViewById(R.id.webview_dialog_title);
        mWebView = findViewById(R.id.webwiew);
        mProgressBar = findViewById(R.id.webview_progress);
        mWebViewManager = new WebViewManager(mWebView);
        mWebViewManager.setOnWebViewCallback(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mWebViewTitle.setText("正在加载内容");
        mWebViewManager.initWebView();
        // The URL takes precedence: if both setUrl and setHtml were called before showing, only
        // the URL is loaded.
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
        } else if (!TextUtils.isEmpty(mHtml)) {
            loadHtml(mHtml);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // super is not called; the value serves only as the fallback title in onReceivedTitle.
        mTitle = title;
    }

    private void loadUrl(String url) {
        mUrl = url;
        mWebViewManager.loadUrl(mUrl);
    }

    private void loadHtml(String html) {
        // No base URL or history URL is given, and the string is loaded as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void refreshWebViewHeight() {
        if (mContext == null) {
            return;
        }
        int min_height = Utils.dip2px(100);
        // Content height times scale gives the rendered pixel height; the view grows only when
        // this exceeds 100dp and never shrinks here.
        int content_height = (int) (mWebView.getContentHeight() * mWebView.getScale());
        if (content_height > min_height) {
            // For example, a 1920px screen with a 120px title_height gives a 1320px cap, so 2000px
            // of content is shown 1320px tall.
            int max_height = Utils.getScreenHeight() - ResourceUtil.getDimen(R.dimen.title_height) * 5;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
            lp.height = Math.min(max_height, content_height);
            mWebView.setLayoutParams(lp);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Title order: the page's own title, then the value from setTitle, then a fixed default.
        if (!TextUtils.isEmpty(title)) {
            mWebViewTitle.setText(title);
        } else if (!TextUtils.isEmpty(mTitle)) {
            mWebViewTitle.setText(mTitle);
        } else {
            mWebViewTitle.setText("温馨提示");
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {

    }

    @Override
    public void openFileChooserForLollipop(ValueCallback<Uri[]> uploadMsg) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
        // The bar is hidden at exactly 100 and shown again for any lower value, such as when a new
        // load starts.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Sizing waits until the page has finished, when its content height is known.
        refreshWebViewHeight();
    }
}
