package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataMsgUnread: the unread message counts and notification.
 */
public class DataMsgUnread extends com.alvotra.common.model.DataMsgUnread {
}
