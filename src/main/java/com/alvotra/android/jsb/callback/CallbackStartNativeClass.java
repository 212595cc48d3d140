/*
 * Forwards a bridge request to the host context's startNativeClass with the decoded parameters,
 * then returns a default Result as JSON straight away.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.old.model.ParamsStartNativeClass;

import java.lang.reflect.Type;

public class CallbackStartNativeClass extends JsFunctionCallBack<ParamsStartNativeClass> {
    @Override
    public Type getType() {
        // Gives the generic parameter type, captured by an anonymous TypeToken subclass.
        return new TypeToken<ParamsStartNativeClass>() {
        }.getType();
    }

    @Override
    public String execute(ParamsStartNativeClass bean, JsbFactory jsbFactory) {
        jsbFactory.getHostConext().startNativeClass(bean);
        return new Result().toJsonString();
    }
}
