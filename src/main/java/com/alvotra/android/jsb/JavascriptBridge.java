/*
 * Connects a WebView page and native code in both directions. The constructor turns on JavaScript
 * and registers the object under JS_NAME. Page calls look up a Function by name in mMethods and
 * return its string result. require gives each native request an id "native_N" and stores its
 * callback and request bundle under that id, then runs onRequire in the page. onResult removes
 * both entries and fires the callback. Methods marked @JavascriptInterface run on a WebView thread
 * rather than the UI thread, which is why the id and map updates are done under the mCallbacks
 * lock.
 */
package com.alvotra.android.jsb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-way bridge between a page and native code. The page calls named Java methods through
 * window.JavascriptBridge.call(name, message); native requests go to window.JavascriptBridge
 * .onRequire(name, data) and the page answers through onResult(callbackId, json).
 */
public class JavascriptBridge {
    private static final String JS_NAME = "JavascriptBridge";

    public interface Function {
        String execute(String message);
    }

    public interface Callback {
        void onComplete(String jsonData, String callbackId, Bundle extra);
    }

    private final WebView mWebView;
    private final Map<String, Function> mMethods = new HashMap<>();
    private final Map<String, Callback> mCallbacks = new HashMap<>();
    private final Map<String, Bundle> mExtras = new HashMap<>();
    /**
     * Only read and incremented inside the mCallbacks lock, so every request id is unique.
     */
    private int mNextId = 0;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public JavascriptBridge(WebView webView) {
        mWebView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, JS_NAME);
    }

    public void addJavaMethod(String name, Function function) {
        mMethods.put(name, function);
    }

    /** Called by the page; answers with what the named method returns. */
    @JavascriptInterface
    public String call(String name, String message) {
        Function function = mMethods.get(name);
        // An unregistered name returns null to the page.
        return function == null ? null : function.execute(message);
    }

    /** Sends a request to the page; the callback gets its answer with the request as extra. */
    public void require(String name, Bundle data, Callback callback) {
        String id;
        synchronized (mCallbacks) {
            // An id is generated even without a callback, so the page still receives one; an
            // answer to it finds no callback and is dropped.
            id = "native_" + (mNextId++);
            if (callback != null) {
                mCallbacks.put(id, callback);
                mExtras.put(id, data);
            }
        }
        // The bundle is serialised on the caller's thread, while the script is posted to the
        // WebView's thread. The "window.X &&" guard makes the call do nothing if the page has not
        // defined the bridge object.
        String json = toJson(data).toString();
        mWebView.post(() -> mWebView.evaluateJavascript("window." + JS_NAME + " && window." + JS_NAME
                + ".onRequire(" + JSONObject.quote(name) + "," + json + "," + JSONObject.quote(id) + ")", null));
    }

    /** The page's answer to a request sent by require. */
    @JavascriptInterface
    public void onResult(String callbackId, String jsonData) {
        Callback callback;
        Bundle extra;
        synchronized (mCallbacks) {
            // Removing rather than reading the entries means each id is answered once; a second
            // answer for the same id is ignored.
            callback = mCallbacks.remove(callbackId);
            extra = mExtras.remove(callbackId);
        }
        if (callback != null) {
            // A missing extra is replaced with an empty Bundle, so callbacks never receive null.
            callback.onComplete(jsonData, callbackId, extra == null ? new Bundle() : extra);
        }
    }

    private static JSONObject toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        // Nested Bundles are converted recursively and other values go through JSONObject.wrap;
        // any key whose put throws is left out silently.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                json.put(key, value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value));
            } catch (Exception ignored) {
            }
        }
        return json;
    }
}
