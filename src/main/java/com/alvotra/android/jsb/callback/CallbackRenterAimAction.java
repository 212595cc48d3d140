/*
 * Forwards the parsed ParamsRenterAimAction to the host context's renterAimAction without
 * inspecting it and replies with a default Result JSON string; getType returns the Gson type used
 * to parse the payload into that class.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsRenterAimAction;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackRenterAimAction extends JsFunctionCallBack<ParamsRenterAimAction> {
    @Override
    public String execute(ParamsRenterAimAction paramsRenterAimAction, JsbFactory jsbFactory) {
        jsbFactory.getHostConext().renterAimAction(paramsRenterAimAction);
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsRenterAimAction>(){}.getType();
    }
}
