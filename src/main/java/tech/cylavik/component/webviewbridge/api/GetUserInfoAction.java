/*
 * Answers getUserInfo with the fields of a UserInfo given to the constructor; the no-argument
 * constructor leaves it null, which gives an empty object.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getUserInfo请求: 获取用户信息
 * <p>
 */
public class GetUserInfoAction extends BaseJsAction {

    /**
     * Plain field holder; all fields start null.
     */
    public class UserInfo implements Serializable {
        public String userId;
        public String phone;
        public String userName;
        public String email;
        public String token;
    }

    private UserInfo mUserInfo;

    public GetUserInfoAction(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    @Override
    public String getActionName() {
        return "getUserInfo";
    }

    public GetUserInfoAction() {
    }

    @Override
    public Object execute(Activity activity) {

        JSONObject object = new JSONObject();
        if (mUserInfo != null) {
            try {
                // Keys differ from field names: userName goes out as username and userId as
                // user_id; put drops any key whose value is null.
                object.put("username", mUserInfo.userName);
                object.put("phone", mUserInfo.phone);
                object.put("user_id", mUserInfo.userId);
                object.put("email", mUserInfo.email);
                object.put("token", mUserInfo.token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return object;
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }
}
