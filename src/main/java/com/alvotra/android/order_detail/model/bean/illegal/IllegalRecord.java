/*
 * One record row from the server, filled by Gson: id, car text, plate, order and event times, a
 * status string and a photo link. The two constants give the status values that status can be
 * checked against. Every field other than id, plate and status gets its name from an annotation.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IllegalRecord implements Serializable{
    /**
     * Comparing as STATUS_PASS.equals(getStatus()) gives false for a null status instead of
     * throwing.
     */
    public static final String STATUS_PASS="pass";//已处理
    public static final String STATUS_PENDING="pending";//未处理
    private String id;
    @SerializedName("car_module")
    private String carModule;
    private String plate;
    @SerializedName("order_time")
    private String orderTime;
    /**
     * Both times stay raw strings, so order_time and illegal_time need parsing before any date
     * comparison.
     */
    @SerializedName("illegal_time")
    private String illegalTime;
    private String status;
    /**
     * The JSON key photo fills url, so getUrl returns the photo link.
     */
    @SerializedName("photo")
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarModule() {
        return carModule;
    }

    public void setCarModule(String carModule) {
        this.carModule = carModule;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getIllegalTime() {
        return illegalTime;
    }

    public void setIllegalTime(String illegalTime) {
        this.illegalTime = illegalTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
