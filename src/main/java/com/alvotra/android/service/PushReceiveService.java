/*
 * Getui intent service that receives client ids, pass-through data and status callbacks. A changed
 * client id is stored in UserInfoController and triggers a device bind request on the IO scheduler
 * whose result is ignored. Pass-through payloads are decoded as UTF-8 JSON into PushData and
 * handed to PushHandler on the main thread through a Handler made in onCreate, so onCreate must
 * have run before data arrives. Notification, online-state and command callbacks only log.
 */
package com.alvotra.android.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alvotra.android.handlercenter.PushHandler;
import com.alvotra.android.receiver.PushData;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.GsonUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("unused")
public class PushReceiveService extends GTIntentService {
    private static final String TAG = "GTPushService";
    /**
     * Each service instance gets its Gson once from GsonUtil and reuses it for every payload.
     */
    private Gson mGson = GsonUtil.get().provideGson();
    private Handler mUiHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper so PushHandler runs on the UI thread whatever thread delivers
        // the Getui callback.
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The process id is ignored.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Log.d(TAG, "onReceiveClientId: " + s);
        // TextUtils.equals treats two nulls as equal, so only an id that differs from the stored
        // one is saved and bound; a repeated id sends no request.
        if (!TextUtils.equals(s, UserInfoController.get().getGeTuiClientId())) {
            UserInfoController.get().setGeTuiClientId(s);
            // 绑定设备id
            CommonRequest.getInstance().bindPushDevice()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new RequestUtil.IgnoreObserver());
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        try {
            String payload = new String(gtTransmitMessage.getPayload(), StandardCharsets.UTF_8);
            Log.d(TAG, "onReceiveMessageData: " + payload);
            // 将消息透传给app
            PushData data = mGson.fromJson(payload, PushData.class);
            if (data == null) {
                return;
            }
            // PushHandler gets the parsed data in a Bundle under the key extra_push_data, with the
            // callback's Context.
            mUiHandler.post(() -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_push_data", data);
                new PushHandler(context).handlerPushReceived(bundle);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState: " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.d(TAG, "onReceiveCommandResult: " + gtCmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d(TAG, "onNotificationMessageArrived: " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d(TAG, "onNotificationMessageClicked: " + gtNotificationMessage.getContent());
    }

}
