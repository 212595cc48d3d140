/*
 * Gson fills a title and a list of detail rows read from the illegal_car_items key.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The car of the violation and its detail rows. */
public class IllegalCar extends Data {
    private String title;
    /**
     * Null, not empty, when illegal_car_items is missing, so callers must check before iterating.
     */
    @SerializedName("illegal_car_items")
    private List<IllegalCarItem> illegalCarItems;

    public String getTitle() {
        return title;
    }

    public List<IllegalCarItem> getIllegalCarItems() {
        return illegalCarItems;
    }
}
