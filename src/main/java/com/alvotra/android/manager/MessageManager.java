package com.alvotra.android.manager;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.utils.ContextUtil;

/**
 * Unread messages of the older screens, through the message module's MessageService.
 */
public class MessageManager {

    private static MessageManager sInstance;

    private MessageManager() {
    }

    public static synchronized MessageManager getInstance() {
        if (sInstance == null) {
            sInstance = new MessageManager();
        }
        return sInstance;
    }

    /** Fetches the unread counts; the service posts them to the badges. */
    public void requestUnreadMessage() {
        // Looked up through ARouter on each call. If the route yields nothing, or another type,
        // the request is skipped.
        Object service = ARouter.getInstance().build("/message/message_service").navigation();
        if (service instanceof MessageService) {
            ((MessageService) service).requestUnreadMessage();
        }
    }

    /** Clears the app's notifications from the shade while it is in front. */
    public void dismissNotificationsTemporarily() {
        Context context = ContextUtil.getApplicationContext();
        // Before an application context exists there is no manager, and the call does nothing.
        NotificationManager manager = context == null ? null
                : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // cancelAll removes every notification this app posted, not only message
            // notifications.
            manager.cancelAll();
        }
    }
}
