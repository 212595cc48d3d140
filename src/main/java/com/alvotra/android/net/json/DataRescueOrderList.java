/*
 * Gson model for a page of rescue orders, built on BaseListData with the orders array, a wait time
 * and top and bottom titles added. Each RescueOrder row mixes fields kept as strings (distance,
 * diff price percent, preference price, price unit) with ones parsed as numbers (daily price,
 * review, review count, upgrade flag) and a boolean can_pay. Missing keys leave strings null,
 * numbers 0 and canPay false. FilterOpertion is a separate nested type holding city, out-of-city,
 * begin and end strings.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataRescueOrderList extends BaseListData {
    /**
     * The JSON array under "orders" becomes an ArrayList in array order; a missing key leaves it
     * null rather than empty.
     */
    @SerializedName("orders")
    private ArrayList<RescueOrder> orders;
    /**
     * Parsed as an int, so a value such as 2.5 fails the parse rather than being truncated; a
     * missing key gives 0.
     */
    @SerializedName("wait_time")
    private int waitTime;
    @SerializedName("top_title")
    private String topTitle;
    @SerializedName("bottom_title")
    private String bottomTitle;

    public ArrayList<RescueOrder> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<RescueOrder> orders) {
        this.orders = orders;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    /**
     * Serializable with a fixed UID so a row can go through Java serialization. Every field type
     * except address is String or a primitive, so whether a whole row can be written depends on
     * DataVehicleGlist.DataTextWithColor also being Serializable.
     */
    public static class RescueOrder implements Serializable {

        private static final long serialVersionUID = -665104209149540523L;
        @SerializedName("make")
        private String make; // 车辆型号
        @SerializedName("cover_photo")
        private String coverPhoto; // 缩略图片

        @SerializedName("transmission_text")
        private String transmissionText; // 变速箱属性
        @SerializedName("distance")
        private String distance; // 距离
        @SerializedName("city_code")
        private String cityCode;  //此车的城市code

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDiffPrice() {
            return diffPrice;
        }

        public void setDiffPrice(String diffPrice) {
            this.diffPrice = diffPrice;
        }

        /**
         * diffPrice is filled from "diff_price_percent"; the field name and key differ, so search
         * by the key when tracing server data. Declaring fields below their accessors has no
         * effect on mapping.
         */
        @SerializedName("diff_price_percent")
        private String diffPrice;
        @SerializedName("id")
        private String id;
        @SerializedName("address")
        private DataVehicleGlist.DataTextWithColor address;
        /**
         * An int, unlike preferencePriceDaily, which stays a string; a JSON price of 199 parses,
         * but 199.5 fails the parse.
         */
        @SerializedName("price_daily")
        private int priceDaily;
        @SerializedName("module")
        private String module;
        /**
         * Parsed as a float, so a value such as 4.8 is kept with its fraction, while reviewCnt
         * below is a whole count.
         */
        @SerializedName("review")
        private float review;
        @SerializedName("review_cnt")
        private int reviewCnt;
        @SerializedName("limited_label")
        private String limitedLabel; //限制属性
        @SerializedName("pay_title")
        private String payTitle;
        @SerializedName("rescue_id")
        private String rescueId;
        @SerializedName("rescue_car_id")
        private String rescueCarId;
        /**
         * Gson expects a JSON boolean here. A string is passed through Boolean.parseBoolean, so
         * "true" gives true and any other string gives false. A number such as 0 or 1 fails the
         * parse.
         */
        @SerializedName("can_pay")
        private boolean canPay;
        @SerializedName("renter_title")
        private String renterTitle;
        /**
         * Stored as a raw int, so callers decide which values count; 0 when the key is absent.
         */
        @SerializedName("is_upgrade")
        private int isUpgrade;         // 是否可升级
        @SerializedName("upgrade_title")
        private String upgradeTitle;  // 升级信息
        @SerializedName("preference_price_daily")
        private String preferencePriceDaily;
        @SerializedName("price_unit")
        private String priceUnit;    // 价格单位

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public int getIsUpgrade() {
            return isUpgrade;
        }

        public void setIsUpgrade(int isUpgrade) {
            this.isUpgrade = isUpgrade;
        }

        public String getPreferencePriceDaily() {
            return preferencePriceDaily;
        }

        public void setPreferencePriceDaily(String preferencePriceDaily) {
            this.preferencePriceDaily = preferencePriceDaily;
        }

        public String getUpgradeTitle() {
            return upgradeTitle;
        }

        public void setUpgradeTitle(String upgradeTitle) {
            this.upgradeTitle = upgradeTitle;
        }

        public String getRenterTitle() {
            return renterTitle;
        }

        public void setRenterTitle(String renterTitle) {
            this.renterTitle = renterTitle;
        }

        public boolean isCanPay() {
            return canPay;
        }

        public void setCanPay(boolean canPay) {
            this.canPay = canPay;
        }

        public String getRescueCarId() {
            return rescueCarId;
        }

        public void setRescueCarId(String rescueCarId) {
            this.rescueCarId = rescueCarId;
        }

        public String getRescueId() {
            return rescueId;
        }

        public void setRescueId(String rescueId) {
            this.rescueId = rescueId;
        }

        public String getPayTitle() {
            return payTitle;
        }

        public void setPayTitle(String payTitle) {
            this.payTitle = payTitle;
        }

        public String getLimitedLabel() {
            return limitedLabel;
        }

        public void setLimitedLabel(String limitedLabel) {
            this.limitedLabel = limitedLabel;
        }

        public float getReview() {
            return review;
        }

        public void setReview(float review) {
            this.review = review;
        }

        public int getReviewCnt() {
            return reviewCnt;
        }

        public void setReviewCnt(int reviewCnt) {
            this.reviewCnt = reviewCnt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public void setCoverPhoto(String coverPhoto) {
            this.coverPhoto = coverPhoto;
        }

        public DataVehicleGlist.DataTextWithColor getAddress() {
            return address;
        }

        public void setAddress(DataVehicleGlist.DataTextWithColor address) {
            this.address = address;
        }

        public int getPriceDaily() {
            return priceDaily;
        }

        public void setPriceDaily(int priceDaily) {
            this.priceDaily = priceDaily;
        }

        public String getTransmissionText() {
            return transmissionText;
        }

        public void setTransmissionText(String transmissionText) {
            this.transmissionText = transmissionText;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

    }

    /**
     * City and will_out_of_city carry annotations, while begin and end are unannotated and read
     * from JSON keys of the same names. All four are strings, and no dates or flags are parsed.
     */
    public static class FilterOpertion {
        @SerializedName("city")
        private String city;
        @SerializedName("will_out_of_city")
        private String willOutOfCity;
        private String begin;
        private String end;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getWillOutOfCity() {
            return willOutOfCity;
        }

        public void setWillOutOfCity(String willOutOfCity) {
            this.willOutOfCity = willOutOfCity;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }

}
