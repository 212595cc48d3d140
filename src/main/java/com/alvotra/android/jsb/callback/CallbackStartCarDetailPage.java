/*
 * Accepts a car detail page request parsed as ParamsStartCarDetails and replies with a default
 * Result JSON string, without reading the payload or calling the host context.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartCarDetails;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartCarDetailPage extends JsFunctionCallBack<ParamsStartCarDetails> {
    @Override
    public String execute(ParamsStartCarDetails paramsStartCarDetails, JsbFactory jsbFactory) {
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartCarDetails>() {
        }.getType();
    }
}
