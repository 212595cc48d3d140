/*
 * Gson model in which category_list arrives as a list of groups, each a list of DataRowOp rows,
 * and each row adds an optional sub_title to what DataBaseRowOp holds.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

public class DataSettingList extends Data implements Serializable {
    @SerializedName(value = "category_list")
    private List<List<DataRowOp>> settingList;

    public List<List<DataRowOp>> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<List<DataRowOp>> settingList) {
        this.settingList = settingList;
    }

    public static class DataRowOp extends DataBaseRowOp implements Serializable {
        /**
         * A fixed serialVersionUID keeps Java-serialized rows readable after compatible field
         * changes.
         */
        private static final long serialVersionUID = -827735785895287446L;
        @SerializedName(value = "sub_title")
        private String subTitle;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
