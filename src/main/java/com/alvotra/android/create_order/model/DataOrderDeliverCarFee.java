/*
 * Carries the fee lines for taking a car out and placing it in, plus a precheck limit tip, as
 * parsed by Gson from a response body. Each fee line is an OrderDeliverCarFeeItem with a left
 * title, a right description and a message tip, all plain strings. Getters return the parsed
 * references directly, so any key missing from the JSON reads as null.
 */
package com.alvotra.android.create_order.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

@SuppressWarnings("unused")
public class DataOrderDeliverCarFee extends Data {

    /**
     * The Java field names differ from the JSON keys, so takeCarItem or deliverCarItem can be
     * renamed freely, but the SerializedName values must keep matching the keys the server sends.
     */
    @SerializedName("taking_out")
    private OrderDeliverCarFeeItem takeCarItem;
    @SerializedName("placing_in")
    private OrderDeliverCarFeeItem deliverCarItem;
    @SerializedName("precheck_limit_tip")
    private String preCheckLimitTip;

    public OrderDeliverCarFeeItem getTakeCarItem() {
        return takeCarItem;
    }

    public void setTakeCarItem(OrderDeliverCarFeeItem takeCarItem) {
        this.takeCarItem = takeCarItem;
    }

    public OrderDeliverCarFeeItem getDeliverCarItem() {
        return deliverCarItem;
    }

    public void setDeliverCarItem(OrderDeliverCarFeeItem deliverCarItem) {
        this.deliverCarItem = deliverCarItem;
    }

    public String getPreCheckLimitTip() {
        return preCheckLimitTip;
    }

    public void setPreCheckLimitTip(String preCheckLimitTip) {
        this.preCheckLimitTip = preCheckLimitTip;
    }

    public static class OrderDeliverCarFeeItem {
        @SerializedName("left_title")
        private String leftTitle;
        @SerializedName("right_desc")
        private String rightDesc;
        @SerializedName("message_tip")
        private String messageTip;

        public String getLeftTitle() {
            return leftTitle;
        }

        public void setLeftTitle(String leftTitle) {
            this.leftTitle = leftTitle;
        }

        public String getRightDesc() {
            return rightDesc;
        }

        public void setRightDesc(String rightDesc) {
            this.rightDesc = rightDesc;
        }

        public String getMessageTip() {
            return messageTip;
        }

        public void setMessageTip(String messageTip) {
            this.messageTip = messageTip;
        }
    }
}
