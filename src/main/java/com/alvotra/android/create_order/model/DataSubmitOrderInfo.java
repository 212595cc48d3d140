/*
 * Describes the data behind an order submission, split by Gson into four nested sections read from
 * car_info, operation_info, calendar_info and protocol_info. CarInfo holds a photo, description
 * and score; CalendarInfo bounds the rental and lists price calendar entries; ProtocolInfo pairs
 * the full protocol text with linked ranges; OperationInfo carries current option values plus a
 * list of OperationItem rows, each tagged with an action string. AuthMessage nests inside
 * OperationInfo for identity and driving details. Every nested type is Serializable, so each
 * section can be passed around apart from the top-level response.
 */
package com.alvotra.android.create_order.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class DataSubmitOrderInfo extends Data {
    /**
     * Each section is null when its key is absent, so a partial response yields null getters
     * rather than empty objects.
     */
    @SerializedName("car_info")
    private CarInfo carInfo;
    @SerializedName("operation_info")
    private OperationInfo operationInfo;
    @SerializedName("calendar_info")
    private CalendarInfo calendarInfo;
    @SerializedName("protocol_info")
    private ProtocolInfo protocolInfo;

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public OperationInfo getOperationInfo() {
        return operationInfo;
    }

    public void setOperationInfo(OperationInfo operationInfo) {
        this.operationInfo = operationInfo;
    }

    public CalendarInfo getCalendarInfo() {
        return calendarInfo;
    }

    public void setCalendarInfo(CalendarInfo calendarInfo) {
        this.calendarInfo = calendarInfo;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public void setProtocolInfo(ProtocolInfo protocolInfo) {
        this.protocolInfo = protocolInfo;
    }

    /**
     * maxRentDays and priceCalendarCount are primitives that read 0 when missing; nothing here
     * checks that priceCalendarCount matches the size of priceCalendar, so the two can disagree if
     * the server sends them that way.
     */
    public static class CalendarInfo implements Serializable {
        @SerializedName("max_rent_days")
        private int maxRentDays;
        @SerializedName("price_calendar_count")
        private int priceCalendarCount;
        @SerializedName("price_calendar")
        private ArrayList<DataCarModule.PriceCalendar> priceCalendar;
        /**
         * No SerializedName, so Gson reads this from the key freetime exactly; its type
         * DataFreeTime is imported from the common model package.
         */
        private DataFreeTime freetime;

        public int getMaxRentDays() {
            return maxRentDays;
        }

        public void setMaxRentDays(int maxRentDays) {
            this.maxRentDays = maxRentDays;
        }

        public int getPriceCalendarCount() {
            return priceCalendarCount;
        }

        public void setPriceCalendarCount(int priceCalendarCount) {
            this.priceCalendarCount = priceCalendarCount;
        }

        public ArrayList<DataCarModule.PriceCalendar> getPriceCalendar() {
            return priceCalendar;
        }

        public void setPriceCalendar(ArrayList<DataCarModule.PriceCalendar> priceCalendar) {
            this.priceCalendar = priceCalendar;
        }

        public DataFreeTime getFreetime() {
            return freetime;
        }

        public void setFreetime(DataFreeTime freetime) {
            this.freetime = freetime;
        }
    }

    /**
     * items come from the JSON key links, not items, and each pairs a range string with a URL;
     * nothing here checks that a range falls inside fullText.
     */
    public static class ProtocolInfo implements Serializable {
        @SerializedName("full_text")
        private String fullText;
        @SerializedName("links")
        private ArrayList<ProtocolItem> items;

        public String getFullText() {
            return fullText;
        }

        public void setFullText(String fullText) {
            this.fullText = fullText;
        }

        public ArrayList<ProtocolItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<ProtocolItem> items) {
            this.items = items;
        }
    }

    public static class ProtocolItem implements Serializable {
        /**
         * range is kept as a String, so its format is whatever the server sends and it is not
         * parsed into positions here.
         */
        @SerializedName("range")
        private String range;
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }
    }

    /**
     * Mixes tips with current option values; fuelType, isOutOfCity and isNonDeductible are ints
     * that read 0 when their keys are missing, while the String fields read null.
     */
    public static class OperationInfo implements Serializable {
        @SerializedName("coupon_tip")
        private String couponTip;
        @SerializedName("fuel_type")
        private int fuelType;
        /**
         * flightNumber comes from flight_number and is kept as a String alongside the other option
         * values.
         */
        @SerializedName("flight_number")
        private String flightNumber;
        @SerializedName("auth_code")
        private String authCode;
        /**
         * authMessage is a nested AuthMessage object, while authStatus and authCode are plain
         * strings beside it.
         */
        @SerializedName("auth_message")
        private AuthMessage authMessage;
        @SerializedName("auth_status")
        private String authStatus;
        /**
         * Null, not empty, when operation_list is absent; otherwise the list keeps the order of
         * the JSON array.
         */
        @SerializedName("operation_list")
        private ArrayList<OperationItem> operationList;
        /**
         * No SerializedName, so this maps to the JSON key coupons; it is a single String, not a
         * list.
         */
        private String coupons;
        @SerializedName("is_out_of_city")
        private int isOutOfCity;
        @SerializedName("is_non_deductible")
        private int isNonDeductible;
        @SerializedName("deliver_car_tip")
        private String deliverCarTip;

        public String getDeliverCarTip() {
            return deliverCarTip;
        }

        public void setDeliverCarTip(String deliverCarTip) {
            this.deliverCarTip = deliverCarTip;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public String getCoupons() {
            return coupons;
        }

        public void setCoupons(String coupons) {
            this.coupons = coupons;
        }

        public String getCouponTip() {
            return couponTip;
        }

        public void setCouponTip(String couponTip) {
            this.couponTip = couponTip;
        }

        public ArrayList<OperationItem> getOperationList() {
            return operationList;
        }

        public void setOperationList(ArrayList<OperationItem> operationList) {
            this.operationList = operationList;
        }

        public int getFuelType() {
            return fuelType;
        }

        public void setFuelType(int fuelType) {
            this.fuelType = fuelType;
        }

        public int getIsOutOfCity() {
            return isOutOfCity;
        }

        public void setIsOutOfCity(int isOutOfCity) {
            this.isOutOfCity = isOutOfCity;
        }

        public int getIsNonDeductible() {
            return isNonDeductible;
        }

        public void setIsNonDeductible(int isNonDeductible) {
            this.isNonDeductible = isNonDeductible;
        }

        public AuthMessage getAuthMessage() {
            return authMessage;
        }

        public void setAuthMessage(AuthMessage authMessage) {
            this.authMessage = authMessage;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }
    }

    /**
     * Holds one row's action tag together with left and right texts, a left icon, a tip text, a
     * tip dialog, a string array for the next page's tips and a URL.
     */
    public static class OperationItem implements Serializable {
        private String action;
        @SerializedName("tip_next_page")
        private String[] tipNextPage;
        @SerializedName("left_text")
        private String leftText;
        @SerializedName("left_icon")
        private String leftIcon;
        @SerializedName("right_text")
        private String rightText;
        @SerializedName("tip_text")
        private String tipText;
        @SerializedName("tip_dialog")
        private DataCommonDialog tipDialog;
        /**
         * No SerializedName, so it reads from the key url.
         */
        private String url;
        /**
         * Known values for action. Being static, these are skipped by Gson's default field
         * handling, and being Strings, any comparison with action has to use equals rather than
         * ==.
         */
        public static String ACTION_COUPON = "coupon";
        public static String ACTION_DELIVER_CAR = "deliver_car";
        public static String ACTION_FUEL_TYPE = "fuel_type";
        public static String ACTION_OUT_OF_CITY = "out_of_city";
        public static String ACTION_NON_DEDUCTIBLE = "non_deductible";
        public static String ACTION_H5 = "h5";
        /**
         * ACTION_H5_FLIGHT_NUMBER holds flight_number, with no h5 prefix, so matching must use
         * this value, not the constant's name.
         */
        public static String ACTION_H5_FLIGHT_NUMBER = "flight_number";
        public static String ACTION_RENTER_AUTH = "renter_auth";

        public String[] getTipNextPage() {
            return tipNextPage;
        }

        public void setTipNextPage(String[] tipNextPage) {
            this.tipNextPage = tipNextPage;
        }

        public String getLeftText() {
            return leftText;
        }

        public String getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(String leftIcon) {
            this.leftIcon = leftIcon;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public String getTipText() {
            return tipText;
        }

        public void setTipText(String tipText) {
            this.tipText = tipText;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public DataCommonDialog getTipDialog() {
            return tipDialog;
        }

        public void setTipDialog(DataCommonDialog tipDialog) {
            this.tipDialog = tipDialog;
        }
    }

    /**
     * Identity fields held under JSON names that differ from the Java ones: idCard from
     * identity_num, driverYear from driving_years and driverType from driving_types; keep the
     * SerializedName values when renaming fields.
     */
    public static class AuthMessage implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("identity_num")
        private String idCard;
        /**
         * Both driving fields are Strings, so years and types are kept as sent, with no number
         * parsing.
         */
        @SerializedName("driving_years")
        private String driverYear;
        @SerializedName("driving_types")
        private String driverType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getDriverYear() {
            return driverYear;
        }

        public void setDriverYear(String driverYear) {
            this.driverYear = driverYear;
        }

        public String getDriverType() {
            return driverType;
        }

        public void setDriverType(String driverType) {
            this.driverType = driverType;
        }
    }

    /**
     * photo, desc and score carry no SerializedName and map to keys of the same names; score is a
     * float that reads 0 when missing.
     */
    public static class CarInfo implements Serializable {
        private String photo;
        private String desc;
        private float score;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
