/*
 * Response data whose one extra field, read by Gson from the JSON key pre_dialog, holds a dialog
 * description with a getter and setter.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.net.Data;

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
