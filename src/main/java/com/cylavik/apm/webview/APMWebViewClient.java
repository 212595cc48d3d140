/*
 * Extends the bridge client to measure page loads. onPageStarted finds the AndroidObject of an
 * APMWebView and tells it the current url. onPageFinished injects a script once, after progress
 * reaches 100, which hands window.performance.timing to that object. Both error callbacks forward
 * their text to the same object, so they report only after a page of an APMWebView has started.
 */
package com.cylavik.apm.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.cylavik.apm.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 自定义WebViewClient
 * 继承自 WVJBWebViewClient
 */

public class APMWebViewClient extends WVJBWebViewClient {
    //js 脚本是否注入完毕
    private AtomicBoolean isWebLoadFinished = new AtomicBoolean(false);

    /**
     * Stays null until onPageStarted sees an APMWebView, so errors raised before that point, or in
     * a plain WebView, are logged but not uploaded.
     */
    private AndroidObject mAndroidObject;
    public APMWebViewClient(Activity activity, WebView webView) {
        super(activity, webView);
    }

    public APMWebViewClient(Activity activity, WebView webView, WVJBHandler handler) {
        super(activity, webView, handler);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.d("网页开始加载:" + url);
        // webView is taken from the first started page when none was given; the AndroidObject of
        // an APMWebView is fetched and given the url on every page start.
        if (webView == null) {
            webView = view;
        }
        //假如是APMWebView,则需要做一些额外的工作
        if (webView instanceof APMWebView) {
            mAndroidObject = ((APMWebView) webView).getAndroidObject();
            mAndroidObject.setUrl(url);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String pageUrl) {
        super.onPageFinished(webView, pageUrl);
        Logger.d("网页加载完成,WebView进度:" + webView.getProgress());
        // The parameter webView shadows the field here. The flag is set before loading, so the
        // script runs at most once per client instance, even across later page loads or repeated
        // finish callbacks.
        if (webView.getProgress() == 100 && !isWebLoadFinished.get()) {
            Logger.d("注入js脚本");
            isWebLoadFinished.set(true);
            // With the name "apm" filled in, this becomes "javascript:apm.sendResource(...)",
            // which calls AndroidObject.sendResource and from there handleResource.
            String url = "javascript:%s.sendResource(JSON.stringify(window.performance.timing));";
            url = String.format(url, APMWebView.ANDROID_OBJECT_NAME);
            webView.loadUrl(url);
        }
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger.d("回调旧版本onReceivedError():错误描述:" + description
                + "\t错误代码:" + errorCode + "失败的Url:" + failingUrl);

        if (mAndroidObject != null) {
            mAndroidObject.handleError(description);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Logger.d("回调onReceivedSslError()：\terror:" + error.toString());
        if (mAndroidObject != null) {
            mAndroidObject.handleError(error.toString());
        }
    }
}
