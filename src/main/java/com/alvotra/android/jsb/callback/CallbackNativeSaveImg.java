/*
 * Hands the parsed save-image parameters straight to the host activity's startNativeSaveImg and
 * replies with an empty Result; getType supplies ParamsStartNativeSaveImg as a Gson Type for the
 * incoming arguments.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartNativeSaveImg;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackNativeSaveImg extends JsFunctionCallBack<ParamsStartNativeSaveImg> {
    @Override
    public Type getType() {
        return new TypeToken<ParamsStartNativeSaveImg>() {
        }.getType();
    }

    @Override
    public String execute(ParamsStartNativeSaveImg paramsStartNativeSaveImg, JsbFactory jsbFactory) {
        // The reply does not depend on whether saving succeeds, so the script cannot see a failure
        // here.
        jsbFactory.getHostConext().startNativeSaveImg(paramsStartNativeSaveImg);
        return new Result().toJsonString();
    }
}
