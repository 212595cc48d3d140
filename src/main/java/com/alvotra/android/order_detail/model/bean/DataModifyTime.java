package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Pre-check or request of a new order time: the note and the fees after the change. */
public class DataModifyTime extends Data {
    /**
     * Gson fills this from "note" or "message". If both keys appear, the one read last wins.
     */
    @SerializedName(value="note",alternate={"message"})
    private String note;
    /**
     * Null, not empty, when the response has no "order_fees".
     */
    @SerializedName("order_fees")
    private ArrayList<ModifyTime.OrderFee> orderFeeList;

    public String getNote() {
        return note;
    }

    public ArrayList<ModifyTime.OrderFee> getOrderFeeList() {
        return orderFeeList;
    }
}
