/*
 * Bridge handler that pulls the share dictionary out of the request params, hands it to the host
 * context's share2Social, and returns a default Result as JSON.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartNativeSocialShare;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartNativeSocialShare extends JsFunctionCallBack<ParamsStartNativeSocialShare> {

    @Override
    public String execute(ParamsStartNativeSocialShare bean, JsbFactory jsbFactory) {
        // Params must be present: a null params object makes this line throw a
        // NullPointerException.
        jsbFactory.getHostConext().share2Social(bean.getParams().getShareDict());
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartNativeSocialShare>() {
        }.getType();
    }
}
