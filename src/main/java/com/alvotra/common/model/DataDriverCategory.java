/*
 * Gson model holding one integer driver category read from the service; a payload without the
 * category key leaves it at 0.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataDriverCategory extends Data {
    private int category;

    public DataDriverCategory() {
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

}
