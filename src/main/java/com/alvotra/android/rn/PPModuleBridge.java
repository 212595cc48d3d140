/*
 * Gives other code a global handle on the current PPReactActivity, so it can reach that activity's
 * ReactInstanceManager and register result, broadcast and RxBus callbacks without holding the
 * activity itself. Until init is called, getters return null and the register calls do nothing.
 */
package com.alvotra.android.rn;

import com.facebook.react.ReactInstanceManager;

public class PPModuleBridge {
    private static PPModuleBridge mInstance = null;
    private PPReactActivity mPPReactActivity = null;

    private PPModuleBridge() {

    }

    public static PPModuleBridge getInstance() {
        // Created on first use and reused after that.
        if (mInstance == null) mInstance = new PPModuleBridge();
        return mInstance;
    }

    /**
     * Replaces any earlier activity; PPReactActivity calls this from loadReact once its manager is
     * built.
     */
    public void init(PPReactActivity activity) {
        mPPReactActivity = activity;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mPPReactActivity == null) return null;
        return mPPReactActivity.getReactInstanceManager();
    }

    public PPReactActivity getPPReactActivity() {
        return mPPReactActivity;
    }

    /**
     * Dropped silently if no activity has been set yet.
     */
    public void registActivityResultCallback(int requestCode, PPReactActivity.OnStartActivityForResultListener callback) {
        if (mPPReactActivity == null) return;
        mPPReactActivity.registActivityResultCallback(requestCode, callback);
    }

    public void registBroadcastResultCallback(String action, PPReactActivity.OnBroadcastResultListener callback) {
        if (mPPReactActivity == null) return;
        mPPReactActivity.registBroadcastResultCallback(action, callback);
    }

    public void registerRxBusEventCallback(int eventCode, PPReactActivity.OnRxBusEventListener callback) {
        if (mPPReactActivity == null) return;
        mPPReactActivity.registerRxBusEventCallback(eventCode, callback);
    }
}
