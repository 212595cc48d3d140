/*
 * Response of order creation, whose only field is the order id read from the JSON key order_id.
 */
package com.alvotra.android.create_order.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * A newly created order.
 */
public class DataOrderNew extends Data {

    @SerializedName("order_id")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
