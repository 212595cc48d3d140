/*
 * Holds the data for an order submission as Gson-bound objects: car_info, operation_info,
 * calendar_info and protocol_info each map to a nested class. OperationInfo carries coupon, auth
 * and flag fields plus a list of OperationItem rows, and each row names an action string with an
 * optional url, tip dialog and tip pages. CalendarInfo holds rental-day limits and a price
 * calendar, ProtocolInfo holds a full text with linked ranges, and AuthMessage holds identity
 * details. The classes only store values; nothing here derives, checks or converts them.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each of the four parts is independent and is null when its key is missing from the response.
 */
public class DataSubmitOrderInfo extends Data {
    @SerializedName(value = "car_info")
    private CarInfo carInfo;
    @SerializedName(value = "operation_info")
    private OperationInfo operationInfo;
    @SerializedName(value = "calendar_info")
    private CalendarInfo calendarInfo;
    @SerializedName(value = "protocol_info")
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
     * photo and desc are read by field name, and score is parsed as a float that is 0.0 when
     * absent.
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


    public static class OperationInfo implements Serializable {
        /**
         * No annotation, so this is read from the key coupons, while couponTip beside it comes
         * from coupon_tip.
         */
        private String coupons;
        @SerializedName(value = "coupon_tip")
        private String couponTip;
        @SerializedName(value = "deliver_car_tip")
        private String deliverCarTip;
        @SerializedName(value = "flight_number")
        private String flightNumber;
        /**
         * authStatus and authCode are strings, not numbers, so comparisons against them need
         * String equality.
         */
        @SerializedName(value = "auth_status")
        private String authStatus;
        @SerializedName(value = "auth_code")
        private String authCode;
        /**
         * Three int flags read from fuel_type, is_out_of_city and is_non_deductible; each is 0
         * when absent, and no range is enforced.
         */
        @SerializedName(value = "fuel_type")
        private int fuelType;
        @SerializedName(value = "is_out_of_city")
        private int isOutOfCity;
        @SerializedName(value = "is_non_deductible")
        private int isNonDeductible;
        @SerializedName(value = "auth_message")
        private AuthMessage authMessage;
        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList, and the setter
         * accepts only an ArrayList.
         */
        @SerializedName(value = "operation_list")
        private ArrayList<OperationItem> operationList;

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

        /**
         * Returns the list object held in the field, so changes made through it alter this
         * instance.
         */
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
     * One row of operation_list: a left icon and text, a right text, a tip in three forms (text,
     * dialog and next-page array), an action name and a url.
     */
    public static class OperationItem implements Serializable {
        /**
         * Action names kept as public static strings; some share a spelling with JSON keys in this
         * file, such as fuel_type and flight_number, but they are separate values.
         */
        public static String ACTION_FUEL_TYPE = "fuel_type";
        public static String ACTION_OUT_OF_CITY = "out_of_city";
        public static String ACTION_NON_DEDUCTIBLE = "non_deductible";
        public static String ACTION_RENTER_AUTH = "renter_auth";
        public static String ACTION_DELIVER_CAR = "deliver_car";
        public static String ACTION_COUPON = "coupon";
        public static String ACTION_H5 = "h5";
        public static String ACTION_H5_FLIGHT_NUMBER = "flight_number";
        @SerializedName(value = "left_icon")
        private String leftIcon;
        @SerializedName(value = "left_text")
        private String leftText;
        @SerializedName(value = "right_text")
        private String rightText;
        @SerializedName(value = "tip_text")
        private String tipText;
        /**
         * tip_next_page arrives as a JSON array of strings and becomes a String[], which is null
         * when the key is absent.
         */
        @SerializedName(value = "tip_dialog")
        private DataCommonDialog tipDialog;
        @SerializedName(value = "tip_next_page")
        private String[] tipNextPage;
        /**
         * No annotation, so action and url keep their field names as JSON keys.
         */
        private String action;
        private String url;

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

    public static class CalendarInfo implements Serializable {

        /**
         * No annotation, so the JSON key is freetime.
         */
        private DataFreeTime freetime;
        @SerializedName(value = "max_rent_days")
        private int maxRentDays;
        /**
         * The count and the list are read separately; nothing ties priceCalendarCount to
         * priceCalendar.size(), so each holds the value it was given.
         */
        @SerializedName(value = "price_calendar_count")
        private int priceCalendarCount;
        @SerializedName(value = "price_calendar")
        private ArrayList<DataCarModule.PriceCalendar> priceCalendar;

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
     * Agreement text and its links: the JSON key links fills items, one ProtocolItem per link.
     */
    public static class ProtocolInfo implements Serializable {
        @SerializedName(value = "full_text")
        private String fullText;
        @SerializedName(value = "links")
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
        @SerializedName(value = "url")
        private String url;
        /**
         * range is kept as the string it arrives as; it is not split or parsed into offsets here.
         */
        @SerializedName(value = "range")
        private String range;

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
     * Identity details read under the keys name, identity_num, driving_years and driving_types;
     * the years value is a string, so non-numeric text is stored without error.
     */
    public static class AuthMessage implements Serializable {
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "identity_num")
        private String idCard;
        @SerializedName(value = "driving_years")
        private String driverYear;
        @SerializedName(value = "driving_types")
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
}
