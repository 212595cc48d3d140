/*
 * Gates a JavaScript action on login state. A logged-in user gets an immediate JavaScript callback
 * under the request's async callback id with a null bundle. Otherwise NewLoginActivity is started
 * from the host context and no callback is sent from here. Either branch returns the same default
 * Result JSON string.
 */
package com.alvotra.android.jsb.callback;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.old.model.CallParams;

import java.lang.reflect.Type;

public class CallbackStartLogin extends JsFunctionCallBack<CallParams> {
    @Override
    public String execute(CallParams callParams, JsbFactory jsbFactory) {
        //判断是否已登录
        if (UserInfoController.get().isUserLogin()) {
            //已登录则回调js层
            jsbFactory.callback(callParams.getAsyncCallbackid(), null);
        } else {
            //未登录则直接启动登录界面
            Intent intent = new Intent(jsbFactory.getHostConext(), NewLoginActivity.class);
            jsbFactory.getHostConext().startActivity(intent);
        }
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<CallParams>() {
        }.getType();
    }
}
