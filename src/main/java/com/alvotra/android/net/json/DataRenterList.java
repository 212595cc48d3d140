/*
 * Gson model for a renter list response: a footer object, a rescue id, an order flag and an
 * ArrayList of Renter. The list field is unannotated, so it is read from the JSON key "list"; its
 * position below the accessors has no effect on mapping.
 */
package com.alvotra.android.net.json;

import com.alvotra.android.mine.model.Renter;
import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.util.ArrayList;

public class DataRenterList extends Data {
    @SerializedName("user_footer")
    private RenterListFooter userFooter;
    @SerializedName("rescue_id")
    private int rescueId;
    /**
     * Raw int from "has_order", 0 when the key is missing.
     */
    @SerializedName("has_order")
    private int hasOrder;     // 是否拥有订单

    public RenterListFooter getUserFooter() {
        return userFooter;
    }

    public void setUserFooter(RenterListFooter userFooter) {
        this.userFooter = userFooter;
    }

    public int getRescueId() {
        return rescueId;
    }

    public void setRescueId(int rescueId) {
        this.rescueId = rescueId;
    }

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

    private ArrayList<Renter> list;

    /**
     * Footer fields title, tip and type carry no annotations, so the JSON keys must match these
     * names exactly.
     */
    public static class RenterListFooter {
        private String title;
        private String tip;
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
