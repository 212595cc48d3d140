/*
 * Bridge handler that passes the decoded ParamsStartUserInfo to the host context's startUserInfo
 * and returns a default Result as a JSON string.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartUserInfo;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartNativeUserInfo extends JsFunctionCallBack<ParamsStartUserInfo> {

    @Override
    public Type getType() {
        // Returns the generic Type for ParamsStartUserInfo, kept by an anonymous TypeToken
        // subclass.
        return new TypeToken<ParamsStartUserInfo>() {
        }.getType();
    }

    @Override
    public String execute(ParamsStartUserInfo bean, JsbFactory jsbFactory) {
        jsbFactory.getHostConext().startUserInfo(bean);
        return new Result().toJsonString();
    }
}
