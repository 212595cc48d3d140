/*
 * Holds a Gson-decoded response made of top-level cover fields, a common_dialog block and a
 * vehicles array whose items become DreamCar objects. Gson fills each field from the JSON key in
 * its @SerializedName, and the getters and setters only read and write those fields, with no
 * checks or derived values. DreamCar is Serializable and takes its address type from
 * DataVehicleGlist, so a single car can be written with Java serialization on its own.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Each field keeps its Java default until Gson sets it, so a key missing from the JSON leaves the
 * String, dialog and list fields null, and vehicles needs a null check before iterating.
 */
public class DataVehicleDreamCar extends BaseListData {

    /**
     * The cover_photo and cover_link keys also appear on each DreamCar, but these top-level copies
     * are separate fields and are never copied to or from the cars.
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
     * Declared as List, so Gson supplies an ArrayList: an empty JSON array gives an empty list,
     * while a missing key leaves null.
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

    public List<DreamCar> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<DreamCar> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Static nested, so an instance holds no reference to an outer DataVehicleDreamCar and can be
     * serialized or passed around alone.
     */
    public static class DreamCar implements Serializable{
        /**
         * With a fixed UID, adding or removing fields keeps older serialized streams readable, and
         * new fields read as their defaults; without one the JVM derives a UID from the class
         * shape and such a change fails with InvalidClassException.
         */
        private static final long serialVersionUID = -665104209149540523L;
        @SerializedName("user_id")
        private String userId;
        /**
         * Gson fails the whole parse with JsonSyntaxException if this value cannot be read as an
         * int, so a malformed is_collect breaks the entire response, not just this field.
         */
        @SerializedName("is_collect")
        private int isCollect;
        /**
         * Kept as a String: Gson stores a JSON number here as its text, so collect_count 12
         * becomes "12" and must be parsed before any arithmetic.
         */
        @SerializedName("collect_count")
        private String collectCount;
        @SerializedName("distance")
        private String distance;
        private int showType;
        @SerializedName("id")
        private String id;
        @SerializedName("make")
        private String make;
        @SerializedName("module")
        private String module;
        @SerializedName("year")
        private int year;
        @SerializedName("cover_photo")
        private String coverPhoto;
        /**
         * Uses DataVehicleGlist's nested DataTextWithColor, so changing that type changes how
         * addresses decode in both responses.
         */
        @SerializedName("address")
        private DataVehicleGlist.DataTextWithColor address;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("price_daily_new")
        private String priceDailyNew;
        @SerializedName("transmission")
        private int transmission;
        private float rate;
        @SerializedName("car_desc")
        private String carDesc;
        @SerializedName("car_price")
        private String carPrice;
        @SerializedName("user_avatar")
        private String userAvatar;
        @SerializedName("watermark")
        private String waterMark;
        @SerializedName("photo_water_url")
        private String photoWaterMarkUrl;
        @SerializedName("check_count")
        private String browseCount;
        @SerializedName("cover_link")
        private String coverLinkUrl;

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
