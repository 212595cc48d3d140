/*
 * Exposes the signed-in user to JavaScript through the React Native bridge under the name
 * "PPUserModule"; getUserInfo reads the current user from UserInfoController and hands it back
 * through a promise.
 */
package com.alvotra.android.rn.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;

public class PPUserModule  extends BasePPModule{
    public static final String NAME = "PPUserModule";

    public PPUserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getUserInfo(Promise promise) {
        DataUserMe user = UserInfoController.get().getUser();
        // Always resolves and never rejects: the user is sent as JSON text built with mGson, and a
        // missing user becomes the empty object "{}".
        promise.resolve(user != null ? mGson.toJson(user) : "{}");
    }

    @Override
    public String getName() {
        return NAME;
    }

}
