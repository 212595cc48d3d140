/*
 * Bridge handler that shows the request's message as a toast through ToastUtil and returns a
 * default Result as JSON.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartToast;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.utils.ToastUtil;

import java.lang.reflect.Type;

public class CallbackStartToast extends JsFunctionCallBack<ParamsStartToast> {
    @Override
    public String execute(ParamsStartToast bean, JsbFactory jsbFactory) {
        // Unlike the other handlers, no host context is passed here; ToastUtil.show takes only the
        // message.
        ToastUtil.show(bean.getParams().getMessage());
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartToast>() {
        }.getType();
    }
}
