/*
 * Runs a Weibo single-sign-on authorization as soon as it is created and sends the resulting
 * tokens to the server. onCreate starts the SsoHandler, and onActivityResult hands the returned
 * result back to it. The SDK then calls AuthListener, and every one of its outcomes shows a toast
 * and finishes the activity. A valid token triggers a syncWeibo request, with a progress dialog
 * that stays up until the server answers.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboEntryActivity extends BaseActivity {

    /**
     * Created in onCreate and kept so that onActivityResult can pass the authorization result back
     * to the same handler.
     */
    private SsoHandler mSsoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.carapp.example", "all");
        mSsoHandler = new SsoHandler(this, authInfo);
        mSsoHandler.authorize(new AuthListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null) {
            // Without this forwarding, the result coming back from the authorizing screen never
            // reaches AuthListener.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle bundle) {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
            if (accessToken.isSessionValid()) {
                showProgressDialog("认证中...");
                // Uploads the uid, access token, refresh token and expiry time, the last converted
                // to a string. RXLifeCycleUtil ties the request to this activity, and both
                // callbacks close the dialog before finishing.
                RXLifeCycleUtil.request(MineRequest.getInstance().syncWeibo(accessToken.getUid(),
                        accessToken.getToken(), accessToken.getRefreshToken(), String.valueOf(accessToken.getExpiresTime())), WeiboEntryActivity.this,
                        new RXLifeCycleUtil.RequestCallback3<Data>() {
                            @Override
                            public void onSuccess(Data data) {
                                hideProgressDialog();
                                ToastUtil.show("授权成功");
                                finish();
                            }

                            @Override
                            public void onFail(int code, String message) {
                                hideProgressDialog();
                                ToastUtil.show(TextUtils.isEmpty(message) ? "授权失败" : message);
                                finish();
                            }
                        });
            } else {
                // An invalid session may still carry a "code" value, which is appended to the
                // failure toast when present.
                String code = bundle.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                ToastUtil.show(message);
                finish();
            }
        }

        @Override
        public void onCancel() {
            ToastUtil.show("取消授权");
            finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtil.show("授权失败:" + e.getMessage());
            finish();
        }
    }
}
