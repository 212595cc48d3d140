/*
 * Gson model for a dream-car list response: a cover photo, link and description, an optional
 * common dialog, and a list of vehicles, on top of whatever BaseListData supplies. Gson fills each
 * field from the JSON key in its @SerializedName, and any key that is missing leaves the field
 * null or 0. DreamCar is one vehicle entry, Serializable so it can travel in an Intent or Bundle,
 * holding car, owner, price and count data mostly as raw strings. Its rate and showType have no
 * annotation, so they are matched by field name or set later through their setters. No accessor
 * validates or converts anything.
 */
package com.alvotra.android.create_order.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.BaseListData;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataVehicleGlist;

import java.io.Serializable;
import java.util.List;

public class DataVehicleDreamCar extends BaseListData {

    /**
     * A missing or null cover_photo key leaves this null, like every other field here.
     */
    @SerializedName("cover_photo")
    private String coverPhoto;

    @SerializedName("cover_link")
    private String coverLinkUrl;

    @SerializedName("cover_desc")
    private String coverDesc;

    @SerializedName("common_dialog")
    private DataCommonDialog dialog;

    /**
     * Stays null when the key is absent or null, so callers must check it before iterating.
     */
    @SerializedName("vehicles")
    private List<DreamCar> vehicles;

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getCoverLinkUrl() {
        return coverLinkUrl;
    }

    public void setCoverLinkUrl(String coverLinkUrl) {
        this.coverLinkUrl = coverLinkUrl;
    }

    public String getCoverDesc() {
        return coverDesc;
    }

    public void setCoverDesc(String coverDesc) {
        this.coverDesc = coverDesc;
    }

    public DataCommonDialog getDialog() {
        return dialog;
    }

    public void setDialog(DataCommonDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<DreamCar> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<DreamCar> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Under Java serialization every non-transient field's type must also be serializable,
     * including the address type, or writing an instance throws NotSerializableException.
     */
    public static class DreamCar implements Serializable {

        /**
         * A fixed serialVersionUID keeps already-serialized instances readable across compatible
         * field changes.
         */
        private static final long serialVersionUID = -665104209149540523L;

        @SerializedName("user_id")
        private String userId;

        /**
         * Kept as the int the JSON carries; an absent key leaves 0.
         */
        @SerializedName("is_collect")
        private int isCollect;

        /**
         * Counts and distance stay as the server's strings; nothing here parses them, so any
         * number formatting comes from the response.
         */
        @SerializedName("collect_count")
        private String collectCount;

        @SerializedName("distance")
        private String distance;

        @SerializedName("id")
        private String id;

        @SerializedName("make")
        private String make;

        @SerializedName("module")
        private String module;

        @SerializedName("cover_photo")
        private String coverPhoto;

        @SerializedName("address")
        private DataVehicleGlist.DataTextWithColor address;

        @SerializedName("price_unit")
        private String priceUnit;

        @SerializedName("price_daily_new")
        private String priceDailyNew;

        /**
         * Gson's int adapter also accepts quoted numbers such as "12", but a non-numeric string
         * throws and fails the whole parse.
         */
        @SerializedName("transmission")
        private int transmission;

        @SerializedName("year")
        private int year;

        @SerializedName("car_desc")
        private String carDesc;

        @SerializedName("car_price")
        private String carPrice;

        @SerializedName("user_avatar")
        private String userAvatar;

        @SerializedName("watermark")
        private String waterMark;

        /**
         * The JSON key photo_water_url maps to a field named photoWaterMarkUrl, so search by key
         * when tracing the data.
         */
        @SerializedName("photo_water_url")
        private String photoWaterMarkUrl;

        /**
         * Stored from check_count under the name browseCount.
         */
        @SerializedName("check_count")
        private String browseCount;

        /**
         * Same cover_link key as the outer class, but read separately for each vehicle.
         */
        @SerializedName("cover_link")
        private String coverLinkUrl;

        private float rate;

        /**
         * Likewise matched by the key "showType" if present, else 0 until setShowType is called.
         */
        private int showType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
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

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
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

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getPriceDailyNew() {
            return priceDailyNew;
        }

        public void setPriceDailyNew(String priceDailyNew) {
            this.priceDailyNew = priceDailyNew;
        }

        public int getTransmission() {
            return transmission;
        }

        public void setTransmission(int transmission) {
            this.transmission = transmission;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public String getCarDesc() {
            return carDesc;
        }

        public void setCarDesc(String carDesc) {
            this.carDesc = carDesc;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getWaterMark() {
            return waterMark;
        }

        public void setWaterMark(String waterMark) {
            this.waterMark = waterMark;
        }

        public String getPhotoWaterMarkUrl() {
            return photoWaterMarkUrl;
        }

        public void setPhotoWaterMarkUrl(String photoWaterMarkUrl) {
            this.photoWaterMarkUrl = photoWaterMarkUrl;
        }

        public String getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(String browseCount) {
            this.browseCount = browseCount;
        }

        public String getCoverLinkUrl() {
            return coverLinkUrl;
        }

        public void setCoverLinkUrl(String coverLinkUrl) {
            this.coverLinkUrl = coverLinkUrl;
        }
    }

}
