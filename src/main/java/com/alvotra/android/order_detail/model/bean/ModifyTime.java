/*
 * Holds the server's answer for changing an order's rental time, filled by Gson from JSON. It
 * carries the original and updated begin and end times, the current and order status, fee amounts
 * kept as text, a per-fee before/after list, a price calendar, free-time data and limits such as
 * the maximum rent days. Every member is a private field with a plain getter and setter, so
 * nothing here validates, converts or cross-checks values. @SerializedName maps snake_case keys to
 * the Java names, and a key missing from the JSON leaves its field at null or 0.
 */
package com.alvotra.android.order_detail.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.net.Data;

import java.util.ArrayList;

/**
 * Extends Data, so Gson also fills whatever fields Data declares from the same JSON object, next
 * to the ones below.
 */
public class ModifyTime extends Data {
    /**
     * Plain string constants. The class never checks status against them, so status holds whatever
     * string the payload sent, including values outside these two.
     */
    public static final String STATUS_WAIT = "wait";
    public static final String STATUS_STARTED = "started";

    // 当前的状态
    private String status;
    //关于续租时间细节描述
    private String tip;
    /**
     * Both the updated_* and ori_* pairs stay unparsed strings. No date format is enforced here,
     * so any comparison or date math on them must parse them first.
     */
    @SerializedName("updated_begin")
    private String updatedBegin;
    @SerializedName("updated_end")
    private String updatedEnd;
    @SerializedName("ori_begin")
    private String oriBegin;
    @SerializedName("ori_end")
    private String oriEnd;
    @SerializedName("order_status")
    private String orderStatus;
    /**
     * These amounts are kept as text, not numbers. Gson's string adapter also accepts a JSON
     * number for a String field and keeps its digits, so either form fills them, and arithmetic
     * needs an explicit parse.
     */
    private String rental;
    private String deductible;
    private String insurance;
    /**
     * The JSON key is "deliver", not the field name. Renaming the Java field is harmless, but
     * changing this annotation stops the value being read and leaves it null.
     */
    @SerializedName("deliver")
    private String deliverFee;
//界面模式(续租还是缩租)
    private String initiator;
    private String note;
    private int isrelet;
    @SerializedName("fuel_type")
    private int fuelType;
    //修改订单后费用列表
    @SerializedName("order_fees")
    private ArrayList<OrderFee> orderFeeList;
    /**
     * No annotation here either, so the key is "freetime". Its content comes entirely from
     * DataFreeTime's own fields.
     */
    private  DataFreeTime freetime;
    @SerializedName("price_calendar")
    private ArrayList<DataCarModule.PriceCalendar> priceList;
    @SerializedName("max_rent_days")
    private int maxRentDays;
    @SerializedName("time_duration_msg")
    private String timeDuration;
    //对续租缩租多少次的一个点击显示
    @SerializedName("limit_times_message")
    private String modifyLimitMsg;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUpdatedBegin() {
        return updatedBegin;
    }

    public void setUpdatedBegin(String updatedBegin) {
        this.updatedBegin = updatedBegin;
    }

    public String getUpdatedEnd() {
        return updatedEnd;
    }

    public void setUpdatedEnd(String updatedEnd) {
        this.updatedEnd = updatedEnd;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getMaxRentDays() {
        return maxRentDays;
    }

    public void setMaxRentDays(int maxRentDays) {
        this.maxRentDays = maxRentDays;
    }

    public ArrayList<DataCarModule.PriceCalendar> getPriceList() {
        return priceList;
    }

    public void setPriceList(ArrayList<DataCarModule.PriceCalendar> priceList) {
        this.priceList = priceList;
    }

    public DataFreeTime getFreetime() {
        return freetime;
    }

    public void setFreetime(DataFreeTime freetime) {
        this.freetime = freetime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean. It is null when "order_fees" is absent.
     */
    public ArrayList<OrderFee> getOrderFeeList() {
        return orderFeeList;
    }

    public void setOrderFeeList(ArrayList<OrderFee> orderFeeList) {
        this.orderFeeList = orderFeeList;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsrelet() {
        return isrelet;
    }

    public void setIsrelet(int isrelet) {
        this.isrelet = isrelet;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getOriBegin() {
        return oriBegin;
    }

    public void setOriBegin(String oriBegin) {
        this.oriBegin = oriBegin;
    }

    public String getOriEnd() {
        return oriEnd;
    }

    public void setOriEnd(String oriEnd) {
        this.oriEnd = oriEnd;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getRental() {
        return rental;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getDeductible() {
        return deductible;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }

    public String getModifyLimitMsg() {
        return modifyLimitMsg;
    }

    public void setModifyLimitMsg(String modifyLimitMsg) {
        this.modifyLimitMsg = modifyLimitMsg;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    /**
     * One row of the fee list: a title with its fee text before and after the time change, read
     * from "title", "original_fee" and "update_fee". Like the outer amounts, both fees stay
     * strings.
     */
    public static class OrderFee{

        @SerializedName("title")
        private String  feeTitle;

        @SerializedName("original_fee")
        private String  feeOriginal;
        @SerializedName("update_fee")
        private String  feeUpdate;

        public String getFeeTitle() {
            return feeTitle;
        }

        public void setFeeTitle(String feeTitle) {
            this.feeTitle = feeTitle;
        }

        public String getFeeOriginal() {
            return feeOriginal;
        }

        public void setFeeOriginal(String feeOriginal) {
            this.feeOriginal = feeOriginal;
        }

        public String getFeeUpdate() {
            return feeUpdate;
        }

        public void setFeeUpdate(String feeUpdate) {
            this.feeUpdate = feeUpdate;
        }
    }
}
