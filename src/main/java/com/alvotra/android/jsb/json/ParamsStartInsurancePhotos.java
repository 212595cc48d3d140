/*
 * Gson maps an order id, an upload type string and a remaining count, nested under params, into
 * this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page asks to upload insurance or sightseeing photos for an order.
 */
public class ParamsStartInsurancePhotos extends CallParams {
    /**
     * Null if params is missing.
     */
    @SerializedName("params")
    private StartInsPhoto params;

    public StartInsPhoto getParams() {
        return params;
    }

    public static class StartInsPhoto implements Serializable {
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("upload_type")
        private String uploadType;
        /**
         * A primitive int, so an absent remain_num reads as 0; this class enforces no range on it.
         */
        @SerializedName("remain_num")
        private int remainNum;

        public String getOrderId() {
            return orderId;
        }

        public String getUploadType() {
            return uploadType;
        }

        public int getRemainNum() {
            return remainNum;
        }
    }
}
