/*
 * Runs the login flows for one activity and reports the outcome to an OnLoginCallback. Password
 * login goes through OAuthApi.token and AuthTokenCallback; verification-code login goes through
 * UserApi.signinWithGrant and CodeLoginCallback. Both paths store the access token and its expiry,
 * then call userGlobal, whose callback stores the user profile before loginSuccess runs the
 * post-login steps. Every failure along the way ends in failed, which dismisses the shared
 * progress dialog and passes a message to the callback. Static helpers open the login or register
 * screens, and gotoApplyRenter chooses a driver screen from the category the server returns.
 */
package com.alvotra.android.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.DriverLicenseInfoAddedActivity;
import com.alvotra.android.activity.NewDriverInfoActivity;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.RegisterActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.activity.entity.AutoGotoEntity;
import com.alvotra.android.message.PPIMContext;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.DriverApi;
import com.alvotra.android.net.api.OAuthApi;
import com.alvotra.android.net.api.UserApi;
import com.alvotra.android.net.json.AuthFailed;
import com.alvotra.android.net.json.DataDriverCategory;
import com.alvotra.android.net.json.DataUserMe;
import com.alvotra.android.net.json.DataVerifyCodeLogin;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ProgressUtils;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class LoginManager {
    public static final String ACTION_SUBMIT_CERTIFICATION_SUCC = "com.alvotra.android.ACTION_SUBMIT_CERTIFICATION_SUCC";
    /**
     * Progress dialog work is posted to this handler; when it is null, progress messages are never
     * shown.
     */
    private Handler mHandler = null;
    private BasePPActivity mContext = null;
    private Gson mGson = null;
    /**
     * One dialog is reused for every step of a flow, so a later message replaces the text instead
     * of opening a second dialog.
     */
    private ProgressDialog mProgressDialog = null;
    private OnLoginCallback mOnLoginCallback = null;

    public LoginManager(BasePPActivity context, Handler handler) {
        mHandler = handler;
        mContext = context;
        mGson = AlvoTraApplication.getContext().provideGson();
    }

    /**
     * A null or empty msg dismisses the dialog; any other text shows it. The work is posted to
     * mHandler so the dialog is touched only on that handler's thread. A dialog that is already
     * showing just gets its text changed, as when the logging-in text gives way to the loading
     * text once userGlobal follows a token login.
     */
    public void showProgress(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
            return;
        }
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.setMessage(msg);
                } else {
                    mProgressDialog = ProgressUtils.showProgressDialog(mContext, msg, false);
                }
            }
        });
    }

    /**
     * Progress is shown only when an activity is attached, because the dialog needs one; the
     * request is sent either way.
     */
    public void login(final String phone, final String pwd) {
        if (mContext != null) {
            showProgress(getString(R.string.new_login_msg_logining));
        }
        new OAuthApi().token(phone, pwd, new AuthTokenCallback());
    }

    public void loginWithVerifyCode(final String phone, final String code, final String grantType) {
        if (mContext != null) {
            showProgress(getString(R.string.new_login_msg_logining));
        }
        new UserApi().signinWithGrant(phone, code, grantType, new CodeLoginCallback());
    }

    /**
     * The no-argument form shows the loading progress, and both token callbacks use it right after
     * they store the token.
     */
    public void userGlobal() {
        userGlobal(true);
    }

    public void userGlobal(boolean isShowProgress) {
        if (isShowProgress && mContext != null) {
            showProgress(getString(R.string.new_login_msg_loading));
        }
        new UserApi().me(new UserGlobalCallback());
    }

    private void loginFailed(String errorMsg) {
        failed(errorMsg, getString(R.string.new_login_msg_error_login));
    }

    private void syncFailed(String errorMsg) {
        failed(errorMsg, getString(R.string.new_login_msg_error_sync));
    }

    /**
     * The dialog is dismissed first so it is never left open after a failure. An empty server
     * message falls back to defaultMsg, so syncFailed(null) reports the sync error string.
     */
    private void failed(String errorMsg, String defaultMsg) {
        showProgress(null);
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = defaultMsg;
        }
        if (mOnLoginCallback != null) {
            mOnLoginCallback.onLoginFailed(errorMsg);
        }
    }

    /**
     * Runs after the user object has been stored, because it reads the phone number from
     * getCurrentUser(). The broadcasts tell native and RN screens that the login state changed.
     */
    protected void loginSuccess() {
        GetuiPushFactory.getInstance().bindPush();
        PreferenceManager.setLastLoginPhoneNumber(AlvoTraApplication.getContext().getCurrentUser().getHp());
        AlvoTraApplication.getContext().bindUid2Umeng();
        MessageManager.getInstance().requestUnreadMessage();
        AlvoTraApplication.getContext().sendBroadcast(new Intent("com.alvotra.android.LOGING_STATUS_CHANGE"));
        AlvoTraApplication.getContext().sendBroadcast(new Intent("RN_LOGIN_ACTION"));
        showProgress(null);
        //连接IM
        PPIMContext.getInstance().connect(null);
        if (mOnLoginCallback != null) {
            mOnLoginCallback.onLoginSuccess();
        }
    }

    public static void gotoLogin(Context context, AutoGotoEntity gotoEntity) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putExtra("goto", gotoEntity);
        context.startActivity(intent);
    }

    public static void gotoRegist(Context context, AutoGotoEntity gotoEntity) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("extra_from_page_to_login", 1);
        intent.putExtra("goto", gotoEntity);
        context.startActivity(intent);
    }

    /**
     * A saved phone number, written by loginSuccess, means this device has logged in before, so
     * the login screen opens; without one, registration opens.
     */
    public static void gotoLoginOrRegist(Context context, AutoGotoEntity gotoEntity) {
        if (context == null) {
            return;
        }
        String phone = PreferenceManager.getLastLoginPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            gotoRegist(context, gotoEntity);
        } else {
            gotoLogin(context, gotoEntity);
        }
    }

    /**
     * Returns silently when no user is logged in. The server's driver category decides which
     * screen follows, and progress is shown only when an activity is passed.
     */
    public void gotoApplyRenter(Activity context, AutoGotoEntity gotoEntity, int flag, int requestCode) {
        if (!AlvoTraApplication.getContext().isUserLogin()) {
            return;
        }
        if (context != null) {
            showProgress(ResourceUtil.getString(R.string.new_login_msg_loading));
        }
        DriverApi driverApi = new DriverApi();
        driverApi.category(new DriverCategoryCallback(context, gotoEntity, flag, requestCode));
    }

    /**
     * Category 1 opens DriverLicenseInfoAddedActivity with the extra index 2; any other value
     * opens NewDriverInfoActivity. A flag or requestCode of 0 or less is ignored, so the
     * two-argument overload, which passes 0 and 0, starts the screen with no flags and expects no
     * result.
     */
    private void getDriverCategorySuccess(Activity context, int category, AutoGotoEntity gotoEntity, int flag, int requestCode) {
        showProgress(null);
        Intent intent = null;
        if (category == 1) {
            intent = new Intent(context, DriverLicenseInfoAddedActivity.class);
            intent.putExtra("index", 2);
        } else {
            intent = new Intent(context, NewDriverInfoActivity.class);
        }
        if (gotoEntity != null) {
            intent.putExtra("goto", gotoEntity);
        }
        if (flag > 0) {
            intent.setFlags(flag);
        }
        if (requestCode > 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The alert appears only when the context is a BasePPActivity; for any other context the
     * failure is just logged and the dialog dismissed.
     */
    private void getDriverCategoryFailed(Activity context, String errMsg) {
        L.e(">>>get driver cateory failed");
        showProgress(null);
        if (context instanceof BasePPActivity) {
            BasePPActivity activity = (BasePPActivity) context;
            activity.showDefaultAlertDialog(errMsg);
        }
    }

    //申请加入
    public void gotoApplyRenter(Activity context, AutoGotoEntity gotoEntity) {
        gotoApplyRenter(context, gotoEntity, 0, 0);
    }

    private String getString(int resId) {
        return ResourceUtil.getString(resId);
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    public void setOnLoginCallback(OnLoginCallback onLoginCallback) {
        mOnLoginCallback = onLoginCallback;
    }

    public interface OnLoginCallback {
        void onLoginSuccess();

        void onLoginFailed(String msg);
    }

    /**
     * Carries the arguments of gotoApplyRenter across the asynchronous request, so the response
     * handler can open the right screen.
     */
    class DriverCategoryCallback extends ApiRequestImpl<DataDriverCategory> {
        private final Activity context;
        private final AutoGotoEntity entity;
        private final int flag;
        private final int requestCode;

        private DriverCategoryCallback(Activity context, AutoGotoEntity gotoEntity, int flag, int requestCode) {
            this.context = context;
            this.entity = gotoEntity;
            this.flag = flag;
            this.requestCode = requestCode;
        }

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataDriverCategory>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataDriverCategory> response) {
            getDriverCategorySuccess(context, response.getData().getCategory(), entity, flag, requestCode);
        }

        @Override
        public void onFailed(int code, String error) {
            // An empty server error is replaced by a generic error string before the alert is
            // shown.
            String err = error;
            if (Utils.isEmpty(error)) {
                err = ResourceUtil.getString(R.string.browse_car_get_cars_error);
            }
            getDriverCategoryFailed(mContext, err);
        }
    }

    class CodeLoginCallback extends ApiRequestImpl<DataVerifyCodeLogin> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataVerifyCodeLogin>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataVerifyCodeLogin> response) {
            DataVerifyCodeLogin authAlvoTraCodeLogin = response.getData();
            // The token is stored before userGlobal requests the profile.
            UserInfoController.get().setToken(authAlvoTraCodeLogin.getAccessToken());
            // expiresIn is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
            // so 7200 becomes now plus 7,200,000 ms before DateUtil.toTime converts it.
            UserInfoController.get().setTokenExpiry(DateUtil.toTime(System.currentTimeMillis() + authAlvoTraCodeLogin.getExpiresIn() * 1000L));
            userGlobal();
        }


        @Override
        public void onFailed(int code, String error) {
            loginFailed(error);
        }
    }


    class UserGlobalCallback extends ApiRequestImpl<DataUserMe> {
        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataUserMe>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataUserMe> response) {
            AlvoTraApplication.getContext().setUser(response.getData());
            // Records when the profile was last synced.
            PreferenceManager.setLastSyncUserTime(System.currentTimeMillis());
            L.i("onFailed", "onSuccess  " + hashCode());
            loginSuccess();
        }

        @Override
        public void onFailed(int code, String error) {
            L.i("onFailed", "onFailed  " + hashCode());
            syncFailed(error);
        }

        @Override
        public void onComplete(int status) {
            // Only status 1 records the sync time here; any other status leaves the earlier time
            // in place.
            if (status == 1) {
                PreferenceManager.setLastSyncUserTime(System.currentTimeMillis());
            }
        }

    }

    /**
     * Receives the raw response text instead of a typed response, so the empty check, the parsing
     * and the error mapping are all done here with mGson.
     */
    class AuthTokenCallback implements ApiRequestCallback {
        @Override
        public void onComplete(String response) {
            if (Utils.isEmpty(response)) {
                loginFailed(ResourceUtil.getString(R.string.new_login_msg_response_empty));
                return;
            }
            // The black-user check comes after the empty check and before parsing, so a body
            // carrying the marker never reaches token storage.
            if (checkBlackUser(response)) {
                loginFailed(getString(R.string.new_login_msg_is_black_user));
                return;
            }

            DataVerifyCodeLogin authAlvoTra = null;
            try {
                authAlvoTra = mGson.fromJson(response, new TypeToken<DataVerifyCodeLogin>() {
                }.getType());
                // If parsing yields null, getAccessToken throws, and the catch below turns that,
                // like any other exception in this block, into the JSON error message.
                UserInfoController.get().setToken(authAlvoTra.getAccessToken());
                UserInfoController.get().setTokenExpiry(DateUtil.toTime(System.currentTimeMillis() + authAlvoTra.getExpiresIn() * 1000L));

                userGlobal();
            } catch (Exception e) {
                e.printStackTrace();
                L.d("JsonWapper:" + e.getMessage());
                loginFailed(ResourceUtil.getString(R.string.new_login_msg_error_json));
            }
        }

        private boolean checkBlackUser(String response) {
            boolean blackUser = false;
            // This is a plain substring test on the whole body, so any response containing
            // is_black_user, whether as a key or a value, counts.
            if (!TextUtils.isEmpty(response) && response.contains("is_black_user")) {
                return true;
            }
            return blackUser;
        }

        @Override
        public void onRequestParameters(String url, Map<String, String> params, int timestamp) {
        }

        @Override
        public void onFailed(int code, VolleyError volleyError) {
            // The token is cleared first, so a failed attempt leaves no earlier token in place.
            UserInfoController.get().setToken("");
            String response = "";
            if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                // The error body bytes are decoded with the platform default charset.
                response = new String(volleyError.networkResponse.data);
            }
            L.d("onUploadError:" + response);
            if (Utils.isEmpty(response)) {
                loginFailed(ResourceUtil.getString(R.string.new_login_msg_response_empty));
                return;
            }
            try {
                AuthFailed failed = mGson.fromJson(response, new TypeToken<AuthFailed>() {
                }.getType());
                String errorMsg = "";
                String errError = failed.getError();
                String errErrorDescription = failed.getErrorDescription();
                // The error code is matched ignoring case, and then the description is checked for
                // known phrases. For example, invalid_grant with "Invalid username and password
                // combination" maps to invalid_grant1. In the three branches that read the
                // description, a null description makes contains throw, and the catch reports the
                // JSON error.
                if ("invalid_grant".equalsIgnoreCase(errError)) {
                    if (errErrorDescription.contains("Invalid username and password combination")) {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_grant1);
                    } else if (errErrorDescription.contains("Unable to retrieve user information")) {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_grant3);
                    } else {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_grant2);
                    }
                } else if ("invalid_request".equalsIgnoreCase(errError)) {
                    if (errErrorDescription.contains("not specified in the request")) {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_request1);
                    } else if (errErrorDescription.contains("'Missing parameters")) {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_request2);
                    } else {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_request3);
                    }
                } else if ("invalid_scope".equalsIgnoreCase(errError)) {
                    if (errErrorDescription.contains("An unsupported scope was requested")) {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_scope1);
                    } else {
                        errorMsg = ResourceUtil.getString(R.string.new_login_msg_invalid_scope2);
                    }
                } else if ("unsupported_grant_type".equalsIgnoreCase(errError)) {
                    errorMsg = ResourceUtil.getString(R.string.new_login_msg_unsupported_grant_type);
                } else if ("freq_error".equalsIgnoreCase(errError)) {
                    errorMsg = ResourceUtil.getString(R.string.new_login_msg_freq_error);
                } else if ("is_black_user".equalsIgnoreCase(errError)) {
                    errorMsg = ResourceUtil.getString(R.string.new_login_msg_is_black_user);
                } else {
                    // An unrecognised code is inserted into the format string; for example,
                    // server_error appears inside the new_login_msg_error_code text.
                    errorMsg = ResourceUtil.getString(R.string.new_login_msg_error_code, errError);
                }
                loginFailed(errorMsg);
            } catch (Exception e) {
                // Covers bodies that are not valid AuthFailed JSON, a null parse result, and null
                // descriptions in the branches above.
                loginFailed(ResourceUtil.getString(R.string.new_login_msg_error_json));
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onNoNetWork() {

        }

        @Override
        public void onRequestCacheResponse(String cacheResponse) {

        }

        @Override
        public void onRequestTime(String url, long requestDuration, long totalDuration, long networkUsedTime) {

        }
    }
}
