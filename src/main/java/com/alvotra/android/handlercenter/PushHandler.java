package com.alvotra.android.handlercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvotra.android.net.json.PushData;
import com.alvotra.android.util.L;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.RxBus;

import java.io.Serializable;

/**
 * Handles push messages: a received payload is passed on to the open screens, a tapped
 * notification is routed like a server message.
 */
public class PushHandler extends BaseHandler {

    private static final String TAG = "PushHandler";
    public static final String EXTRA_PUSH_DATA = "extra_push_data";
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String ACTION_NOTIFICATION = "com.alvotra.android.ACTION_NOTIFICATION";
    /** RxBus code the car lists listen on. */
    public static final int EVENT_CODE_PUSH_DATA = 10000026;

    public PushHandler(Context context) {
        super(context);
    }

    /** Broadcasts the payload to the older lists and posts it on RxBus for the newer ones. */
    public void handlerPushReceived(Bundle bundle) {
        // Without a bundle or a context nothing is sent.
        if (bundle == null || mContext == null) {
            return;
        }
        Serializable data = bundle.getSerializable(EXTRA_PUSH_DATA);
        // A bundle with no PushData under EXTRA_PUSH_DATA is dropped, including one where the
        // entry is null.
        if (!(data instanceof PushData)) {
            return;
        }
        L.d(TAG, "push received: " + ((PushData) data).getType());
        Intent intent = new Intent(ACTION_NOTIFICATION);
        // Limits the broadcast to this app's own receivers.
        intent.setPackage(mContext.getPackageName());
        // The whole bundle is forwarded, so receivers read the same extra keys as this method.
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
        // The same PushData also goes out on RxBus, so listeners on either path get it.
        RxBus.getInstance().send(EVENT_CODE_PUSH_DATA, data);
    }

    /** Routes a tapped notification: a PPMessage extra, or its json payload. */
    public void handlerClickPush(Bundle extras) {
        if (extras == null) {
            return;
        }
        MessageHandler.PPMessage message = null;
        Parcelable parcelable = extras.getParcelable(EXTRA_MESSAGE);
        // A parcelled PPMessage takes precedence; the json payload is read only when there is
        // none.
        if (parcelable instanceof MessageHandler.PPMessage) {
            message = (MessageHandler.PPMessage) parcelable;
        } else {
            String payload = extras.getString(EXTRA_PAYLOAD);
            if (!TextUtils.isEmpty(payload)) {
                try {
                    // Malformed json is logged and leaves message null, so the tap opens nothing.
                    message = GsonUtil.get().provideGson().fromJson(payload, MessageHandler.PPMessage.class);
                } catch (Exception e) {
                    L.e(TAG, "bad push payload: " + payload);
                }
            }
        }
        if (message != null) {
            // Each tap gets a fresh MessageHandler on this handler's context.
            new MessageHandler(mContext).handlerMessage(message);
        }
    }
}
