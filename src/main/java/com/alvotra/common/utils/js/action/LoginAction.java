/*
 * Login bridge action that opens the login screen when no user is logged in and reports the
 * outcome through onSuccess. isInvoke marks a pending request, so login reports at most once per
 * openLoginActivity call, whether it is called from here or from outside. getSuccessCallBack
 * builds the user data that is returned.
 */
package com.alvotra.common.utils.js.action;

import android.app.Activity;
import android.content.Intent;

import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseLoginAction;

public class LoginAction extends BaseLoginAction {

    private boolean isInvoke;

    @Override
    public void openLoginActivity(Activity activity) {
        isInvoke = true;
        if (UserInfoController.get().isUserLogin()) {
            // When a user is already logged in, success is reported at once instead of opening the
            // login page.
            ToastUtil.show("已登录，请重试");
            login(true);
        } else {
            // 打开登录页
            activity.startActivity(new Intent(activity, NewLoginActivity.class));
        }
    }

    public void login(boolean succ) {
        // Ignores calls with no pending request and clears the flag before reporting, so repeated
        // calls do not report twice.
        if (isInvoke) {
            isInvoke = false;
            onSuccess(succ);
        }
    }

    @Override
    public JSONObject getSuccessCallBack() {
        JSONObject json = new JSONObject();
        try {
            DataUserMe user = UserInfoController.get().getUser();
            // With no user, each field is an empty string.
            json.put("token", user != null ? UserInfoController.get().getToken() : "");
            json.put("phone", user != null ? user.getHp() : "");
            json.put("user_id", user != null ? user.getId() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
