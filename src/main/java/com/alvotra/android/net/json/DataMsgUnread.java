package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.alvotra.common.net.Data;

/**
 * Unread message data; its notification runs in the order page's marquee.
 */
public class DataMsgUnread extends com.alvotra.common.model.DataMsgUnread {

    /** A marquee notification: its text and the operation a tap runs. */
    public static class PPNotification extends Data {
        /**
         * Both fields are filled by field name. op is null when the server sends none.
         */
        private String title;
        private DataUserInfo.BaseOp op;

        public String getTitle() {
            return title;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }
    }
}
