/*
 * Holds popup text and type as raw strings from "pop_text" and "pop_type", which stay null when
 * missing. The nested DiscussPrice carries a list of option strings and a message.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

public class DataDiscussPrice extends Data implements Serializable {

    @SerializedName("pop_text")
    private String popText;
    @SerializedName("pop_type")
    private String popType;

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

    /**
     * Also extends Data on its own. No field of the outer class refers to it, so it is parsed from
     * JSON independently of the outer class.
     */
    public static class DiscussPrice extends Data implements Serializable {
        @SerializedName("discuss_items")
        private List<String> discussItems;
        /**
         * Unannotated, so it binds to the JSON key "message".
         */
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

}
