/*
 * Registers a React Native module under the name PPLogModule, so JavaScript code can call its d
 * and e methods, each with a tag string and a message string.
 */
package com.alvotra.android.rn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class PPLogModule extends BasePPModule {
    public static final String NAME = "PPLogModule";

    public PPLogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void d(String tag, String msg) {
    }

    @ReactMethod
    public void e(String tag, String msg) {
    }

    @Override
    public String getName() {
        return NAME;
    }
}
