package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

/**
 * A row that opens an operation (com.alvotra.common.model.DataBaseRowOp), with its red dot and analytics event.
 */
public class DataBaseRowOp extends com.alvotra.common.model.DataBaseRowOp {

    @SerializedName("red_point")
    private DataRedPoint redPoint;
    /** Analytics event sent when the row is tapped. */
    private String ga;

    public DataRedPoint getRedPoint() {
        return redPoint;
    }

    public String getGa() {
        return ga;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }
}
