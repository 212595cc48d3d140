/*
 * Receives callbacks from the push SDK's intent service. Pass-through messages are decoded as
 * UTF-8 JSON into PushData and filtered by the user id they carry. Those that pass are handed to
 * PushHandler on the main thread inside a Bundle. When the SDK reports a client id and none is
 * stored yet, the id is saved on the application and the device is bound through UserApi; the
 * other callbacks only log.
 */
package com.alvotra.android.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.handlercenter.PushHandler;
import com.alvotra.android.net.api.UserApi;
import com.alvotra.android.net.json.DataUserMe;
import com.alvotra.android.net.json.PushData;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 推送service
 */
public class PPPushReceiveService extends GTIntentService {
    private static final String TAG = "GTIntentService";
    public static final String ACTION_NOTIFICATION = "com.alvotra.android.ACTION_NOTIFICATION";
    private Handler mUiHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper, so the posted PushHandler work runs on the UI thread whatever
        // thread the SDK callback uses.
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        L.i(TAG, "onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        try {
            String message = new String(gtTransmitMessage.getPayload(), "UTF-8");
            L.i(TAG, "onReceiveMessageData -> message = " + message);
            // A decoding or parse failure falls into the catch below, and the message is dropped.
            final PushData pushData = AlvoTraApplication.getContext().provideGson().fromJson(message, new TypeToken<PushData>() {}.getType());
            if (pushData == null) {
                return;
            }
            if (!checkPushLegality(pushData.getUid())) { // 此时为非法消息不处理
                return;
            }
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("extra_push_data",pushData);
                    new PushHandler(context).handlerPushReceived(bundle);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        L.i(TAG, "onReceiveClientId -> clientid = " + clientid);
        // Only the first client id is stored and bound; a later id is ignored while one is already
        // saved.
        if (Utils.isEmpty(AlvoTraApplication.getContext().getGetuiClinetId())) {
            AlvoTraApplication.getContext().setGetuiClinetId(clientid);
            UserApi api = new UserApi();
            api.bindPushDevice();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        L.i(TAG, "onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        L.i(TAG, "onReceiveCommandResult -> command action = " + gtCmdMessage.getAction());
    }

    /**
     * A message with no uid is accepted for anyone; with a uid it needs a logged-in user whose id
     * matches. For example, uid "42" passes for current user "42" and fails for "7", and a
     * logged-in state with no current user object also fails at the final check.
     */
    private boolean checkPushLegality(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return true;
        }
        if (!AlvoTraApplication.getContext().isUserLogin()) {
            L.i(TAG, "用户为空不处理消息，uid=" + uid);
            return false;
        }
        DataUserMe user = AlvoTraApplication.getContext().getCurrentUser();
        if (user != null) {
            if (!uid.equals(user.getId())) {
                L.i(TAG, "用户不为空，push传送的uid=" + uid + "   系统中的uid=" + user.getId() + "不相等不处理");
                return false;
            }
        }
        return (user != null);
    }
}
