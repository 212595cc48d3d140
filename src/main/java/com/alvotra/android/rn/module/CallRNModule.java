/*
 * Pushes native results to JavaScript as device events. refresh sends the key with a boolean that
 * says whether an activity result equals RESULT_OK, and broadcast sends the key with a string
 * result. Both build a two-entry map and route it through sendEvent, using the current React
 * context taken from the PPModuleBridge singleton, so a React instance must be running when they
 * are called.
 */
package com.alvotra.android.rn.module;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.alvotra.android.rn.PPModuleBridge;

import javax.annotation.Nullable;

public class CallRNModule {
    public CallRNModule() {
    }

    public void refresh(String key, int result) {
        WritableMap map = Arguments.createMap();
        map.putString("key", key);
        // RESULT_OK is -1, so a result of -1 becomes true and RESULT_CANCELED (0) becomes false.
        map.putBoolean("result", result == Activity.RESULT_OK);
        sendEvent(PPModuleBridge.getInstance().getReactInstanceManager().getCurrentReactContext(),
                "refresh",
                map);
    }

    public void broadcast(String key, String result) {
        WritableMap map = Arguments.createMap();
        map.putString("key", key);
        map.putString("result", result);
        sendEvent(PPModuleBridge.getInstance().getReactInstanceManager().getCurrentReactContext(),
                "broadcast",
                map);
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);

    }
}
