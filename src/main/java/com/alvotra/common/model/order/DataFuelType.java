/*
 * Envelope data giving a fuel type's title and description. Both map to JSON keys of the same
 * names, and a missing key leaves the field null.
 */
package com.alvotra.common.model.order;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataFuelType extends Data {
    private String title;
    private String desc;

    public DataFuelType() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
