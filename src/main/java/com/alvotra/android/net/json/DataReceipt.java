/*
 * Holds a receipt-request response: Gson fills an instruction text, an instruction link and a list
 * of ReceiptItem orders from their @SerializedName keys. Each ReceiptItem also has an isSelected
 * flag that no named key binds, kept next to its order fields, so one list carries both the
 * response data and a selection state.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataReceipt extends Data implements Serializable {

    @SerializedName(value = "instruct")
    private String instruct;

    @SerializedName(value = "receipt_instruct_link")
    private String instructUrl;

    /**
     * Starts as an empty list, so when source_list is absent and Gson builds the object through
     * its no-arg constructor, getReceiptList returns an empty list rather than null;
     * setReceiptList can still replace it with null.
     */
    @SerializedName(value = "source_list")
    private List<ReceiptItem> receiptList = new ArrayList<>();

    public String getInstructUrl() {
        return instructUrl;
    }

    public void setInstructUrl(String instructUrl) {
        this.instructUrl = instructUrl;
    }

    public String getInstruct() {
        return instruct;
    }

    public void setInstruct(String instruct) {
        this.instruct = instruct;
    }

    public List<ReceiptItem> getReceiptList() {
        return receiptList;
    }

    public void setReceiptList(List<ReceiptItem> receiptList) {
        this.receiptList = receiptList;
    }

    public static class ReceiptItem implements Serializable {
        /**
         * Starts false on each item, and only setIsSelected changes it here.
         */
        private boolean isSelected = false;

        @SerializedName(value = "order_id")
        private String orderId;

        @SerializedName(value = "car_name")
        private String name;

        /**
         * A numeric total stored as a double, next to the total_fee_info text; a missing key reads
         * as 0.0.
         */
        @SerializedName(value = "total_fee_amt")
        private double feeAmt;

        @SerializedName(value = "total_fee_info")
        private String feeInfo;

        @SerializedName(value = "time_section")
        private String timeSection;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Named setIsSelected rather than setSelected; it is the setter paired with isSelected().
         */
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getFeeAmt() {
            return feeAmt;
        }

        public void setFeeAmt(double feeAmt) {
            this.feeAmt = feeAmt;
        }

        public String getFeeInfo() {
            return feeInfo;
        }

        public void setFeeInfo(String feeInfo) {
            this.feeInfo = feeInfo;
        }

        public String getTimeSection() {
            return timeSection;
        }

        public void setTimeSection(String timeSection) {
            this.timeSection = timeSection;
        }
    }
}
