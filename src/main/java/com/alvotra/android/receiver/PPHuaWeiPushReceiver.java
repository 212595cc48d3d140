/*
 * Extends Rong's HMS receiver so that Huawei push tokens, pass-through payloads and
 * notification-click payloads are also handed to the Getui assist MessageManger as MessageBean
 * entries marked with an HW_ prefix. The token and pass-through callbacks still call the
 * superclass, so Rong's own handling runs; onEvent does not. Each body catches every Throwable, so
 * a malformed message ends the callback quietly instead of crashing the receiver.
 */
package com.alvotra.android.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;

import io.rong.push.platform.hms.HMSReceiver;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 继承 HMSReceiver 实现华为 push 第三方透传消息和通知消息点击事件处理。
 * <p>
 * 通知是展示在系统通知栏上的，onPushMsg方法透传是消息，透传消息到达以后不会被系统展示。
 * 如果 push 透传消息同时想在通知栏上展示，可以在 onEvent 方法点击事件处理。
 */
public class PPHuaWeiPushReceiver extends HMSReceiver {
    private static final String TAG = "Assist_HWR";

    /**
     * 申请 / 获取Token 会调用此方法
     * @param context
     * @param token
     *          携带的Token信息
     * @param extras
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // The superclass gets the token first, so Rong receives it even when the checks below stop
        // it from being forwarded.
        super.onToken(context, token, extras);
        try {
            Log.d(TAG, "onToken :" + token);
            if (context == null || TextUtils.isEmpty(token)) {
                return;
            }
            // Here the prefix is joined into the value itself, e.g. token abc becomes HW_abc,
            // while payloads set the source separately through setMessageSource.
            MessageBean tokenBean = new MessageBean(
                    context,
                    "token",
                    "HW_" + token);
            MessageManger.getInstance().addMessage(tokenBean);
        } catch (Throwable e) {
        }
    }

    /**
     * 透传消息通过此方法下发
     * @param context
     * @param msg
     *          透传内容
     * @param extras
     * @return 是否处理了该消息，如果返回true，则不再走EMUI的展示逻辑，否则默认会在通知栏进行展示
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        try {
            // A null msg throws here, inside the try, so control falls through to the superclass
            // call at the end.
            String content = new String(msg, StandardCharsets.UTF_8);
            Log.d(TAG, "onPushMsg payload ...");
            if (context == null || TextUtils.isEmpty(content)) {
                // Both exits return the superclass result, so whether EMUI still shows the message
                // is left to Rong's decision.
                return super.onPushMsg(context, msg, extras);
            }
            MessageBean messageBean = new MessageBean(
                    context, "payload", content);
            messageBean.setMessageSource("HW_");
            MessageManger.getInstance().addMessage(messageBean);
        } catch (Throwable e) {
        }
        return super.onPushMsg(context, msg, extras);
    }

    /**
     * 消息点击事件会调用此方法
     *  @param context
     * @param event
     * @param extras
     */
    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        try {
            if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)) {
                // A null extras Bundle throws here and is swallowed by the catch.
                String openEcho = extras.getString("pushMsg");
                Log.d(TAG, "onEvent payload ...");
                if (TextUtils.isEmpty(openEcho)) {
                    return;
                }
                // pushMsg must be a JSON array; malformed text throws JSONException, which is
                // swallowed. Only the first element is read, e.g. [{"gt_payload":"abc"}] forwards
                // abc.
                JSONArray jsonArray = new JSONArray(openEcho);
                if (jsonArray.length() < 1) {
                    return;
                }
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject == null || !jsonObject.has("gt_payload")) {
                    return;
                }
                String content = jsonObject.getString("gt_payload");
                if (context == null || TextUtils.isEmpty(content)) {
                    return;
                }

                // 发送数据给个推服务
                MessageBean messageBean = new MessageBean(
                        context, "payload", content);
                messageBean.setMessageSource("HW_");
                MessageManger.getInstance().addMessage(messageBean);
            }
        } catch (Throwable e) {
        }
    }



}
