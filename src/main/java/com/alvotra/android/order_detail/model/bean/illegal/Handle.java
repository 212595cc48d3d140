/*
 * Gson fills the handling section: a title, a coloured explanation, a list of buttons and a
 * warning. All are read-only after parsing.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** How to handle the violation: the choices, a warning and a coloured explanation. */
public class Handle extends Data {
    private String title;
    /**
     * Typed with the common model's DataTextWithColor, which carries the text together with its
     * colour.
     */
    private DataVehicleGlist.DataTextWithColor content;
    private ArrayList<IllegalButton> button;
    /**
     * Read from warn_text; null when the response sends no warning.
     */
    @SerializedName("warn_text")
    private String warnText;

    public String getTitle() {
        return title;
    }

    public DataVehicleGlist.DataTextWithColor getContent() {
        return content;
    }

    public ArrayList<IllegalButton> getButton() {
        return button;
    }

    public String getWarnText() {
        return warnText;
    }
}
