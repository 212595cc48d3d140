/*
 * Gson bean describing a fuel change: its status, tip and note texts, the original and updated
 * fuel values, and the initiator.
 */
package com.alvotra.android.order_detail.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

public class DataGetModifyFuel extends Data {

    /**
     * Public status value that callers can compare against getStatus().
     */
    public static final String STATUS_WAIT = "wait";
    /**
     * As a primitive int, this field reads 0 whenever it is never set.
     */
    private int isrelet;
    private String status;
    private String tip;
    private String note;
    /**
     * The JSON keys ori_fuel and updated_fuel fill these ints, which likewise stay 0 when never
     * set.
     */
    @SerializedName("ori_fuel")
    private int oriFuel;
    @SerializedName("updated_fuel")
    private int updatedFuel;
    private String initiator;

    public int getIsrelet() {
        return isrelet;
    }

    public void setIsrelet(int isrelet) {
        this.isrelet = isrelet;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOriFuel() {
        return oriFuel;
    }

    public void setOriFuel(int oriFuel) {
        this.oriFuel = oriFuel;
    }

    public int getUpdatedFuel() {
        return updatedFuel;
    }

    public void setUpdatedFuel(int updatedFuel) {
        this.updatedFuel = updatedFuel;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }
}
