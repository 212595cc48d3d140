/*
 * Receives page reports through methods that page scripts can call on the WebView. Resource
 * reports go to the page-finished listener together with the owning WebView, while error messages
 * and first-screen timestamps are only logged. ComWebView registers one instance under the name
 * apm when it is constructed.
 */
package tech.cylavik.component.webviewbridge;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 注册给WebView的JavaScriptInterface, 用于接收页面上报的资源加载信息、错误信息和首屏时间
 */
public class APMInterface {

    private static final String TAG = "APMInterface";
    private long mNavigationStart = 0;
    private WebView webView;
    private WVJBWebViewClient.WVonPageFinishedListener listener;

    public APMInterface(WebView webView) {
        this.webView = webView;
    }

    public void setListener(WVJBWebViewClient.WVonPageFinishedListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void sendResource(String res) {
        handleResource(res);
    }

    @JavascriptInterface
    public void sendError(String msg) {
        handleError(msg);
    }

    @JavascriptInterface
    public void firstScreen(long time) {
        Log.d(TAG, "firstScreenLoaded: " + time);
        Log.d(TAG, "首屏时间： " + (time - mNavigationStart));
    }

    public void handleError(String msg) {
        Log.d(TAG, "AndroidObject,错误信息:" + msg);
    }

    public void handleResource(String res) {

        // Expects setListener to have been called first; with a null listener this call throws.
        listener.onPageCompleted(webView, res);
    }

}
