package com.alvotra.android.message.controller;

import com.alvotra.common.controller.BasePreference;

/**
 * Preferences of the message module.
 */
public class MessagePreference extends BasePreference {
    /**
     * File name of this module's preferences. Changing it starts from empty values.
     */
    private static final String PREFER_NAME = "message_module_preferences";
    /** When the "turn on notifications" row was last closed; it shows again the next day. */
    private static final String IM_NOTIFICATION_ALERT_TIME = "im_notification_alert_time";
    /** Long-rent chats already opened, as concatenated target + user + car ids. */
    private static final String CONNECT_IM_LONG_RENT = "connect_im_long_rent";
    private static MessagePreference instance;

    /**
     * Created on first use. synchronized so every thread gets the same instance.
     */
    public static synchronized MessagePreference get() {
        if (instance == null) {
            instance = new MessagePreference();
        }
        return instance;
    }

    @Override
    protected String preferenceName() {
        return PREFER_NAME;
    }

    public long getIMNotificationAlertTime() {
        // 0 when never set, which is long past, so the row shows.
        return getSharedPreferences(IM_NOTIFICATION_ALERT_TIME, 0L);
    }

    public void setIMNotificationAlertTime(long time) {
        setEditor(IM_NOTIFICATION_ALERT_TIME, time);
    }

    public String getConnectIMLongRent() {
        // Empty string when no long-rent chat has been opened yet.
        return getSharedPreferences(CONNECT_IM_LONG_RENT, "");
    }

    public void setConnectIMLongRent(String value) {
        setEditor(CONNECT_IM_LONG_RENT, value);
    }
}
