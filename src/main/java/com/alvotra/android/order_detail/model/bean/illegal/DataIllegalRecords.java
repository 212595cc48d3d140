/*
 * Gson fills records from key records and nextPage from next_page; a missing next_page reads as 0.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of violation records; nextPage 0 means none follows. */
public class DataIllegalRecords extends Data {
    private ArrayList<IllegalRecord> records;
    @SerializedName("next_page")
    private int nextPage;

    public ArrayList<IllegalRecord> getRecords() {
        return records;
    }

    public int getNextPage() {
        return nextPage;
    }
}
