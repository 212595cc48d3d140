package com.alvotra.android.create_order.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Rent check for a chosen time: left text (duration) and right text (fee).
 */
public class DataCarFee extends Data {

    @SerializedName("left_text")
    private String leftText;
    @SerializedName("right_text")
    private String rightText;

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }
}
