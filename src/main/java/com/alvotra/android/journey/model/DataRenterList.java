/*
 * Response payload for a renter order list, read by Gson: the JSON key has_order fills hasOrder,
 * and list holds the Renter rows, left null when the response has no such field.
 */
package com.alvotra.android.journey.model;

import com.alvotra.android.mine.model.Renter;
import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.ArrayList;

public class DataRenterList extends Data {

    @SerializedName("has_order")
    private int hasOrder;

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
