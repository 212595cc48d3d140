/*
 * Models a car-search response. Gson fills int flags (city support, applied, has data, can
 * subscribe), an optional common dialog, the sift labels and the result vehicles. SearchItem
 * carries a show_type code with row constants, and SERACH_SUPPORT_TYPES collects three of them.
 * SearchCar extends SearchItem with car details but reports TYPE_CAR to the multi-item adapter
 * whatever its show_type. SiftLabel is a key/value/title filter, CarLabel a text/color tag, and
 * SearchFooter with SearchFooterButton describes the no-results footer, which has getters only.
 */
package com.alvotra.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSearchCars extends BaseListData {
    /**
     * The four int flags stay 0 when their keys are missing, so an absent flag reads the same as
     * an explicit 0.
     */
    @SerializedName("city_support")
    private int citySupport;
    @SerializedName("has_applied")
    private int hasApplied;
    @SerializedName("has_data")
    private int hasData;
    @SerializedName("can_subscribe")
    private int canSubscribe;
    /**
     * Null unless the response carries "common_dialog".
     */
    @SerializedName("common_dialog")
    private DataCommonDialog dialog;
    @SerializedName("search_labels")
    private List<SiftLabel> siftLabels;
    @SerializedName("vehicles")
    private List<SearchCar> cars;

    public int getCitySupport() {
        return citySupport;
    }

    public void setCitySupport(int citySupport) {
        this.citySupport = citySupport;
    }

    public int getHasApplied() {
        return hasApplied;
    }

    public void setHasApplied(int hasApplied) {
        this.hasApplied = hasApplied;
    }

    public int getHasData() {
        return hasData;
    }

    public void setHasData(int hasData) {
        this.hasData = hasData;
    }

    public int getCanSubscribe() {
        return canSubscribe;
    }

    public void setCanSubscribe(int canSubscribe) {
        this.canSubscribe = canSubscribe;
    }

    public DataCommonDialog getDialog() {
        return dialog;
    }

    public void setDialog(DataCommonDialog dialog) {
        this.dialog = dialog;
    }

    public List<SiftLabel> getSiftLabels() {
        return siftLabels;
    }

    public void setSiftLabels(List<SiftLabel> siftLabels) {
        this.siftLabels = siftLabels;
    }

    public List<SearchCar> getCars() {
        return cars;
    }

    public void setCars(List<SearchCar> cars) {
        this.cars = cars;
    }

    /**
     * Base for search rows. It holds only the show_type code and the row-code constants, and
     * unlike SearchCar it is not Serializable.
     */
    public static class SearchItem {
        public static final int TYPE_CAR = 0;
        public static final int TYPE_BANNER = 2;
        public static final int TYPE_NOT_RENT = 4;
        /**
         * Filled once in the static block below with TYPE_CAR, TYPE_BANNER and TYPE_NOT_RENT (0,
         * 2, 4). TYPE_EMPTY (199) and TYPE_SIFT_LABELS (3) are not in it, so contains(3) or
         * contains(199) returns false. It is a public mutable HashSet, so an add or remove
         * anywhere changes it for every user.
         */
        public static final Set<Integer> SERACH_SUPPORT_TYPES = new HashSet<>();
        public static final int TYPE_EMPTY = 199;
        @Deprecated
        public static final int TYPE_SIFT_LABELS = 3;

        static {
            SERACH_SUPPORT_TYPES.add(TYPE_CAR);
            SERACH_SUPPORT_TYPES.add(TYPE_BANNER);
            SERACH_SUPPORT_TYPES.add(TYPE_NOT_RENT);
        }

        /**
         * When "show_type" is absent the value stays TYPE_CAR, because these classes have no-arg
         * constructors, which Gson uses and which run this initializer.
         */
        @SerializedName("show_type")
        private int showType = TYPE_CAR;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }


    /**
     * Declares Serializable here rather than on SearchItem, so Java serialization does not write
     * showType. After deserialization it is reset to TYPE_CAR by SearchItem's no-arg constructor.
     */
    public static class SearchCar extends SearchItem implements Serializable, MultiItemEntity {
        @SerializedName("id")
        private String id;
        /**
         * An int that stays 0 when "car_source_type" is missing.
         */
        @SerializedName("car_source_type")
        private int carSourceType;
        @SerializedName("newbie_price_desc")
        private String priceNewbieDesc;

        @SerializedName("newbie_price")
        private String priceNewbiew;

        public int getCarSourceType() {
            return carSourceType;
        }

        public void setCarSourceType(int carSourceType) {
            this.carSourceType = carSourceType;
        }

        public String getPriceNewbiew() {
            return priceNewbiew;
        }

        public void setPriceNewbiew(String priceNewbiew) {
            this.priceNewbiew = priceNewbiew;
        }

        public String getPriceNewbieDesc() {
            return priceNewbieDesc;
        }

        public void setPriceNewbieDesc(String priceNewbieDesc) {
            this.priceNewbieDesc = priceNewbieDesc;
        }

        @SerializedName("make")
        private String make;
        @SerializedName("module")
        private String module;
        @SerializedName("cover_photo")
        private String coverPhoto;
        @SerializedName("distance")
        private String distance;
        @SerializedName("module_info")
        private String moduleInfo;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("price_daily_new")
        private String priceDailyNew;
        /**
         * An int here, while OwnerCarItem reads the same "transmission" key as a String. A value
         * must fit the type of whichever model parses it.
         */
        @SerializedName("transmission")
        private int transmission;
        @SerializedName("label")
        private List<CarLabel> labels;
        @SerializedName("title_left_view")
        private DataCarInfo.TitleLeftLabel titleLeftLabel;//车型左侧的标签
        @SerializedName("is_near_subway")
        private int nearSubway;//是否靠近地铁站
        @SerializedName("collect_count")
        private String collectCount;//被收藏次数
        /**
         * Not annotated, so Gson reads the "address" key, and the nested address_index comes with
         * it.
         */
        private SearchCarText address;//车辆地址
        /**
         * The "confirmed_rate" object reuses SearchCarText, so it carries a content string and an
         * address_index as well.
         */
        @SerializedName("confirmed_rate")
        private SearchCarText cofirmRate;//订单接单率
        /**
         * Text from "not_rent_text", read through getMaskMsg.
         */
        @SerializedName("not_rent_text")
        private String maskMsg;
        @SerializedName("inner_title")
        private String innerTitle;
        @SerializedName("photo_water_url")
        private String markImg;

        /**
         * Not annotated; filled only from a "siftLabels" key or by setSiftLabels, otherwise null.
         */
        private List<SiftLabel> siftLabels;

        /**
         * Package-private and not annotated. Gson maps it from "banner", and classes in this
         * package can assign it directly without setBanner.
         */
        DataBanner.Banner banner;

        public String getMarkImg() {
            return markImg;
        }

        public void setMarkImg(String markImg) {
            this.markImg = markImg;
        }

        public String getInnerTitle() {
            return innerTitle;
        }

        public void setInnerTitle(String innerTitle) {
            this.innerTitle = innerTitle;
        }

        public String getMaskMsg() {
            return maskMsg;
        }

        public void setMaskMsg(String maskMsg) {
            this.maskMsg = maskMsg;
        }

        public SearchCarText getCofirmRate() {
            return cofirmRate;
        }

        public void setCofirmRate(SearchCarText cofirmRate) {
            this.cofirmRate = cofirmRate;
        }

        public int getNearSubway() {
            return nearSubway;
        }

        public void setNearSubway(int nearSubway) {
            this.nearSubway = nearSubway;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public SearchCarText getAddress() {
            return address;
        }

        public void setAddress(SearchCarText address) {
            this.address = address;
        }

        public DataCarInfo.TitleLeftLabel getTitleLeftLabel() {
            return titleLeftLabel;
        }

        public void setTitleLeftLabel(DataCarInfo.TitleLeftLabel titleLeftLabel) {
            this.titleLeftLabel = titleLeftLabel;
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


        public String getModuleInfo() {
            return moduleInfo;
        }

        public void setModuleInfo(String moduleInfo) {
            this.moduleInfo = moduleInfo;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<CarLabel> getLabels() {
            return labels;
        }

        public void setLabels(List<CarLabel> labels) {
            this.labels = labels;
        }

        /**
         * Always returns TYPE_CAR (0), even when showType holds TYPE_BANNER or TYPE_NOT_RENT. An
         * adapter keyed on getItemType therefore sees every SearchCar as a car row; code that
         * needs the other codes must read getShowType.
         */
        @Override
        public int getItemType() {
            return TYPE_CAR;
        }

        public List<SiftLabel> getSiftLabels() {
            return siftLabels;
        }

        public void setSiftLabels(List<SiftLabel> siftLabels) {
            this.siftLabels = siftLabels;
        }

        public DataBanner.Banner getBanner() {
            return banner;
        }

        public void setBanner(DataBanner.Banner banner) {
            this.banner = banner;
        }
    }

    /**
     * Text with an index, used both for a car's address and for its confirmed rate. addressIndex
     * stays 0 when "address_index" is missing.
     */
    public static class SearchCarText implements Serializable {
        private String content;
        @SerializedName("address_index")
        private int addressIndex;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAddressIndex() {
            return addressIndex;
        }

        public void setAddressIndex(int addressIndex) {
            this.addressIndex = addressIndex;
        }
    }

    public static class SiftLabel implements Serializable {
        @SerializedName("search_key")
        private String key;
        @SerializedName("search_value")
        private String value;
        @SerializedName("search_title")
        private String title;

        /**
         * No-arg constructor, so Gson can create instances and then set the fields by reflection.
         */
        public SiftLabel() {
        }

        /**
         * Stores the three values as given, with no null checks, for labels built in code rather
         * than parsed.
         */
        public SiftLabel(String key, String value, String title) {
            this.key = key;
            this.value = value;
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Tag from "desc" with its color from "color", both kept as raw strings with no parsing here.
     */
    public static class CarLabel implements Serializable {
        @SerializedName("desc")
        private String labelText;
        @SerializedName("color")
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }
    }

    /**
     * Button under the empty-result footer: its label and the operation it runs.
     */
    public static class SearchFooterButton implements Serializable {
        /**
         * Neither field is annotated and there are no setters, so only Gson fills them, from
         * "title" and "action". Both stay null when those keys are absent.
         */
        private String title;
        private DataUserInfo.BaseOp action;

        public String getTitle() {
            return title;
        }

        public DataUserInfo.BaseOp getAction() {
            return action;
        }
    }

    /**
     * Footer shown when a search finds no (more) cars: icon, title, message and an optional button.
     */
    public static class SearchFooter implements Serializable {
        /**
         * Also without setters or annotations: Gson fills these from "title", "icon", "message"
         * and "button", and button stays null when no button is sent.
         */
        private String title;
        private String icon;
        private String message;
        private SearchFooterButton button;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getMessage() {
            return message;
        }

        public SearchFooterButton getButton() {
            return button;
        }
    }
}
