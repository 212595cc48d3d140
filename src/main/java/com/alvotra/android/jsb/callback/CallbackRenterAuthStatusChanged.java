/*
 * Applies a renter authentication status change. When a user is cached and the payload has a
 * non-empty role, the role is written onto the cached user, user info is synced and the host is
 * told of the new role. The payload message is toasted and the host context finished in every
 * case.
 */
package com.alvotra.android.jsb.callback;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsRenterAuthStatusChanged;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.ToastUtil;

import java.lang.reflect.Type;

public class CallbackRenterAuthStatusChanged extends JsFunctionCallBack<ParamsRenterAuthStatusChanged> {
    @Override
    public String execute(ParamsRenterAuthStatusChanged paramsRenterAuthStatusChanged, JsbFactory jsbFactory) {
        ParamsRenterAuthStatusChanged.RenterAuthStatusChanged authStatusChanged = paramsRenterAuthStatusChanged.getParams();
        final DataUserMe userMe = UserInfoController.get().getUser();
        // A null cached user, or an empty or null role, skips the whole update and leaves the
        // stored role untouched.
        if (userMe != null && !TextUtils.isEmpty(authStatusChanged.getRole())) {
            userMe.setRole(authStatusChanged.getRole());
            UserInfoController.get().syncUserInfo(null);
            jsbFactory.getHostConext().secondIdentityCallback(authStatusChanged.getRole());
        }
        ToastUtil.show(authStatusChanged.getMessage());
        jsbFactory.getHostConext().finish();
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsRenterAuthStatusChanged>(){}.getType();
    }
}
