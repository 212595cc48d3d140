/*
 * Gson fills one claim of an order, and several fields accept either of two JSON keys. This lets
 * responses that use different key names parse into the same object. All values are read-only
 * after parsing, and any absent key leaves its field null or 0.
 */
package com.alvotra.android.order_detail.model.bean.insurance.bean;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/** An insurance claim of an order. */
public class DataInsurance extends Data {
    /**
     * Either insurance_id or insur_id fills this field; Gson keeps the last one it reads if both
     * appear.
     */
    @SerializedName(value="insurance_id",alternate={"insur_id"})
    private String insuranceId;
    /**
     * An int with no annotation, read from key type; it reads as 0 when absent.
     */
    private int type;
    /**
     * Either result or state_text fills this field, so it holds the status text under either name.
     */
    @SerializedName(value="result",alternate={"state_text"})
    private String result;
    @SerializedName("insurance_company")
    private String insuranceCompany;
    @SerializedName("car_no")
    private String carNo;
    @SerializedName("car_name")
    private String carName;
    @SerializedName("car_img")
    private String carImg;
    /**
     * Either create_time or time fills this field, and it is kept as a string without parsing.
     */
    @SerializedName(value="create_time",alternate={"time"})
    private String createTime;

    public String getInsuranceId() {
        return insuranceId;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
