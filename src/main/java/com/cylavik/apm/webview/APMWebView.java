/*
 * Provides a web view that exposes one AndroidObject to page script under the name "apm", so the
 * page can report timing and errors back to native code; APMWebViewClient later fetches that same
 * object through getAndroidObject.
 */
package com.cylavik.apm.webview;

import android.content.Context;
import android.util.AttributeSet;

import tech.cylavik.component.webviewbridge.ComWebView;

/**
 * APM WebView
 */

public class APMWebView extends ComWebView {

    public final static String ANDROID_OBJECT_NAME = "apm";

    /**
     * Field initializers run right after the super constructor returns, so this object already
     * exists when each constructor registers it below.
     */
    private AndroidObject mAndroidObject = new AndroidObject();

    public APMWebView(Context context) {
        super(context);
        super.addJavascriptInterface(mAndroidObject, ANDROID_OBJECT_NAME);
    }

    public APMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(mAndroidObject, ANDROID_OBJECT_NAME);
    }

    public APMWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.addJavascriptInterface(mAndroidObject, ANDROID_OBJECT_NAME);
    }

    /**
     * 返回AndroidObject
     * */
    public AndroidObject getAndroidObject() {
        return mAndroidObject;
    }
}
