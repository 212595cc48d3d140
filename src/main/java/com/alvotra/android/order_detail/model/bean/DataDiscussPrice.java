/*
 * Gson bean for a price discussion reply: a pop-up text and type, plus a nested DiscussPrice that
 * carries option strings and a message.
 */
package com.alvotra.android.order_detail.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.List;

public class DataDiscussPrice extends Data {

    /**
     * SerializedName maps the JSON keys pop_text and pop_type onto these camelCase fields.
     */
    @SerializedName("pop_text")
    private String popText;
    @SerializedName("pop_type")
    private String popType;

    public static class DiscussPrice extends Data {

        /**
         * Filled from the JSON key discuss_items; the nested class is static, so it can be built
         * without an outer instance.
         */
        @SerializedName("discuss_items")
        private List<String> discussItems;
        private String message;

        public List<String> getDiscussItems() {
            return discussItems;
        }

        public void setDiscussItems(List<String> discussItems) {
            this.discussItems = discussItems;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public String getPopText() {
        return popText;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public String getPopType() {
        return popType;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }
}
