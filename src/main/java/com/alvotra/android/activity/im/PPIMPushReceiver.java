package com.alvotra.android.activity.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alvotra.android.activity.AlvoTraActivity;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.hms.HMSAgent;

/**
 * 消息监听器，用于监听远程推送过来的消息。
 */
public class PPIMPushReceiver extends PushMessageReceiver {
    public PPIMPushReceiver() {
    }

    /**
     * 第三方 push 消息，在通知栏上显示回调
     *
     * @param context 上下文
     * @param message PushNotificationMessage
     * @return 如果返回值为 false, 会弹出默认通知；如果返回值为 true, 则不会弹出默认通知,开发者可以根据 message 自定义通知
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        // Returning false keeps the SDK's default notification for every push type; no custom
        // notification is built here.
        return false;
    }

    /**
     * 第三方 push 消息，在通知栏上，点击通知时的回调
     *
     * @param context 上下文
     * @param message PushNotificationMessage
     * @return 如果返回值为 false, 则会执行 Push 默认点击逻辑，即打开 App；如果应用不想使用融云 SDK 默认点击逻辑,开发者可以根据message自定义点击处理逻辑。
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        Intent intent = new Intent(context, AlvoTraActivity.class);
        // A receiver context has no activity task, so NEW_TASK is required for startActivity to
        // succeed from here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Sender id and name are concatenated into the query unencoded, so characters such as & or
        // = in the name would split into extra parameters when the URI is parsed.
        Uri uri = Uri.parse("alvotra://im_detail/?target_id=" + message.getSenderId() + "&title=" + message.getSenderName());
        intent.setData(uri);
        context.startActivity(intent);
        // Returning true suppresses the SDK's default click handling, so only the activity started
        // above opens.
        return true;
    }

    /**
     * 第三方 push 状态回调，华为推送出错时尝试让 HMS 处理错误
     *
     * @param pushType 类型
     * @param token    token
     * @param code     状态码
     */
    @Override
    public void onThirdPartyPushState(PushType pushType, String token, long code) {
        // The superclass runs first for every push type; the error handling below is only an
        // addition for Huawei.
        super.onThirdPartyPushState(pushType, token, code);
        // Only codes 1, 2 and 6 are passed to HMSAgent; any other code is ignored, and a failure
        // inside resolveError is swallowed so the callback never throws.
        if (pushType == PushType.HUAWEI) {
            if (code == 1L) {
                try {
                    HMSAgent.resolveError(code);
                } catch (Exception ignored) {

                }
            } else if (code == 2L) {
                try {
                    HMSAgent.resolveError(code);
                } catch (Exception ignored) {
                }
            } else if (code == 6L) {
                try {
                    HMSAgent.resolveError(code);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
