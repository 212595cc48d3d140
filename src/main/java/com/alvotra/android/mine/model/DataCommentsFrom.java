/*
 * Gson model of a page of received reviews: paging fields come from BaseListData, the items from
 * this class.
 */
package com.alvotra.android.mine.model;

import com.alvotra.common.model.BaseListData;
import com.alvotra.common.model.CommentsFrom;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of reviews the user received. */
public class DataCommentsFrom extends BaseListData {
    /**
     * Gson reads the items from either "list" or "comments"; when neither key is present, getList
     * returns null.
     */
    @SerializedName(value="list",alternate={"comments"})
    private ArrayList<CommentsFrom> list;

    public ArrayList<CommentsFrom> getList() {
        return list;
    }
}
