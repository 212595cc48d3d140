package com.alvotra.android.create_order.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Result of confirming a rescue car: the order created for it.
 */
public class DataConfirmRescue extends Data {

    /**
     * Filled from the "order_id" key. It is null when the key is absent.
     */
    @SerializedName("order_id")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
