/*
 * Holds the single "dialog" object of a Gson-read response. getDialog() returns null when that
 * member is absent.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

public class DataCustomRequest2 extends Data {


    @SerializedName("dialog")
    private DataCommonDialog dialog;

    public DataCommonDialog getDialog() {
        return dialog;
    }

    public void setDialog(DataCommonDialog dialog) {
        this.dialog = dialog;
    }
}
