/*
 * Describes a Gson-decoded response that carries cars in two separate collections, along with a
 * footer holding a message and an action button, and a common_dialog block. Each Vehicle mixes
 * fields mapped from JSON keys with unannotated ones such as showType, carMarker and the banner
 * URLs, which Gson binds by field name and code can also assign through setters. The nested static
 * holders DataTextWithColor, BrowseLabel, the footer and its button are all Serializable and serve
 * as field types of Vehicle, the footer and DataVehicleDreamCar.DreamCar. No accessor validates or
 * derives anything; each one reads or writes its field directly.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A key missing from the JSON leaves its field null, so footer, dialog, list and vehicles each
 * need a null check before use.
 */
public class DataVehicleGlist extends BaseListData {

    private VehicleGlistFooter footer;
    @SerializedName("common_dialog")
    private DataCommonDialog dialog;
    /**
     * Independent of vehicles: Gson fills list from the key derived from its name and fills
     * vehicles from the vehicles key. A response may fill either, both or neither, and setting one
     * never changes the other.
     */
    private ArrayList<Vehicle> list;

    /**
     * Declared as List, so Gson creates an ArrayList here as well; an empty JSON array gives an
     * empty list rather than null.
     */
    @SerializedName("vehicles")
    private List<Vehicle> vehicles;

    public VehicleGlistFooter getFooter() {
        return footer;
    }

    public void setFooter(VehicleGlistFooter footer) {
        this.footer = footer;
    }

    public DataCommonDialog getDialog() {
        return dialog;
    }

    public void setDialog(DataCommonDialog dialog) {
        this.dialog = dialog;
    }

    public ArrayList<Vehicle> getList() {
        return list;
    }

    public void setList(ArrayList<Vehicle> list) {
        this.list = list;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Static nested and Serializable, so one Vehicle can be written alone. Its labels and
     * confirmedRate hold BrowseLabel and DataTextWithColor, which are also Serializable, so the
     * whole item serializes as long as those stay that way.
     */
    public static class Vehicle implements Serializable {

        private static final long serialVersionUID = -665104209149540523L;
        /**
         * showType starts at 0, which equals TYPE_CAR, so a Vehicle whose showType was never set
         * or sent reads as TYPE_CAR. Only setShowType(TYPE_BANNER) or a showType value of 1 gives
         * the banner value.
         */
        public static final int TYPE_CAR = 0;
        public static final int TYPE_BANNER = 1;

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
        @SerializedName("address")
        private DataTextWithColor address;
        @SerializedName("transmission")
        private int transmission;
        /**
         * lat and lng are Strings, and Gson keeps a JSON number as its text, so lat 31.23 arrives
         * as "31.23" and must be parsed, for example with Double.parseDouble, before numeric use.
         */
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("distance")
        private String distance;
        private int showType;
        private String carMarker;
        /**
         * Gson builds one BrowseLabel per element of the label array; an empty array gives an
         * empty list, and a missing key gives null.
         */
        @SerializedName("label")
        private ArrayList<BrowseLabel> labels;
        @SerializedName("limited_label")
        private String limitedLabel;
        @SerializedName("confirmed_rate")
        private DataTextWithColor confirmedRate;
        /**
         * A missing key leaves 0, and a value Gson cannot read as an int raises
         * JsonSyntaxException for the whole response.
         */
        @SerializedName("is_near_subway")
        private int isNearSubway;
        @SerializedName("price_daily_new")
        private String priceDailyNew;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("collect_count")
        private String collectCount;

        private String bannerImgUrl;
        private String bannerJumpUrl;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public String getBannerJumpUrl() {
            return bannerJumpUrl;
        }

        public void setBannerJumpUrl(String bannerJumpUrl) {
            this.bannerJumpUrl = bannerJumpUrl;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getCarMarker() {
            return carMarker;
        }

        public void setCarMarker(String carMarker) {
            this.carMarker = carMarker;
        }

        public ArrayList<BrowseLabel> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<BrowseLabel> labels) {
            this.labels = labels;
        }

        public String getPriceDailyNew() {
            return priceDailyNew;
        }

        public void setPriceDailyNew(String priceDailyNew) {
            this.priceDailyNew = priceDailyNew;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public DataTextWithColor getConfirmedRate() {
            return confirmedRate;
        }

        public void setConfirmedRate(DataTextWithColor confirmedRate) {
            this.confirmedRate = confirmedRate;
        }

        public int getIsNearSubway() {
            return isNearSubway;
        }

        public void setIsNearSubway(int isNearSubway) {
            this.isNearSubway = isNearSubway;
        }

        public String getLimitedLabel() {
            return limitedLabel;
        }

        public void setLimitedLabel(String limitedLabel) {
            this.limitedLabel = limitedLabel;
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

        public DataTextWithColor getAddress() {
            return address;
        }

        public void setAddress(DataTextWithColor address) {
            this.address = address;
        }

        public int getTransmission() {
            return transmission;
        }

        public void setTransmission(int transmission) {
            this.transmission = transmission;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /**
     * Display text plus a list of words to colour within it. The ColorWord entries come from
     * common.model.ColorWord, so that type must also stay Serializable for this class to serialize.
     */
    public static class DataTextWithColor implements Serializable{

        @SerializedName("content")
        private String content;
        @SerializedName("colored_words")
        private ArrayList<com.alvotra.common.model.ColorWord> coloredWords;
        /**
         * When address_index is absent it stays 0, so a real index of 0 cannot be told apart from
         * a missing key.
         */
        @SerializedName("address_index")
        private int addressIndex;

        public int getAddressIndex() {
            return addressIndex;
        }

        public void setAddressIndex(int addressIndex) {
            this.addressIndex = addressIndex;
        }

        public ArrayList<com.alvotra.common.model.ColorWord> getColoredWords() {
            return coloredWords;
        }

        public void setColoredWords(ArrayList<com.alvotra.common.model.ColorWord> coloredWords) {
            this.coloredWords = coloredWords;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Maps a label's desc and color keys; color is kept as the raw string, with no parsing or
     * validation here.
     */
    public static class BrowseLabel implements Serializable{

        /**
         * The field is spelled lebelDesc, but Gson matches only the annotation's desc key, so
         * renaming the field, getter and setter together leaves decoding unchanged.
         */
        @SerializedName("desc")
        private String lebelDesc;
        @SerializedName("color")
        private String color;

        public String getLebelDesc() {
            return lebelDesc;
        }

        public void setLebelDesc(String lebelDesc) {
            this.lebelDesc = lebelDesc;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    public static class VehicleGlistFooter implements Serializable{

        private String message;
        private VehicleGlistFooterButton button;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public VehicleGlistFooterButton getButton() {
            return button;
        }

        public void setButton(VehicleGlistFooterButton button) {
            this.button = button;
        }
    }

    public static class VehicleGlistFooterButton implements Serializable{

        private String title;
        /**
         * When action is non-null, Java serialization of the button also writes this BaseOp, so
         * its runtime class must be Serializable or writeObject throws NotSerializableException.
         */
        private DataUserInfo.BaseOp action;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DataUserInfo.BaseOp getAction() {
            return action;
        }

        public void setAction(DataUserInfo.BaseOp action) {
            this.action = action;
        }
    }

}
