/*
 * Rong IM push receiver that suppresses Rong's notifications while Getui push is turned off, opens
 * a private-chat deep link in AlvoTraActivity when a notification is tapped, and asks the HMS
 * agent to resolve certain Huawei push error states.
 */
package com.alvotra.android.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.common.utils.ContextUtil;
import com.igexin.sdk.PushManager;

import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.hms.HMSAgent;

public class PPIMPushReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage pushNotificationMessage) {
        // Returning true marks the message as handled by the app, so Rong shows nothing; false
        // leaves the default display to Rong.
        if(!PushManager.getInstance().isPushTurnedOn(ContextUtil.getApplicationContext())) {//getui push is turned off
            return true;
        }
        return false;
    }


    @Override
    public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage pushNotificationMessage) {
        Intent intent = new Intent(context, AlvoTraActivity.class);
        // The receiver's Context is not an Activity, so a new task is needed to start one from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The link carries the sender id as target, the sender name as title and the lowercased
        // name of the PRIVATE conversation type.
        intent.setData(Uri.parse("alvotra://links.carshare.example/message/im_detail?extra_im_target_id=" + pushNotificationMessage.getSenderId() + "&extra_title=" + pushNotificationMessage.getSenderName() + "&extra_im_conversation_type=" + Conversation.ConversationType.PRIVATE.getName().toLowerCase()));
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType type, String action, long resultCode) {

        // The superclass runs first, so its handling of the state is kept before the error
        // recovery below.
        super.onThirdPartyPushState(type, action, resultCode);

        //华为推送状态是1、2、6时尝试解决错误
        if (type == PushType.HUAWEI && (resultCode == 1L || resultCode == 2L || resultCode == 6L)) {

            try {
                // Any exception from the recovery attempt is ignored.
                HMSAgent.resolveError(resultCode);
            } catch (Exception e) {
            }
        }
    }

}
