/*
 * Opens a page named by the createWebView request in a new instance of the current activity.
 * checkParams rejects a request without url. execute resolves that url against the page currently
 * loaded in the WebView and starts the activity with the result as the url extra.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/**
 * 创建H5页面: createWebview
 * <p>
 */
public class CreateWebViewAction extends BaseJsAction {

    public static final String EXTRA_URL = "url";

    private WebView mWebView;
    private String url;

    public CreateWebViewAction(WebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean checkParams(Object params) {
        JSONObject object = (JSONObject) params;
        url = object.optString("url");
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "createWebView";
    }

    @Override
    public Object execute(Activity activity) {

        // With no WebView, or one that has not loaded a page, nothing is opened and null is
        // returned.
        if (mWebView != null) {
            String mCurrUrl = mWebView.getUrl();
            if (!TextUtils.isEmpty(mCurrUrl)) {
                try {
                    URL originURL = new URL(mCurrUrl);
                    // Relative urls resolve against the current page: a page at /a/b.html with url
                    // c.html gives /a/c.html on the same host, while an absolute url replaces the
                    // base.
                    URL goURL = new URL(originURL, url);
                    startH5Act(activity, goURL.toString());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    private void startH5Act(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Targets the caller's own class; the new instance receives the page under EXTRA_URL.
            Intent intent = new Intent(activity, activity.getClass());
            intent.putExtra(EXTRA_URL, url);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "H5 url is null.", Toast.LENGTH_SHORT).show();
        }
    }
}
