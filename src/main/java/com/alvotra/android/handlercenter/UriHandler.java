/*
 * Takes the data URI of an incoming Intent and, when its host matches one fixed value, hands the
 * whole URI to ARouter, which navigates from the held Activity.
 */
package com.alvotra.android.handlercenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

public class UriHandler {

    private Activity mActivity;

    public UriHandler(Activity activity) {
        mActivity = activity;
    }

    public void handlerIntent(Intent intent) {
        Uri uri = intent.getData();
        // Intents that carry no data URI do nothing.
        if (uri != null) {
            handlerUri(uri);
        }
    }

    public void handlerUri(Uri uri) {
        String host = uri.getHost();
        // Any other host, or a URI with no host, returns without navigating.
        if (!"links.carshare.example".equals(host)) return;
        ARouter.getInstance().build(uri).navigation(mActivity);
    }
}
