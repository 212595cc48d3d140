/*
 * Fee row data with a left icon, left and right texts and a tip dialog, all read by Gson from
 * snake_case keys.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataCarFee extends Data implements Serializable {
    /**
     * Each of the three text keys is a plain string; Gson leaves the field null when its key is
     * missing.
     */
    @SerializedName("left_icon")
    private String leftIcon;

    @SerializedName("left_text")
    private String leftText;

    @SerializedName("right_text")
    private String rightText;

    /**
     * tip_dialog is a nested object read into DataCommonDialog, and it is null when the key is
     * absent.
     */
    @SerializedName("tip_dialog")
    private DataCommonDialog tipDialog;

    public String getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public DataCommonDialog getTipDialog() {
        return tipDialog;
    }

    public void setTipDialog(DataCommonDialog tipDialog) {
        this.tipDialog = tipDialog;
    }
}
