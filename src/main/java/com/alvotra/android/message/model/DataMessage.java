/*
 * Holds one page of system messages, read from JSON through Gson annotations: the items, the id to
 * continue from and the has_next value. Each DataMsgItem carries the text, time, images, expiry
 * and route of one message, and may hold a JumpInfo. Several fields accept two JSON keys, so
 * either response shape fills them.
 */
package com.alvotra.android.message.model;

import com.alvotra.common.net.Data;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of system messages; the next page is asked for from current_msg_id.
 */
public class DataMessage extends Data {

    /**
     * Gson reads either key into this field; if both appear, the one parsed last wins. If neither
     * key is present, the list stays null.
     */
    @SerializedName(value = "message_list", alternate = {"messages"})
    private List<DataMsgItem> messageList;
    @SerializedName("current_msg_id")
    private String currentMsgId;
    /**
     * Kept as the int that was sent, not as a boolean; it stays 0 when the key is absent.
     */
    @SerializedName("has_next")
    private int hasNext;

    public List<DataMsgItem> getMessageList() {
        return messageList;
    }

    public String getCurrentMsgId() {
        return currentMsgId;
    }

    public int getHasNext() {
        return hasNext;
    }

    /**
     * One message; type picks the row (text, image, image_text, ..., or the local "notification").
     */
    public static class DataMsgItem extends Data implements MultiItemEntity {
        /**
         * Fields without SerializedName are read from the JSON key of the same name.
         */
        private String id;
        private String type;
        private String title;
        @SerializedName(value = "desc", alternate = {"content"})
        private String desc;
        @SerializedName(value = "create_time", alternate = {"time"})
        private String createTime;
        @SerializedName("icon_url")
        private String iconUrl;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * Raw int from the JSON, 0 when the key is missing.
         */
        @SerializedName("is_expired")
        private int isExpired;
        @SerializedName("route_path")
        private String routePath;
        @SerializedName("jump_info")
        private JumpInfo jumpInfo;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * type and title are the only fields with setters, so they are the only ones code can
         * change after parsing.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** The list adapters pick the row from the category or type, not from this. */
        @Override
        public int getItemType() {
            return 0;
        }

        public String getDesc() {
            return desc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getRoutePath() {
            return routePath;
        }

        public JumpInfo getJumpInfo() {
            return jumpInfo;
        }
    }

    /** Where a message leads: type native or h5, the target and its parameters. */
    public static class JumpInfo extends Data {
        private String type;
        @SerializedName("jump_to")
        private String jumpTo;
        /**
         * Read as a plain string, not as a structured object.
         */
        private String params;

        public String getType() {
            return type;
        }

        public String getJumpTo() {
            return jumpTo;
        }

        public String getParams() {
            return params;
        }
    }
}
