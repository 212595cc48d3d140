// Stand-in for Getui SDK com.igexin.assist.action.MessageManger: a payload relayed from a vendor channel
// (Xiaomi, Huawei) is handled as Getui handles its own messages: the app's registered Getui intent
// service gets it as pass-through data, and it shows as a notification whose tap sends the click intent
// the app's push templates name (<package>.receiver.ACTION_RECEIVER with the payload). Vendor tokens go
// to Getui's server, which is not here, so they are dropped.
package com.igexin.assist.action;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.igexin.assist.MessageBean;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;

import org.json.JSONObject;

/**
 * addMessage acts only on a payload message that has a context and content. It starts the service
 * PushManager reports, handing it the payload bytes, and then calls notify. notify takes the title
 * and text from the payload's JSON title and content fields. If the payload is not JSON, the title
 * is the app label and the raw payload is the text.
 */
public class MessageManger {
    private static final MessageManger INSTANCE = new MessageManger();
    private static final String CHANNEL = "getui";
    private int mNextId = 1;

    public static MessageManger getInstance() {
        return INSTANCE;
    }

    public void addMessage(MessageBean message) {
        Context context = message.getContext();
        if (context == null || !"payload".equals(message.getMessageType()) || message.getContent() == null) {
            return;
        }
        Class<?> service = PushManager.getInstance().getPushIntentService();
        if (service != null) {
            context.startService(new Intent(context, service).putExtra(GTIntentService.EXTRA_PAYLOAD, message.getContent().getBytes()));
        }
        notify(context, message.getContent());
    }

    private synchronized void notify(Context context, String payload) {
        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), text = "";
        try {
            JSONObject json = new JSONObject(payload);
            title = json.optString("title", title);
            text = json.optString("content", "");
        } catch (Exception e) {
            text = payload;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // Each notification gets a new id that is also the broadcast request code, so
        // FLAG_UPDATE_CURRENT does not overwrite the payload extra of an earlier notification's
        // PendingIntent.
        int id = mNextId++;
        Intent click = new Intent(context.getPackageName() + ".receiver.ACTION_RECEIVER").setPackage(context.getPackageName())
                .putExtra("payload", payload);
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title).setContentText(text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }
}
