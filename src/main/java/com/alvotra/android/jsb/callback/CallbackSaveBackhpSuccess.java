/*
 * Calls saveBackhpSuccess on the host activity, ignoring the parsed CallParams, and always returns
 * an empty Result, so the script never sees a failure from this handler.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.old.model.CallParams;

import java.lang.reflect.Type;

public class CallbackSaveBackhpSuccess extends JsFunctionCallBack<CallParams> {

    @Override
    public String execute(CallParams callParams, JsbFactory jsbFactory) {
        jsbFactory.getHostConext().saveBackhpSuccess();
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<CallParams>() {
        }.getType();
    }
}
