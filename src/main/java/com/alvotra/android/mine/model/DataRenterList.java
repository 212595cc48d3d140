/*
 * Gson-mapped reply that holds a has_order integer and a list of Renter records.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.ArrayList;

public class DataRenterList extends Data {

    /**
     * has_order : 1
     */

    @SerializedName("has_order")
    private int hasOrder;
    /**
     * Has no SerializedName, so Gson matches it to the JSON key named list by its field name.
     */
    private ArrayList<Renter> list;

    public int getHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(int hasOrder) {
        this.hasOrder = hasOrder;
    }

    public ArrayList<Renter> getList() {
        return list;
    }

    public void setList(ArrayList<Renter> list) {
        this.list = list;
    }
}
