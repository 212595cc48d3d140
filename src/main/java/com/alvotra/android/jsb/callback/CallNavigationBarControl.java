/*
 * Forwards a navigation bar control request from JavaScript straight to the host context's
 * syncNavigationBar, passing the whole parsed parameter object, and replies with a default Result
 * as JSON; getType supplies the Gson type for ParamsNavigationBarControl.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsNavigationBarControl;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallNavigationBarControl extends JsFunctionCallBack<ParamsNavigationBarControl> {
    @Override
    public String execute(ParamsNavigationBarControl paramsNavigationBarControl, JsbFactory jsbFactory) {
        jsbFactory.getHostConext().syncNavigationBar(paramsNavigationBarControl);
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsNavigationBarControl>() {
        }.getType();
    }
}
