/*
 * Passes the parsed ParamsHasFormNotCommitted object unchanged to the host context's
 * hasFormNotCommitted and returns a default Result as JSON; getType supplies the matching Gson
 * type so the incoming payload is parsed into that class.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsHasFormNotCommitted;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackHasFormNotCommitted extends JsFunctionCallBack<ParamsHasFormNotCommitted> {
    @Override
    public Type getType() {
        return new TypeToken<ParamsHasFormNotCommitted>() {
        }.getType();
    }

    @Override
    public String execute(ParamsHasFormNotCommitted paramsHasFormNotCommitted, JsbFactory jsbFactory) {
        jsbFactory.getHostConext().hasFormNotCommitted(paramsHasFormNotCommitted);
        return new Result().toJsonString();
    }
}
