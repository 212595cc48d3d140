package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Declaring a violation: the order's time span (limits of the picker), the tip and the confirm
 * text.
 */
public class Declare extends Data {
    /**
     * Both times stay as the server's strings; no format is checked here.
     */
    @SerializedName("order_start_time")
    private String orderStartTime;
    @SerializedName("order_end_time")
    private String orderEndTime;
    @SerializedName("illegal_tip")
    private String illegalTip;
    /**
     * Confirm text as a plain string, matched by the field name.
     */
    private String dialog;

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public String getIllegalTip() {
        return illegalTip;
    }

    public String getDialog() {
        return dialog;
    }
}
