/*
 * Carries one DataCommonDialog read from the JSON key "dialog". The field stays null when the key
 * is absent.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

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
