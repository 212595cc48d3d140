/*
 * Tracks the signed-in user, the auth token and its expiry, the current role and a remembered
 * phone number in the private "user_info" preference file. A login counts only while a non-empty
 * token, an expiry later than now and user JSON are all stored. getUser loads that once into
 * memory, and later calls reuse the cached object. syncUserInfo refreshes the user from the server
 * through setUser one request at a time, and clearAndLogout blanks the user, token and expiry.
 */
package com.alvotra.common.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.XcryptUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UserInfoController {
    private static final String FILE_NAME = "user_info";
    private static final String KEY_USER_INFO = "KEY_USER_INFO";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_TOKEN_EXPIRY = "key_token_expiry";
    private static final String KEY_ROLE_IDENTITY = "key_role_identity";
    private static final String KEY_REMEMBERED_USER_PHONE = "KEY_REMEMBERED_USER_PHONE";
    /**
     * volatile together with the double check in get() lets threads share one instance without
     * locking once it exists.
     */
    private static volatile UserInfoController holder = null;
    private Gson mGson;
    private DataUserMe mUser;
    private SharedPreferences sp;
    /**
     * Held only in memory, starting empty; it is not written to preferences.
     */
    private String mGeTuiClientId = "";
    private Disposable mSyncDisposable;
    /**
     * One editor is shared by every writer, and each put is followed by apply, so writes do not
     * wait for the disk.
     */
    private SharedPreferences.Editor editor;

    private UserInfoController() {
        mGson = GsonUtil.get().provideGson();
        sp = ContextUtil.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static UserInfoController get() {
        if (holder == null) {
            synchronized (UserInfoController.class) {
                if (holder == null)
                    holder = new UserInfoController();
            }
        }
        return holder;
    }

    public void rememberUserPhone(String userPhone) {
        editor.putString(KEY_REMEMBERED_USER_PHONE, userPhone).apply();
    }

    public String getRememberedUserPhone() {
        return sp.getString(KEY_REMEMBERED_USER_PHONE, "");
    }

    public void setGeTuiClientId(String clientId) {
        mGeTuiClientId = clientId;
    }

    public String getGeTuiClientId() {
        return mGeTuiClientId;
    }

    /**
     * @param role 用户的当前角色
     */
    public void setCurrentRole(int role) {
        // Writes only when the role changes; 0 is returned when no role was stored.
        int currentRole = getCurrentRole();
        if (currentRole != role) {
            editor.putInt(KEY_ROLE_IDENTITY, role).apply();
        }
    }

    public int getCurrentRole() {
        return sp.getInt(KEY_ROLE_IDENTITY, 0);
    }

    /**
     * 获取用户身份的口令
     */
    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        editor.putString(KEY_TOKEN, token).apply();
    }

    public void setTokenExpiry(String token) {
        editor.putString(KEY_TOKEN_EXPIRY, token).apply();
    }

    private DataUserMe getUserFromPreference() {
        if (TextUtils.isEmpty(sp.getString(KEY_TOKEN, ""))) return null;
        // The stored expiry is parsed by DateUtil.toTime and compared with the current time. An
        // expiry at or before now means no user, even if user JSON is present.
        if (DateUtil.toTime(sp.getString(KEY_TOKEN_EXPIRY, ""),
                null).getTime() > System.currentTimeMillis()) {
            String userJson = sp.getString(KEY_USER_INFO, "");
            if (!TextUtils.isEmpty(userJson))
                return mGson.fromJson(userJson, DataUserMe.class);
        }
        return null;
    }

    public boolean isUserLogin() {
        return getUser() != null;
    }

    public DataUserMe getUser() {
        // Once cached, the user is returned without rechecking the token or expiry; only setUser
        // and clearAndLogout change it.
        if (mUser == null)
            mUser = getUserFromPreference();
        return mUser;
    }

    public void setUser(DataUserMe user) {
        mUser = user;
        String userJson = mGson.toJson(mUser);
        editor.putString(KEY_USER_INFO, userJson).apply();
    }

    /**
     * Role and remembered phone are kept, so they are still there after the next login.
     */
    public void clearAndLogout() {
        mUser = null;
        editor.putString(KEY_USER_INFO, "").apply();
        editor.putString(KEY_TOKEN, "").apply();
        editor.putString(KEY_TOKEN_EXPIRY, "").apply();
    }

    public String getOriginUserID() {
        DataUserMe userMe = getUser();
        if (userMe != null) {
            // Decodes the stored user id with XcryptUtil; "none" stands for no logged-in user.
            return String.valueOf(XcryptUtil.decode(userMe.getId()));
        } else {
            return "none";
        }
    }

    public void syncUserInfo(UserInfoChangeCallback requestCallback) {
        syncUserInfo(null, requestCallback);
    }

    public void syncUserInfo(RXLifeCycleUtil.RXLifeCycleInterface rxlci, final UserInfoChangeCallback requestCallback) {
        // Returns without calling the callback when not logged in or when an earlier sync is still
        // in flight.
        if (!get().isUserLogin()) {
            return;
        }
        if (mSyncDisposable != null && !mSyncDisposable.isDisposed()) {
            return;
        }
        Observable<DataUserMe> observable = RequestUtil.request(
                CommonRequest.getInstance().userInfo());
        if (rxlci != null) {
            // When a lifecycle is given, the request ends along with that lifecycle.
            observable = observable.compose(rxlci.bindUntil());
        }
        observable
                .subscribe(new RequestUtil.CommonObserver<DataUserMe>() {
                    @Override
                    public void success(DataUserMe dataUser) {
                        UserInfoController.get().setUser(dataUser);
                        if (requestCallback != null) {
                            requestCallback.success(dataUser);
                        }
                        // Disposing and clearing mSyncDisposable here, and clearing it on error,
                        // lets the next call start a new sync.
                        mSyncDisposable.dispose();
                        mSyncDisposable = null;
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        if (requestCallback != null) {
                            requestCallback.error(e.getMessage());
                        }
                        mSyncDisposable = null;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before success or error, so mSyncDisposable marks a request in
                        // flight for the guard above.
                        mSyncDisposable = d;
                    }
                });
    }

    public interface UserInfoChangeCallback {
        void success(DataUserMe dataUser);

        void error(String error);
    }
}
