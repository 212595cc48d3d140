/*
 * Holds a car search response as Gson-bound objects. The top level carries an optional dialog,
 * filter labels, a footer and the vehicles list, and the nested classes describe each of these
 * parts. Fields map to JSON keys through @SerializedName, and fields without the annotation are
 * matched by their Java names under Gson's default naming. SearchItem supplies a show_type code
 * with five constants, and SearchCar extends it, so a vehicles entry can also carry footer,
 * sift-label and banner data. Apart from SiftLabel's constructors and one static set, the members
 * are plain accessors: nothing checks or converts values, so a missing key leaves an object null
 * and a number 0.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The four fields are filled independently; nothing here checks that footer is present or links
 * the length of cars to siftLabels.
 */
public class DataSearchCars extends BaseListData {
    @SerializedName(value = "common_dialog")
    private DataCommonDialog dialog;
    /**
     * At this level, filter labels come from search_labels, while the siftLabels field of
     * SearchCar has no annotation and is read from a key spelled siftLabels.
     */
    @SerializedName(value = "search_labels")
    private List<SiftLabel> siftLabels;
    /**
     * No annotation, so the JSON key is footer.
     */
    private SearchFooter footer;
    /**
     * The vehicles array; each element is built as a SearchCar and so carries its own show_type
     * code.
     */
    @SerializedName(value = "vehicles")
    private List<SearchCar> cars;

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

    public SearchFooter getFooter() {
        return footer;
    }

    public void setFooter(SearchFooter footer) {
        this.footer = footer;
    }

    /**
     * Returns the list object held in the field, so changes made through it alter this instance.
     */
    public List<SearchCar> getCars() {
        return cars;
    }

    public void setCars(List<SearchCar> cars) {
        this.cars = cars;
    }

    /**
     * Pairs display text with an integer read from address_index; SearchCar uses this type for
     * both its confirmed rate and its address.
     */
    public class SearchCarText implements Serializable {
        private String content;
        /**
         * A primitive int, so a missing address_index reads as 0, the same as an explicit 0.
         */
        @SerializedName(value = "address_index")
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

    /**
     * Footer button whose action is read from the JSON key op; SearchFooterButton has the same
     * shape but reads its action under a different key.
     */
    public static class LongRentSearchFooterButton implements Serializable{
        private String title;
        @SerializedName(value = "op")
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

    public static class SearchFooterButton implements Serializable {
        private String title;
        /**
         * No annotation, so this button expects its action under the key action, not op.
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

    /**
     * The title comes from msg_title, while icon, message and button use their field names as
     * keys.
     */
    public static class SearchFooter implements Serializable {
        @SerializedName(value = "msg_title")
        private String title;
        private String icon;
        private String message;
        private SearchFooterButton button;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public SearchFooterButton getButton() {
            return button;
        }

        public void setButton(SearchFooterButton button) {
            this.button = button;
        }
    }

    /**
     * One filter option made of a key, a value and a display title, read from search_key,
     * search_value and search_title.
     */
    public static class SiftLabel implements Serializable{
        @SerializedName(value = "search_key")
        private String key;
        @SerializedName(value = "search_value")
        private String value;
        @SerializedName(value = "search_title")
        private String title;

        /**
         * Declaring the three-argument constructor removes the implicit no-argument one, so this
         * empty constructor is what Gson and other no-argument callers use.
         */
        public SiftLabel(){

        }

        /**
         * Builds a label in code; arguments are stored as given, with no null or blank checks.
         */
        public SiftLabel(String key, String value,String title) {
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
     * Tag on a car entry: text from desc and a color string that is kept unparsed, in whatever
     * format the response uses.
     */
    public static class CarLabel implements Serializable {
        @SerializedName(value = "desc")
        private String labelText;
        @SerializedName(value = "color")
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
     * Base for list rows that carry a show_type code; the five TYPE_ constants are the codes
     * defined here.
     */
    public static class SearchItem {
        public static final int TYPE_CAR = 0;
        public static final int TYPE_FOOTER = 1;
        public static final int TYPE_BANNER = 2;
        public static final int TYPE_SIFT_LABELS = 3;
        public static final int TYPE_NOT_RENT = 4;

        /**
         * Filled once by the static block with the codes 0 to 4, so a test such as
         * contains(showType) is true only for those five values.
         */
        public static final Set<Integer> SERACH_SUPPORT_TYPES = new HashSet<>();

        static {
            SERACH_SUPPORT_TYPES.add(TYPE_CAR);
            SERACH_SUPPORT_TYPES.add(TYPE_FOOTER);
            SERACH_SUPPORT_TYPES.add(TYPE_BANNER);
            SERACH_SUPPORT_TYPES.add(TYPE_SIFT_LABELS);
            SERACH_SUPPORT_TYPES.add(TYPE_NOT_RENT);
        }

        /**
         * Gson builds a SearchCar through its implicit no-argument constructor, which runs this
         * initializer, so an entry without show_type keeps TYPE_CAR.
         */
        @SerializedName(value = "show_type")
        private int showType = TYPE_CAR; // 0是车辆

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }

    /**
     * Besides car details, it holds footer, siftLabels and banner fields that match TYPE_FOOTER,
     * TYPE_SIFT_LABELS and TYPE_BANNER. One list type can therefore hold rows of each kind; which
     * fields are filled depends only on the JSON received.
     */
    public static class SearchCar extends SearchItem implements Serializable {
        private String make;
        @SerializedName(value = "title_left_view")
        private DataCarInfo.TitleLeftLabel titleLeftLabel;
        private String module;
        @SerializedName(value = "cover_photo")
        private String coverPhoto;
        @SerializedName(value = "module_info")
        private String moduleInfo;
        @SerializedName(value = "distance")
        private String distance;
        /**
         * Prices and the collect count are kept as strings and are never parsed into numbers here.
         */
        @SerializedName(value = "price_daily_new")
        private String priceDailyNew;
        @SerializedName(value = "collect_count")
        private String collectCount;
        /**
         * The JSON key is fixed by the annotation and the Java name cofirmRate by its accessors,
         * so renaming the field leaves parsing intact but changes what callers must call.
         */
        @SerializedName(value = "confirmed_rate")
        private SearchCarText cofirmRate;
        /**
         * No annotation, so this is read from the key address, as a SearchCarText with its own
         * address_index.
         */
        private SearchCarText address;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "price_unit")
        private String priceUnit;
        /**
         * An int code from transmission, 0 when absent; what each value means is not defined in
         * this class.
         */
        @SerializedName(value = "transmission")
        private int transmission;
        @SerializedName(value = "photo_water_url")
        private String markImg;
        /**
         * Same rule as cofirmRate: newbie_price is fixed by the annotation, and the spelling
         * priceNewbiew by its accessors.
         */
        @SerializedName(value = "newbie_price")
        private String priceNewbiew;
        @SerializedName(value = "newbie_price_desc")
        private String priceNewbieDesc;
        /**
         * not_rent_text is stored as maskMsg; nothing here ties it to the TYPE_NOT_RENT show_type
         * code.
         */
        @SerializedName(value = "not_rent_text")
        private String maskMsg;
        @SerializedName(value = "inner_title")
        private String innerTitle;
        /**
         * The is_near_subway flag is a number, not a boolean, so an absent key and an explicit 0
         * read the same.
         */
        @SerializedName(value = "is_near_subway")
        private int nearSubway;
        @SerializedName(value = "label")
        private List<CarLabel> labels;
        /**
         * footer, siftLabels and banner have no annotation, so Gson reads them from keys with
         * exactly those names.
         */
        private SearchFooter footer;
        private List<SiftLabel> siftLabels;
        /**
         * Package-private with no modifier, unlike the other fields; Gson still fills it, because
         * by default it skips only static and transient fields.
         */
        DataBanner.Banner banner;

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

        public SearchFooter getFooter() {
            return footer;
        }

        public void setFooter(SearchFooter footer) {
            this.footer = footer;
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
}
