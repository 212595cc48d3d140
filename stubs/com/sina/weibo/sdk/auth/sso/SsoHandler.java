// Stand-in for Weibo SDK 3.x com.sina.weibo.sdk.auth.sso.SsoHandler: the Weibo app is not installed, so sign-in fails.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Answers on the main thread, later, with a WeiboException. */
    public void authorize(WeiboAuthListener listener) {
        // Always fails; the SDK starts Weibo sign-in.
        new Handler(Looper.getMainLooper()).post(() -> listener.onWeiboException(new WeiboException("Weibo app not installed")));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
