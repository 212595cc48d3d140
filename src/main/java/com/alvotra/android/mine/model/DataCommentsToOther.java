/*
 * Gson-mapped page of CommentsToOther entries read from the list key and built on the shared list
 * base type; getList is null when list is absent.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.BaseListData;

import java.util.ArrayList;

public class DataCommentsToOther extends BaseListData {

    @SerializedName("list")
    private ArrayList<CommentsToOther> list;

    public ArrayList<CommentsToOther> getList() {
        return list;
    }

    public void setList(ArrayList<CommentsToOther> list) {
        this.list = list;
    }
}
