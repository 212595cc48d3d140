package com.alvotra.android.order_detail.model.bean.insurance;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Claim pre-check: exist_ins is greater than 0 when the order already has a claim; url explains
 * the process.
 */
public class DataCreateInsPrecheck extends Data {
    @SerializedName("exist_ins")
    private int existIns;
    private String url;

    /**
     * Named like a boolean getter but returns the int; test with > 0. A missing key gives 0.
     */
    public int isExistIns() {
        return existIns;
    }

    public String getUrl() {
        return url;
    }
}
