/*
 * Hands the parsed refresh parameters straight to the host activity's startNativeRefresh and
 * replies with an empty Result; getType supplies ParamsStartNativeRefresh as a Gson Type for the
 * incoming arguments.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartNativeRefresh;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackNativeRefresh extends JsFunctionCallBack<ParamsStartNativeRefresh> {
    @Override
    public Type getType() {
        return new TypeToken<ParamsStartNativeRefresh>() {
        }.getType();
    }

    @Override
    public String execute(ParamsStartNativeRefresh paramsStartNativeRefresh, JsbFactory jsbFactory) {
        // The reply does not depend on the refresh outcome, so the script cannot see a failure
        // here.
        jsbFactory.getHostConext().startNativeRefresh(paramsStartNativeRefresh);
        return new Result().toJsonString();
    }
}
