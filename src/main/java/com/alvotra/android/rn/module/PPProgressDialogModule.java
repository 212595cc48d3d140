/*
 * Shows and hides the React activity's progress dialog from JavaScript. Each call is posted to
 * that activity's UI thread, because bridge methods run off the main thread and dialogs must be
 * handled on it. The PP variants reach the same two activity methods as show and dismiss.
 */
package com.alvotra.android.rn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.alvotra.android.rn.PPModuleBridge;

public class PPProgressDialogModule extends BasePPModule {
    public static final String NAME = "PPProgressDialogModule";

    public PPProgressDialogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void show(String title, boolean canBack) {
        PPModuleBridge.getInstance().getPPReactActivity().runOnUiThread(() -> {
            PPModuleBridge.getInstance().getPPReactActivity().showProgressDialog(title, canBack);
        });

    }

    @ReactMethod
    public void dismiss() {
        PPModuleBridge.getInstance().getPPReactActivity().runOnUiThread(() -> {
            PPModuleBridge.getInstance().getPPReactActivity().hideProgressDialog();
        });
    }


    @ReactMethod
    public void showPP(String color, boolean canBack) {
        PPModuleBridge.getInstance().getPPReactActivity().runOnUiThread(() -> {
            PPModuleBridge.getInstance().getPPReactActivity().showProgressDialog(color, canBack);
        });

    }

    @ReactMethod
    public void dismissPP() {
        PPModuleBridge.getInstance().getPPReactActivity().runOnUiThread(() -> {
            PPModuleBridge.getInstance().getPPReactActivity().hideProgressDialog();
        });
    }

    @Override
    public String getName() {
        return NAME;
    }
}
