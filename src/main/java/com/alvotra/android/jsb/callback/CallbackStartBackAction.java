/*
 * Reads the backToRoot integer from the payload and hands it as the back level to the host
 * context's startNativeBack, then returns a default Result JSON string.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartBackAction;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartBackAction extends JsFunctionCallBack<ParamsStartBackAction> {
    @Override
    public String execute(ParamsStartBackAction paramsStartBackAction, JsbFactory jsbFactory) {
        // getParams must not return null here, since its getter is called on it directly.
        int backLevel = paramsStartBackAction.getParams().getBackToRoot();
        jsbFactory.getHostConext().startNativeBack(backLevel);
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartBackAction>(){}.getType();
    }
}
