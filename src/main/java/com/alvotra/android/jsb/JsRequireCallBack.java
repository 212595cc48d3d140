/*
 * Parses JSON replies from JavaScript with Gson into the type from getType and passes them on with
 * the action and params read from extra.
 */
package com.alvotra.android.jsb;

import android.os.Bundle;

import com.google.gson.Gson;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

/**
 * 调用js的回调
 */

public abstract class JsRequireCallBack<R extends Result> {
    public void onComplete(String jsonData, String callbackId, Bundle extra) {
        try {
            //callbackId 不使用有javascript处理
            R result = new Gson().fromJson(jsonData, getType());
            // A parse failure or a null extra throws here and is swallowed, so the typed
            // onComplete is not called.
            onComplete(result, extra.getString("action"), extra.getBundle("params"));
        } catch (Exception e) {
        }
    }

    public abstract Type getType();

    public abstract void onComplete(R data, String action, Bundle params);
}
