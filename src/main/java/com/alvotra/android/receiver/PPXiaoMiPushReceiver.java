/*
 * Extends Rong's Xiaomi receiver so that pass-through messages, notification clicks and successful
 * register tokens are also handed to the Getui assist MessageManger, marked with an XM_ source.
 * The pass-through and click handlers then start the Getui service. In these three callbacks the
 * superclass call sits outside the try and runs for any non-null message, so Rong's handling
 * continues even if forwarding throws. Notification arrival only logs, and command results are
 * dropped.
 */
package com.alvotra.android.receiver;

import android.content.Context;
import android.util.Log;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.igexin.assist.util.AssistUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.platform.mi.MiMessageReceiver;

import java.util.List;

/**
 * 继承 MiMessageReceiver 实现小米 push 第三方透传消息和通知消息点击事件处理。
 * <p>
 * 通知是展示在系统通知栏上的，onReceivePassThroughMessage方法透传是消息，透传消息到达以后不会被系统展示。
 * 如果 push 透传消息同时想在通知栏上展示，可以在 onNotificationMessageClicked 方法点击事件处理。
 */
public class PPXiaoMiPushReceiver extends MiMessageReceiver {
    private static final String TAG = "Assist_XMR";

    /**
     * 接收Android透传消息通过此方法下发
     *
     * @param context
     * @param message
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            if (context != null && message != null) {
                Log.d(TAG, "onReceivePassThroughMessage receive message: " + message.getContent());
                // 发送数据给个推服务
                MessageBean messageBean = new MessageBean(
                        context, "payload", message.getContent());
                messageBean.setMessageSource("XM_");
                MessageManger.getInstance().addMessage(messageBean);
            }
            // 启动个推服务
            AssistUtils.startGetuiService(context);
        } catch (Throwable e) {
        }
        // A null message skips the superclass.
        if (message != null) {
            super.onReceivePassThroughMessage(context, message);
        }
    }

    /**
     * 接收Android通知消息通过此方法下发
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        //此函数不处理
        Log.d(TAG, "onNotificationArrived receive message");
    }


    /**
     * 接收Android通知消息点击事件通过此方法下发
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        try {
            if (context != null && message != null) {
                Log.d(TAG, "onNotificationMessageClicked receive message: " + message.getContent());
                // 发送数据给个推服务
                MessageBean messageBean = new MessageBean(
                        context, "payload", message.getContent());
                messageBean.setMessageSource("XM_");
                MessageManger.getInstance().addMessage(messageBean);
            }
            // 启动个推服务
            AssistUtils.startGetuiService(context);
        } catch (Throwable e) {}
        if (message != null) {
            super.onNotificationMessageClicked(context, message);
        }
    }

    /**
     * 接收由指令申请/刷新的token
     *
     * @param context
     * @param message
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        try {
            Log.d(TAG, "onReceiveRegisterResult receiver message");
            if (context != null && message != null) {
                String cmd = message.getCommand();
                List<String> args = message.getCommandArguments();
                // The token is the first command argument, or null when there are none; a null
                // token is still concatenated, giving XM_null.
                String token = ((args != null) && (args.size() > 0)) ? args.get(0) : null;

                // Only a register command with a result code of 0 forwards the token; other
                // commands and codes just reach the superclass.
                if ("register".equals(cmd) && message.getResultCode() == 0L) {
                    MessageBean messageBean = new MessageBean(
                            context, "token",
                            "XM_" + token);
                    MessageManger.getInstance().addMessage(messageBean);
                }
            }
        } catch (Throwable e) {}
        if (message != null) {
            super.onReceiveRegisterResult(context, message);
        }
    }

    /**
     * Left empty, so the superclass version of this callback is not called.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
