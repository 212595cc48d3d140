/*
 * Abstract base for these React Native bridge modules; its constructor gives each module instance
 * its own Gson, which subclasses use to convert JSON.
 */
package com.alvotra.android.rn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.gson.Gson;

public abstract class BasePPModule extends ReactContextBaseJavaModule {
    protected Gson mGson;

    public BasePPModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mGson = new Gson();
    }
}
