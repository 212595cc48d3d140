/*
 * Parses the settings screen's "category_list", an array of arrays whose inner arrays each hold
 * DataRowOp rows.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.List;

public class DataSettingList extends Data {
    @SerializedName("category_list")
    private List<List<DataRowOp>> settingList;

    public List<List<DataRowOp>> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<List<DataRowOp>> settingList) {
        this.settingList = settingList;
    }

    /**
     * Adds only the "sub_title" text to the inherited row fields; it stays null when absent.
     */
    public static class DataRowOp extends DataBaseRowOp {
        @SerializedName("sub_title")
        private String subTitle;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
