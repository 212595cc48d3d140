/*
 * Intercepts page loads whose URL starts with "alvotra" and opens them as in-app routes through
 * ARouter; every other URL gets the WVJBWebViewClient handling.
 */
package com.alvotra.common.view.widget;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class ZucheWebViewClient extends WVJBWebViewClient {

    private Activity mActivity;

    public ZucheWebViewClient(Activity activity, WebView webView) {
        super(activity, webView);
        this.mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //在重定向url处做页面跳转处理
        if(url.startsWith("alvotra")) {
            Uri uri = Uri.parse(url);
            // The stored Activity is the context used for navigation.
            ARouter.getInstance().build(uri).navigation(mActivity);
            // Returning true stops the WebView from loading the custom-scheme URL itself.
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
