/*
 * Bridge handler that passes the decoded ParamsStartInsurancePhotos to the host context's
 * uploadSightSeeingPhotos, then returns a default Result as a JSON string.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartInsurancePhotos;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartNativePhotos extends JsFunctionCallBack<ParamsStartInsurancePhotos> {

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartInsurancePhotos>() {
        }.getType();
    }

    @Override
    public String execute(ParamsStartInsurancePhotos bean, JsbFactory jsbFactory) {
        // Shares its parameter type with CallbackUploadInsPics, which sends the same bean to
        // startInsurancePhotos instead.
        jsbFactory.getHostConext().uploadSightSeeingPhotos(bean);
        return new Result().toJsonString();
    }
}
