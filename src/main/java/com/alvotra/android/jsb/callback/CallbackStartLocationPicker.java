/*
 * Delegates a location picker request to the host context's startLocationPicker with the whole
 * parsed ParamsStartLocationPicker, and returns a default Result JSON string straight away,
 * without waiting for anything the picker produces.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartLocationPicker;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartLocationPicker extends JsFunctionCallBack<ParamsStartLocationPicker> {
    @Override
    public String execute(ParamsStartLocationPicker paramsStartLocationPicker, JsbFactory jsbFactory) {
        jsbFactory.getHostConext().startLocationPicker(paramsStartLocationPicker);
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartLocationPicker>() {
        }.getType();
    }
}
