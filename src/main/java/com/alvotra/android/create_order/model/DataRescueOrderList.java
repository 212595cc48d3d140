/*
 * Models a list response of car offers, parsed by Gson into fields keyed by their SerializedName
 * values. The top-level object adds an order list, a wait time and two titles to what BaseListData
 * already carries. Each RescueOrder holds one car's display and pricing data and is Serializable
 * with a fixed version id, so its instances can be stored or passed in serialized form.
 * FilterOpertion is a separate holder for a city, an out-of-city value and begin and end strings.
 */
package com.alvotra.android.create_order.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.BaseListData;
import com.alvotra.common.model.DataVehicleGlist;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class DataRescueOrderList extends BaseListData {

    /**
     * Null when the JSON has no orders key, not an empty list, so callers must check before
     * iterating.
     */
    @SerializedName("orders")
    private ArrayList<RescueOrder> orders;
    /**
     * A primitive int, so a missing wait_time parses to 0 and cannot be told apart from an
     * explicit zero.
     */
    @SerializedName("wait_time")
    private int waitTime;
    /**
     * Both titles are plain strings taken as sent; either is null when its key is missing.
     */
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
     * Declares its own serialVersionUID, so data written by Java serialization stays readable
     * across field changes as long as this constant is left alone; changing it makes previously
     * serialized instances fail to load.
     */
    public static class RescueOrder implements Serializable {
        private static final long serialVersionUID = -665104209149540523L;
        @SerializedName("upgrade_title")
        private String upgradeTitle;
        @SerializedName("renter_title")
        private String renterTitle;
        /**
         * Primitive flags and numbers in this class default to false or 0 when their keys are
         * absent, unlike the String fields, which default to null.
         */
        @SerializedName("can_pay")
        private boolean canPay;
        @SerializedName("rescue_car_id")
        private String rescueCarId;
        @SerializedName("rescue_id")
        private String rescueId;
        @SerializedName("limited_label")
        private String limitedLabel;
        @SerializedName("pay_title")
        private String payTitle;
        /**
         * review is a float and reviewCnt an int, stored separately; the class does no averaging
         * or rounding of its own.
         */
        @SerializedName("review")
        private float review;
        @SerializedName("review_cnt")
        private int reviewCnt;
        @SerializedName("city_code")
        private String cityCode;
        /**
         * The key diff_price_percent is kept as a raw String, so any formatting arrives as sent
         * and nothing here converts it to a number.
         */
        @SerializedName("diff_price_percent")
        private String diffPrice;
        @SerializedName("id")
        private String id;
        @SerializedName("make")
        private String make;
        @SerializedName("module")
        private String module;
        @SerializedName("cover_photo")
        private String coverPhoto;
        /**
         * Reuses the text-with-colour type nested in DataVehicleGlist, so its layout is defined
         * there, not here.
         */
        @SerializedName("address")
        private DataVehicleGlist.DataTextWithColor address;
        @SerializedName("transmission_text")
        private String transmissionText;
        @SerializedName("distance")
        private String distance;
        /**
         * price_daily parses as an int while preference_price_daily stays a String, so the two
         * daily prices are typed differently and cannot be compared without conversion.
         */
        @SerializedName("price_daily")
        private int priceDaily;
        /**
         * Stored as an int rather than a boolean, so the JSON value must be numeric; is_upgrade
         * sent as true or false would not parse into this field.
         */
        @SerializedName("is_upgrade")
        private int isUpgrade;
        @SerializedName("preference_price_daily")
        private String preferencePriceDaily;
        @SerializedName("price_unit")
        private String priceUnit;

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
     * Not Serializable and with no parent type, unlike RescueOrder; begin and end carry no
     * SerializedName, so Gson reads them from keys named begin and end.
     */
    public static class FilterOpertion {
        @SerializedName("city")
        private String city;
        /**
         * Holds will_out_of_city as a String rather than a flag type, so whatever form the value
         * takes is kept verbatim.
         */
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
