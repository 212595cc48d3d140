/*
 * Plain Gson-mapped holder of display strings for one item. Each field is bound to a snake_case
 * JSON key by @SerializedName and read or replaced through its getter and setter. It adds only
 * these values to Data and implements Serializable, so it can travel as Java serialized data.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataGarageApplyInfo extends Data implements Serializable {


    /**
     * The discount is kept as a String, so any numeric parsing or formatting of it happens
     * wherever it is read.
     */
    @SerializedName("discount")
    private String discount;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    @SerializedName("cover_photo")
    private String coverPhoto;

    @SerializedName("model_str")
    private String modelStr;

    @SerializedName("brand_str")
    private String brandStr;

    @SerializedName("transmission")
    private String transmission;

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getModelStr() {
        return modelStr;
    }

    public void setModelStr(String modelStr) {
        this.modelStr = modelStr;
    }

    public String getBrandStr() {
        return brandStr;
    }

    public void setBrandStr(String brandStr) {
        this.brandStr = brandStr;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }
}
