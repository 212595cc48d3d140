/*
 * Starts an activity named by a class-name string, taken either from a JSON description or given
 * directly, and copies key/value pairs into the intent as extras. toStartNativeClass parses the
 * JSON and passes the class name on. toActivity with a class name builds the intent, and the
 * Intent overload starts it. Parse and start failures are logged, not thrown.
 */
package com.alvotra.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.old.model.ParamsStartNativeClass;

import java.util.List;

/**
 * Opens a native screen by its class name, as asked by the server, the web bridge or React Native:
 * {"class_name":"com...XActivity","class_params":[{"key":..,"value":..}]} (optionally wrapped in
 * "params"). The parameters go in as string extras.
 */
public class JumpUtil {

    private JumpUtil() {
    }

    public static ParamsStartNativeClass.StartNativeClass toStartNativeClass(Context context, String json, int requestCode) {
        if (context == null || TextUtils.isEmpty(json)) {
            return null;
        }
        ParamsStartNativeClass.StartNativeClass nativeClass = null;
        try {
            // The wrapped shape is tried first; if it yields no class name, the same JSON is read
            // again in the bare shape.
            ParamsStartNativeClass params = GsonUtil.get().provideGson().fromJson(json, ParamsStartNativeClass.class);
            if (params != null) {
                nativeClass = params.getNativeClass();
            }
            if (nativeClass == null || TextUtils.isEmpty(nativeClass.getClassName())) {
                nativeClass = GsonUtil.get().provideGson().fromJson(json, ParamsStartNativeClass.StartNativeClass.class);
            }
        } catch (Exception e) {
            L.e("JumpUtil", "bad native class params: " + e.getMessage());
        }
        // A non-null result is both launched and returned, so the caller gets it back even when
        // the start itself failed.
        if (nativeClass != null) {
            toActivity(context, nativeClass.getClassName(), nativeClass.getClassParams(), requestCode);
        }
        return nativeClass;
    }

    public static void toActivity(Context context, String className, List<DataConfiguration.KeyValue> params, int requestCode) {
        if (context == null || TextUtils.isEmpty(className)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (params != null) {
            for (DataConfiguration.KeyValue keyValue : params) {
                // Entries with a null key are dropped. A repeated key ends up with the later
                // value, because putExtra replaces the earlier one.
                if (keyValue != null && keyValue.getKey() != null) {
                    intent.putExtra(keyValue.getKey(), keyValue.getValue());
                }
            }
        }
        // Only a positive code with an Activity context uses startActivityForResult; a code of 0
        // or below, or a non-Activity context, falls back to a plain start with no result.
        if (requestCode > 0 && context instanceof Activity) {
            try {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                L.e("JumpUtil", "cannot open " + className + ": " + e.getMessage());
            }
        } else {
            toActivity(context, intent);
        }
    }

    public static void toActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to start into, so the new-task flag is needed for
            // startActivity to succeed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // The catch covers an unknown class name, which startActivity reports as an exception.
            context.startActivity(intent);
        } catch (Exception e) {
            L.e("JumpUtil", "cannot open " + intent + ": " + e.getMessage());
        }
    }
}
