/*
 * Holds a response whose only own field is a dialog read by Gson from the JSON key pre_dialog; an
 * absent key leaves it null.
 */
package com.alvotra.android.create_order.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.net.Data;

@SuppressWarnings("unused")
public class DataCustomRequest extends Data {
    @SerializedName("pre_dialog")
    private DataCommonDialog dialog;

    public DataCommonDialog getDialog() {
        return dialog;
    }

    public void setDialog(DataCommonDialog dialog) {
        this.dialog = dialog;
    }
}
