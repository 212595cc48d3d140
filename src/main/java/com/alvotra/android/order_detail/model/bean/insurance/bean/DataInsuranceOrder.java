/*
 * Serializable Gson bean pairing an order id with a remaining count; only the SerializedName key
 * order_id matters to Gson, and a missing remain_number stays 0.
 */
package com.alvotra.android.order_detail.model.bean.insurance.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataInsuranceOrder implements Serializable{

    @SerializedName("order_id")
    private String OrderId;
    @SerializedName("remain_number")
    private int remainNumber;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public int getRemainNumber() {
        return remainNumber;
    }

    public void setRemainNumber(int remainNumber) {
        this.remainNumber = remainNumber;
    }

}
