package com.alvotra.android.journey.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * A renter's trip (order) in the trips list.
 */
public class Renter extends Data {

    @SerializedName("order_id")
    private String orderId;
    private String begin;
    private String end;
    private String cover;
    private String make;
    private String module;
    @SerializedName("year_category")
    private String yearCategory;
    @SerializedName("plate_number")
    private String plateNumber;
    @SerializedName("status_text")
    private String statusText;
    @SerializedName("order_duration")
    private String orderDuration;

    public String getOrderId() {
        return orderId;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getCover() {
        return cover;
    }

    public String getMake() {
        return make;
    }

    public String getModule() {
        return module;
    }

    public String getYearCategory() {
        return yearCategory;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getOrderDuration() {
        return orderDuration;
    }
}
