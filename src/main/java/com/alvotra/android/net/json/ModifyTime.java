/*
 * Holds the Gson-decoded result of changing an order's time range: the original and updated begin
 * and end times, a fee breakdown that compares old and new amounts, a price calendar, a rental
 * limit and messages for display. Times, amounts, statuses and messages are kept as Strings with
 * no parsing, while isrelet, maxRentDays and fuelType are ints. The class is Serializable, so
 * OrderFee and the types held in priceList and freetime must also be Serializable for a populated
 * object to be written with Java serialization.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson also fills fields declared in Data. Under Java serialization, Data's fields are written
 * only if Data itself is Serializable; otherwise they are rebuilt on read by Data's no-arg
 * constructor.
 */
public class ModifyTime extends Data implements Serializable {

    /**
     * Kept fixed so that streams written before a field was added stay readable, with the new
     * field left at its default.
     */
    private static final long serialVersionUID = -5077295053275635499L;

    private String status;
    private int isrelet;
    @SerializedName("max_rent_days")
    private int maxRentDays;
    @SerializedName("time_duration_msg")
    private String timeDuration;
    @SerializedName("limit_times_message")
    private String modifyLimitMsg;
    @SerializedName("order_status")
    private String orderStatus;
    private String tip;
    @SerializedName("fuel_type")
    private int fuelType;
    private String rental;
    private String insurance;
    private String deductible;
    /**
     * The JSON key is deliver while the field is deliverFee; keep the annotation when renaming,
     * because Gson matches only the key.
     */
    @SerializedName("deliver")
    private String deliverFee;
    /**
     * Both time pairs are stored exactly as received, with no parsing or ordering, so any
     * comparison of the original and updated ranges has to parse them first.
     */
    @SerializedName("ori_begin")
    private String oriBegin;
    @SerializedName("ori_end")
    private String oriEnd;
    @SerializedName("updated_begin")
    private String updatedBegin;
    @SerializedName("updated_end")
    private String updatedEnd;
    private String note;
    private String initiator;

    /**
     * Gson creates one OrderFee per element of order_fees; an empty array gives an empty list, and
     * a missing key gives null.
     */
    @SerializedName("order_fees")
    private ArrayList<OrderFee> orderFeeList;
    @SerializedName("price_calendar")
    private ArrayList<DataCarModule.PriceCalendar> priceList;
    private DataFreeTime freetime;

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
     * A static accessor that returns the fixed constant; calling it has no effect on how
     * serialization behaves.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * One fee line that compares the original and updated amounts. It is Serializable so that a
     * populated ModifyTime can also be Java-serialized.
     */
    public static class OrderFee implements Serializable {
        /**
         * Amounts are raw Strings, so a fee sent as the JSON number 150 is stored as "150" and
         * must be parsed before the original and updated amounts can be subtracted.
         */
        @SerializedName("title")
        private String feeTitle;
        @SerializedName("original_fee")
        private String feeOriginal;
        @SerializedName("update_fee")
        private String feeUpdate;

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
