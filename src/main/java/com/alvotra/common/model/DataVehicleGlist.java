/*
 * Models one page of a vehicle listing response for Gson, plus the nested types for labels,
 * coloured text, footer and vehicle rows. It extends BaseListData and adds an optional dialog, the
 * parsed vehicles array, a separate list field, and a footer made of a message and a button whose
 * action is a DataUserInfo.BaseOp. Vehicle rows implement the adapter library's MultiItemEntity
 * and report showType as their item type. That lets one list hold car rows and banner rows, told
 * apart by TYPE_CAR and TYPE_BANNER. Nothing here validates values, so absent keys leave nulls and
 * zeros.
 */
package com.alvotra.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataVehicleGlist extends BaseListData {
    @SerializedName("common_dialog")
    private DataCommonDialog dialog;
    /**
     * Bound to the vehicles key and typed as List, so Gson picks the list implementation.
     */
    @SerializedName("vehicles")
    private List<Vehicle> vehicles;
    /**
     * Has no annotation and is typed as ArrayList, separate from vehicles. Setting one of these
     * fields never changes the other.
     */
    private ArrayList<Vehicle> list;

    /**
     * Binds by its field name footer, and is null when the response carries no footer object.
     */
    private VehicleGlistFooter footer;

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
     * One entry of a vehicle's label array: the text under desc, held in the field spelled
     * lebelDesc, and a color string kept exactly as received.
     */
    public static class BrowseLabel implements Serializable {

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

    /**
     * A content string with a list of ColorWord entries under colored_words and an int under
     * address_index. Vehicle uses this type for both its address and its confirmed rate, so a
     * change to it affects both.
     */
    public static class DataTextWithColor implements Serializable {

        @SerializedName("address_index")
        private int addressIndex;
        @SerializedName("content")
        private String content;
        @SerializedName("colored_words")
        private ArrayList<ColorWord> coloredWords;

        public int getAddressIndex() {
            return addressIndex;
        }

        public void setAddressIndex(int addressIndex) {
            this.addressIndex = addressIndex;
        }

        public ArrayList<ColorWord> getColoredWords() {
            return coloredWords;
        }

        public void setColoredWords(ArrayList<ColorWord> coloredWords) {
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
     * One row of the listing. It serves as a car entry or a banner entry depending on showType,
     * which getItemType hands to the multi-item adapter to choose a row layout. showType,
     * carMarker and the two banner fields carry no annotation, so they bind only to JSON keys of
     * their own names or are set in code.
     */
    public static class Vehicle implements Serializable,MultiItemEntity {

        /**
         * Item type values for getItemType. Because showType defaults to 0, a row parsed without a
         * showType value reports TYPE_CAR.
         */
        public static final int TYPE_CAR = 0;
        public static final int TYPE_BANNER = 1;

        /**
         * Fixed serialization version. Changing it makes Vehicle objects serialized before the
         * change fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = -665104209149540523L;
        private int showType;
        private String carMarker;
        @SerializedName("id")
        private String id;
        @SerializedName("transmission")
        private int transmission;
        @SerializedName("make")
        private String make;
        @SerializedName("module")
        private String module;
        @SerializedName("module_info")
        private String moduleInfo;
        @SerializedName("year")
        private int year;
        @SerializedName("label")
        private ArrayList<BrowseLabel> labels;
        @SerializedName("price_daily_new")
        private String priceDailyNew;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("cover_photo")
        private String coverPhoto;
        /**
         * Kept as a String, unlike the int counters of the user model, so any numeric use needs a
         * null check and parsing.
         */
        @SerializedName("collect_count")
        private String collectCount;
        @SerializedName("address")
        private DataTextWithColor address;
        @SerializedName("confirmed_rate")
        private DataTextWithColor confirmedRate;
        /**
         * An int flag under is_near_subway that reads 0 when the key is missing.
         */
        @SerializedName("is_near_subway")
        private int isNearSubway;
        @SerializedName("limited_label")
        private String limitedLabel;

        /**
         * Coordinates arrive as strings under lat and lng, so they must be parsed, for example
         * with Double.parseDouble, before any numeric use. A null or malformed value throws at
         * that point.
         */
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("distance")
        private String distance;
        @SerializedName("car_source_type")
        private int carSourceType;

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

        public String getModuleInfo() {
            return moduleInfo;
        }

        public void setModuleInfo(String moduleInfo) {
            this.moduleInfo = moduleInfo;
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

        public int getCarSourceType() {
            return carSourceType;
        }

        public void setCarSourceType(int carSourceType) {
            this.carSourceType = carSourceType;
        }

        /**
         * Returns showType unchanged, so the adapter sees 0 for car rows and 1 for banner rows.
         */
        @Override
        public int getItemType() {
            return showType;
        }
    }

    /**
     * Footer below the list: a message string and an optional button. Both bind by field name
     * because neither has an annotation.
     */
    public static class VehicleGlistFooter implements Serializable {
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

    /**
     * Footer button with a title and an action of the same DataUserInfo.BaseOp type used by
     * UserInfoDetail.op.
     */
    public static class VehicleGlistFooterButton implements Serializable {
        private String title;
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
