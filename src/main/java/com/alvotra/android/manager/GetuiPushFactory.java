/*
 * Keeps one lazily created singleton, guarded by a synchronized getter, that starts the push SDK
 * and ties the current user's id to it as an alias. bindPush initializes PushManager with the two
 * service classes, then binds the id of the user from UserInfoController and stores it in mAlias.
 * unBindPush releases that stored alias, so it depends on an earlier bindPush having found a user.
 */
package com.alvotra.android.manager;

import android.content.Context;

import com.alvotra.android.service.MainPushService;
import com.alvotra.android.service.PushReceiveService;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.ContextUtil;
import com.igexin.sdk.PushManager;

public class GetuiPushFactory {

    private static GetuiPushFactory mInstance = null;

    private String mAlias = "";

    private GetuiPushFactory() {

    }

    public static synchronized GetuiPushFactory getInstance() {
        if (mInstance == null) {
            mInstance = new GetuiPushFactory();
        }
        return mInstance;
    }

    public void unBindPush() {
        // The bound alias is unbound first and cleared after.
        PushManager.getInstance().unBindAlias(ContextUtil.getApplicationContext(), mAlias, true);
        mAlias = "";
    }

    public void bindPush() {
        Context mContext = ContextUtil.getApplicationContext();
        // Without an application context nothing is initialized, and mAlias keeps its previous
        // value.
        if(mContext == null){
            return;
        }

        PushManager.getInstance().initialize(mContext, MainPushService.class);
        PushManager.getInstance().registerPushIntentService(mContext, PushReceiveService.class);
        DataUserMe user = UserInfoController.get().getUser();
        if(user != null) {
            mAlias = user.getId();
            PushManager.getInstance().bindAlias(mContext, mAlias);
        }
    }
}
