/*
 * Bridge action "createWebView" that opens a URL from the page in a new instance of the calling
 * activity. checkParams stores the URL and rejects empty ones. execute then resolves it against
 * the current WebView URL and starts the activity with the result under EXTRA_URL.
 */
package com.alvotra.common.utils.js.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alvotra.common.utils.ToastUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 新起一个webview，并加载指定url
 */
public class CreateWebViewAction extends BaseJsAction {
    public static final String EXTRA_URL = "page_url";
    private WebView mWebView;
    private String url;

    public CreateWebViewAction(WebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean checkParams(Object params) {
        JSONObject jsonParam = (JSONObject) params;
        url = jsonParam.optString("url");
        return !TextUtils.isEmpty(url);
    }

    @Override
    public Object execute(Activity activity) {
        String baseUrl = "";
        // With no WebView or no loaded URL, baseUrl stays empty and nothing is opened.
        if (mWebView != null) {
            baseUrl = mWebView.getUrl();
        }
        //相对路径拼接成完整url
        if (!TextUtils.isEmpty(baseUrl)) {
            try {
                URL base = new URL(baseUrl);
                // Resolves relative paths; e.g. a base of .../a/b.html with "c.html" gives
                // .../a/c.html, while an absolute url replaces the base entirely.
                URL location = new URL(base, url);
                startH5Act(activity, location.toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // Returns null to the page whether or not a page was opened.
        return null;
    }

    private void startH5Act(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Targets activity.getClass(), so the new page is another instance of the calling
            // activity's class.
            Intent intent = new Intent(activity, activity.getClass());
            intent.putExtra(EXTRA_URL, url);
            activity.startActivity(intent);
        } else {
            ToastUtil.show("链接无效");
        }

    }

    @Override
    public String getActionName() {
        return "createWebView";
    }
}
