/*
 * Gson maps a call request into this payload: a numeric contact type, a spare number, an order id,
 * dialog texts and a phone string.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page asks to call: contact type 1 calls the owner of an order through the service line, else the given phone after a prompt.
 */
public class ParamsStartCallPhone extends CallParams {
    /**
     * Null when params is absent.
     */
    @SerializedName("params")
    private StartCallPhone params;

    public StartCallPhone getParams() {
        return params;
    }

    public static class StartCallPhone implements Serializable {
        /**
         * Primitive ints, so a missing contact_type or spare reads as 0 and cannot be told from an
         * explicit 0.
         */
        @SerializedName("contact_type")
        private int contactType;
        @SerializedName("spare")
        private int spare;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("title")
        private String title;
        @SerializedName("message")
        private String message;
        /**
         * Kept as text, so leading zeros and signs survive; it is null when the key is absent, as
         * are the other strings.
         */
        @SerializedName("phone")
        private String phone;

        public int getContactType() {
            return contactType;
        }

        public int getSpare() {
            return spare;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getPhone() {
            return phone;
        }
    }
}
