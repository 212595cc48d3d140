/*
 * Hands the login request to a subclass that opens a login screen, then relays the outcome to the
 * page. asyncExecute stores the response callback and calls openLoginActivity. When login
 * finishes, the subclass calls onSuccess, which sends either the success or the error object
 * through that stored callback. Any params are accepted.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 跳转登录页面登录请求
 */
public abstract class BaseLoginAction extends AsyncBaseJsAction {

    /**
     * 打开登录页面
     * @param activity
     */
    public abstract void openLoginActivity(Activity activity);

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "login";
    }

    /**
     * Set by asyncExecute and replaced on each call, so onSuccess answers the most recent login
     * request.
     */
    private WVJBWebViewClient.WVJBResponseCallback callback;

    @Override
    public void asyncExecute(final Activity activity,final WVJBWebViewClient.WVJBResponseCallback callback) {
        if (activity == null) {
            Log.d("LoginAction", "activity is null");
            return;
        }

        this.callback = callback;
        openLoginActivity(activity);
    }

    /**
     * 登录成功回调
     * @param isSuccess 登录结果是否成功
     */
    public void onSuccess(boolean isSuccess) {
        // A call to onSuccess before asyncExecute has stored a callback is only logged.
        if (callback == null) {
            Log.d("LoginAction", "callback is null");
            return;
        }
        if (isSuccess) {
            JSONObject successObject = getSuccessCallBack();
            this.callback.callback(successObject);
        } else {
            JSONObject failureObject = getErrorCallBack();
            this.callback.callback(failureObject);
        }
    }

    /**
     * 获取成功回调参数
     * @return
     */
    public JSONObject getSuccessCallBack() {
        // Builds the object sent on success with one user_id entry; subclasses can override this
        // to change the payload.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", "123");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获取失败回调参数
     * @return
     */
    public JSONObject getErrorCallBack() {
        JSONObject object = new JSONObject();
        try {
            object.put("error", "error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


}
