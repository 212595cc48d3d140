/*
 * Holds a position (coordinates and address) together with the lac, cellId, mcc and mnc strings.
 * isEmpty tells whether a position or cell is known, and toJson writes the whole object with a
 * default Gson.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class LBSEntity implements Serializable {
    private double lat;
    private double lng;
    private String address;
    private String lac;
    @SerializedName("cell_id")
    private String cellId;
    private String mcc;
    private String mnc;

    public LBSEntity() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    /** True when neither a position nor a cell is known. */
    public boolean isEmpty() {
        // Coordinates of exactly 0,0 count as unknown, so a real fix at that point with no cell
        // reads as empty. Address, mcc and mnc are not checked, so an entity holding only those
        // still counts as empty.
        return lat == 0 && lng == 0 && (lac == null || lac.isEmpty()) && (cellId == null || cellId.isEmpty());
    }

    public String toJson() {
        // A new default Gson is built on each call. It writes cellId under cell_id through the
        // annotation and leaves out null fields.
        return new com.google.gson.Gson().toJson(this);
    }

}
