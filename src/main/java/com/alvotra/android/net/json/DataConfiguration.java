/*
 * Holds the configuration payload that Gson reads from JSON. The top-level "cfg" object becomes a
 * map from string keys to CityConfigration, and each CityConfigration gathers the nested holders
 * declared here along with a few types from elsewhere. Most nested classes are plain getter/setter
 * holders. KeyValue is the exception: it adds constructors, its own equality and a text form. JSON
 * keys bind through @SerializedName where present and otherwise through the field name under
 * Gson's default naming. Every nested type declares Serializable, so instances can also move
 * through Java serialization.
 */
package com.alvotra.android.net.json;

import com.alvotra.android.create_order.model.DataFulltextSuggest;
import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataConfiguration extends Data {
    /**
     * Gson reads the "cfg" object as a map, so each of its keys becomes a map key with its own
     * CityConfigration. When "cfg" is absent the field stays null, so callers must check before
     * looking up a key.
     */
    @SerializedName("cfg")
    private Map<String, CityConfigration> config;
    /**
     * Returns the stored map itself rather than a copy, so changes made by a caller show up in
     * this object.
     */
    public Map<String, CityConfigration> getConfig() {
        return config;
    }

    public void setConfig(Map<String, CityConfigration> config) {
        this.config = config;
    }

    /**
     * Wraps a KeyValue list in its own object so the JSON shape {"items":[...]} maps straight onto
     * it. Its entries compare by key only, through KeyValue.equals.
     */
    public static class LongRentSort implements Serializable {
        @SerializedName("items")
        private List<KeyValue> items;

        public List<KeyValue> getItems() {
            return items;
        }

        public void setItems(List<KeyValue> items) {
            this.items = items;
        }
    }
    /**
     * One tab entry inside ActivityTabCfg. The Java field names differ from the JSON keys, so a
     * field can be renamed freely, but changing an annotation string stops existing payloads from
     * filling that field.
     */
    public static class TabCfgItem implements Serializable {
        @SerializedName("tab_icon")
        private String icon;
        @SerializedName("tab_icon_h")
        private String iconH;
        @SerializedName("tab_string")
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconH() {
            return iconH;
        }

        public void setIconH(String iconH) {
            this.iconH = iconH;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }



    /**
     * Adds a tab list to the time window inherited from BaseActivityCfg. CityConfigration keeps
     * separate lists of these for renter and owner tabs.
     */
    public static class ActivityTabCfg extends BaseActivityCfg implements Serializable {
        @SerializedName("tab_cfg_icon")
        private List<TabCfgItem> tabs;

        public List<TabCfgItem> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabCfgItem> tabs) {
            this.tabs = tabs;
        }
    }

    /**
     * Nothing here is annotated, so the JSON keys must be exactly iconA, iconM and iconS, plus the
     * inherited timeBegin and timeEnd.
     */
    public static class ActivityMapCfg extends BaseActivityCfg implements Serializable {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable after compatible field
         * changes. Without it, the JVM derives one from the class shape, and any edit would break
         * old data.
         */
        private static final long serialVersionUID = 1L;
        private String iconA;
        private String iconM;
        private String iconS;

        public String getIconA() {
            return iconA;
        }

        public void setIconA(String iconA) {
            this.iconA = iconA;
        }

        public String getIconM() {
            return iconM;
        }

        public void setIconM(String iconM) {
            this.iconM = iconM;
        }

        public String getIconS() {
            return iconS;
        }

        public void setIconS(String iconS) {
            this.iconS = iconS;
        }
    }

    /**
     * bg and duration bind by field name, while jumpType and jumpTarget use snake_case keys. A
     * missing duration stays 0, and both jump strings stay null.
     */
    public static class ActivitySplashCfg extends BaseActivityCfg implements Serializable {
        private static final long serialVersionUID = 1L;
        private String bg;
        private long duration;
        @SerializedName("jump_type")
        private String jumpType;

        @SerializedName("jump_target")
        private String jumpTarget;

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpTarget() {
            return jumpTarget;
        }

        public void setJumpTarget(String jumpTarget) {
            this.jumpTarget = jumpTarget;
        }

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
    /**
     * Pairs an image string with a DataUserInfo.BaseOp and inherits the time window.
     * CityConfigration reads it from the key "home_logo_new".
     */
    public static class HomeLogoCfg extends BaseActivityCfg implements Serializable{
        private String img;
        private DataUserInfo.BaseOp op;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }
    }

    /**
     * Common base for the dated entries: tab, map, splash and home logo. Begin and end are kept as
     * raw strings and are not parsed or checked here, so comparing them with the current time is
     * up to callers. Because this base class is itself Serializable, its two fields are written
     * out along with every subclass under Java serialization.
     */
    public static class BaseActivityCfg implements Serializable {
        private String timeBegin;
        private String timeEnd;

        public String getTimeBegin() {
            return timeBegin;
        }

        public void setTimeBegin(String timeBegin) {
            this.timeBegin = timeBegin;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }
    }

    /**
     * Read by CityConfigration from "time_limit_discount". The three ints default to 0 when their
     * keys are absent, so a real 0 cannot be told apart from a missing value.
     */
    public static class LimitedData implements Serializable{
        @SerializedName("max_count")
        private int maxCnt;
        @SerializedName("max_time")
        private int maxTime;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private int type;

        public int getMaxCnt() {
            return maxCnt;
        }

        public void setMaxCnt(int maxCnt) {
            this.maxCnt = maxCnt;
        }

        public int getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(int maxTime) {
            this.maxTime = maxTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Three floats bound by field name. Absent keys give 0.0f, and no range is enforced on any of
     * them.
     */
    public static class Effect implements Serializable {
        /**
         * The same number appears in PlatformEffect. A UID only has to stay stable within its own
         * class, so the two values do not interact.
         */
        private static final long serialVersionUID = 8952169693212210011L;
        private float contrast;
        private float saturation;
        private float brightness;

        public float getContrast() {
            return contrast;
        }

        public void setContrast(float contrast) {
            this.contrast = contrast;
        }

        public float getSaturation() {
            return saturation;
        }

        public void setSaturation(float saturation) {
            this.saturation = saturation;
        }

        public float getBrightness() {
            return brightness;
        }

        public void setBrightness(float brightness) {
            this.brightness = brightness;
        }
    }

    /**
     * Links one platform string to one Effect. CityConfigration holds a single instance rather
     * than a list, so one config entry carries the values for only one platform.
     */
    public static class PlatformEffect implements Serializable {
        private static final long serialVersionUID = 8952169693212210011L;
        private String platform;
        private Effect effect;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public Effect getEffect() {
            return effect;
        }

        public void setEffect(Effect effect) {
            this.effect = effect;
        }
    }

    /**
     * Maps "k" to the reason text and "v" to an int id. The accessors for that id are named
     * getRejectId and setRejectId, even though the field is reasonId.
     */
    public static class NoRentReason implements Serializable{
        @SerializedName("k")
        private String reason;
        @SerializedName("v")
        private int reasonId;

        public int getRejectId() {
            return reasonId;
        }

        public void setRejectId(int reasonId) {
            this.reasonId = reasonId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Uses the same "k"/"v" layout as NoRentReason, plus "c" for extra text and "r" for an int
     * stored as toActivity. Ints whose keys are missing read as 0.
     */
    public static class RejectReason implements Serializable{
        @SerializedName("c")
        private String extra;
        @SerializedName("k")
        private String reason;
        @SerializedName("v")
        private int rejectId;
        @SerializedName("r")
        private int toActivity;

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getRejectId() {
            return rejectId;
        }

        public void setRejectId(int rejectId) {
            this.rejectId = rejectId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getToActivity() {
            return toActivity;
        }

        public void setToActivity(int toActivity) {
            this.toActivity = toActivity;
        }
    }

    /**
     * One entry of a GuideData list. All four strings bind by field name and stay null when their
     * key is absent.
     */
    public static class GuideInfo implements Serializable{

        private String title;
        private String icon;
        private String link;
        private String desc;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Holds a banner string and a list of GuideInfo entries. CityConfigration keeps one instance
     * for the renter guide and one for the owner guide.
     */
    public static class GuideData implements Serializable{

        private String banner;
        /**
         * Starts as an empty list. When Gson builds the object through its no-argument constructor
         * and the JSON has no "infos" key, the list stays empty instead of null. An "infos" array
         * in the JSON replaces this list, and so does the setter.
         */
        private List<GuideInfo> infos = new ArrayList<>();

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public List<GuideInfo> getInfos() {
            return infos;
        }

        public void setInfos(List<GuideInfo> infos) {
            this.infos = infos;
        }
    }

    /**
     * Generic string pair used by the sort, filter, duration, long-rent sort and driver-age lists.
     * Because equals looks at the key only, List methods such as contains, indexOf and remove
     * match entries by key, whatever their value.
     */
    public static class KeyValue implements Serializable {
        private static final long serialVersionUID = -3691789240604945156L;
        @SerializedName("k")
        private String key;
        @SerializedName("v")
        private String value;

        // content could be object, not just value
        @SerializedName("ov")
        private Object objectValue;

        /**
         * Gson and callers that fill the fields one by one use this empty constructor. All three
         * fields start null.
         */
        public KeyValue() {

        }

        /**
         * Sets only key and value; objectValue stays null until its setter runs or Gson fills it
         * from "ov".
         */
        public KeyValue(String k, String v) {
            this.key = k;
            this.value = v;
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

        /**
         * Gson fills this untyped field with its generic form: a JSON object becomes a map, an
         * array becomes a list, and a number becomes a Double. Callers must cast to match the
         * payload.
         */
        public Object getObjectValue() {
            return objectValue;
        }

        public void setObjectValue(Object objectValue) {
            this.objectValue = objectValue;
        }

        @Override
        public String toString() {
            return "k:" + key + ">>" + "v:" + value;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null) {
                return false;
            }
            // Uses getClass rather than instanceof, so an instance of a subclass never equals a
            // plain KeyValue and the check stays symmetric.
            if (getClass() != object.getClass()) {
                return false;
            }
            KeyValue other = (KeyValue) object;
            // Only keys take part, so ("a","1") equals ("a","2"), and value and objectValue never
            // affect the result. The key of the object equals is called on must be set. The other
            // key may be null, and String.equals then returns false.
            if (this.getKey().equals(other.getKey())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Same {"items":[...]} shape as LongRentSort. Filter reuses it for price and transmission, and
     * CityConfigration reuses it for "sort".
     */
    public static class FilterItem implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("items")
        private List<KeyValue> items;
        public List<KeyValue> getItems() {
            return items;
        }

        public void setItems(List<KeyValue> items) {
            this.items = items;
        }
    }


    /**
     * Groups two FilterItem lists. The price list binds to "reserve_price", while its accessors
     * are named getPrice and setPrice.
     */
    public static class Filter implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("reserve_price")
        private FilterItem price;
        @SerializedName("transmission")
        private FilterItem transmission;

        public FilterItem getTransmission() {
            return transmission;
        }

        public void setTransmission(FilterItem transmission) {
            this.transmission = transmission;
        }

        public FilterItem getPrice() {
            return price;
        }

        public void setPrice(FilterItem price) {
            this.price = price;
        }
    }

    /**
     * key and icon bind by field name, and the other fields use annotated keys. display is an int
     * that reads as 0 when absent, and displayTime is kept as an unparsed string.
     */
    public static class MarketingActivity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String key;
        @SerializedName("display")
        private int display;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        private String icon;
        @SerializedName("display_time")
        private String displayTime;
        private DataUserInfo.BaseOp op;

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Title, content and image string for one alert, all bound by field name.
     */
    public static class OwnerHelpAlert implements Serializable {
        private String title;
        private String content;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Six separate OwnerHelpAlert slots, each read from its own JSON key. A slot whose key is
     * absent stays null, so each one must be checked on its own.
     */
    public static class OwnerHelpAlerts implements Serializable {
        @SerializedName("trafficInsurance_alert")
        private OwnerHelpAlert trafficInsAlert;
        @SerializedName("annual_inspection_alert")
        private OwnerHelpAlert annualInsAlert;
        @SerializedName("certificate_alert")
        private OwnerHelpAlert certAlert;
        @SerializedName("photo_upload_alert")
        private OwnerHelpAlert photoAlert;
        @SerializedName("car_description_alert")
        private OwnerHelpAlert carDescAlert;
        @SerializedName("commerce_insurance_alert")
        private OwnerHelpAlert commerceInsuranceAlert;

        public OwnerHelpAlert getCommerceInsuranceAlert() {
            return commerceInsuranceAlert;
        }

        public void setCommerceInsuranceAlert(OwnerHelpAlert commerceInsuranceAlert) {
            this.commerceInsuranceAlert = commerceInsuranceAlert;
        }

        public OwnerHelpAlert getAnnualInsAlert() {
            return annualInsAlert;
        }

        public void setAnnualInsAlert(OwnerHelpAlert annualInsAlert) {
            this.annualInsAlert = annualInsAlert;
        }

        public OwnerHelpAlert getCertAlert() {
            return certAlert;
        }

        public void setCertAlert(OwnerHelpAlert certAlert) {
            this.certAlert = certAlert;
        }

        public OwnerHelpAlert getTrafficInsAlert() {
            return trafficInsAlert;
        }

        public void setTrafficInsAlert(OwnerHelpAlert trafficInsAlert) {
            this.trafficInsAlert = trafficInsAlert;
        }

        public OwnerHelpAlert getCarDescAlert() {
            return carDescAlert;
        }

        public void setCarDescAlert(OwnerHelpAlert carDescAlert) {
            this.carDescAlert = carDescAlert;
        }

        public OwnerHelpAlert getPhotoAlert() {
            return photoAlert;
        }

        public void setPhotoAlert(OwnerHelpAlert photoAlert) {
            this.photoAlert = photoAlert;
        }
    }

    /**
     * One value of the top-level "cfg" map. Any key missing from the JSON leaves its field null,
     * never an empty list or object. Gson replaces lists whole rather than merging them, and every
     * setter stores the given reference as is.
     */
    public static class CityConfigration implements Serializable {
        private static final long serialVersionUID = -8429384917734017768L;
        /**
         * Typed as SiftEntity.SiftItem, the same element type as the two search tab lists, whereas
         * long-rent sorting uses a LongRentSort of KeyValue entries.
         */
        @SerializedName("long_rent_price")
        private SiftEntity.SiftItem longRentPrice;
        @SerializedName("long_rent_sort")
        private LongRentSort longRentSort;
        @SerializedName("home_logo_new")
        private HomeLogoCfg homeLogo;
        @SerializedName("rc_renter_tip")
        private String rcRenterTip;
        @SerializedName("rc_owner_tip")
        private String rcOwnerTip;
        @SerializedName("rc_common_tip")
        private String rcCommonTip;
        @SerializedName("long_renter_tip")
        private String longRenterTip;
        @SerializedName("long_sale_tip")
        private String longSaleTip;
        @SerializedName("search_placeholder_msg")
        private String searchPlaceholderMsg;
        @SerializedName("hotlist")
        private List<DataFulltextSuggest.FulltextItem> hotFulltextList;
        @SerializedName("search_tab_style")
        private List<SiftEntity.SiftItem> siftStyleItems;
        @SerializedName("search_tab_more")
        private List<SiftEntity.SiftItem> siftMoreItems;
        @SerializedName("owner_help_alert")
        private OwnerHelpAlerts ownerHelpAlerts;
        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList here and the getter
         * returns that concrete type. Changing the declaration also changes the accessor
         * signatures.
         */
        @SerializedName("driver_age_range")
        private ArrayList<KeyValue> driverAgeList;
        @SerializedName("dialog_report_reason")
        private ArrayList<String> chatReportReasons;
        @SerializedName("pp_phone")
        private ArrayList<String> ppIVRPhones;//ppre ivr list
        /**
         * Both tab lists share ActivityTabCfg. The owner list binds to the camelCase key
         * "ownerTabCfg", unlike the snake_case keys around it.
         */
        @SerializedName("tab_renter_icons")
        private List<ActivityTabCfg> renterTagCfg;
        @SerializedName("ownerTabCfg")
        private List<ActivityTabCfg> ownerTabCfg;
        /**
         * Splash and map settings arrive as lists, with each entry carrying its own time window
         * from BaseActivityCfg. Nothing here picks the entry that currently applies.
         */
        @SerializedName("splash_cfg")
        private List<ActivitySplashCfg> splashCfg;
        @SerializedName("map_cfg")
        private List<ActivityMapCfg> mapCfg;
        @SerializedName("platform_effect")
        private PlatformEffect platformEffect;
        @SerializedName("open_default_suffixes")
        private List<String> openDefaultSuffixes;
        /**
         * Sort options come as a FilterItem and filter groups as a Filter, so all their entries
         * are KeyValue pairs compared by key.
         */
        @SerializedName("sort")
        private FilterItem sort;
        @SerializedName("filter")
        private Filter filter;
        /**
         * Three duration option lists whose values are strings, so any numeric use needs parsing
         * by the caller.
         */
        @SerializedName("duration_opts")
        private List<KeyValue> durationOption;
        @SerializedName("duration_shortest_opts")
        private List<KeyValue> durationShortestList;
        @SerializedName("duration_longest_opts")
        private List<KeyValue> durationLongestList;
        @SerializedName("time_limit_discount")
        private LimitedData timeLimitDiscount;
        /**
         * These two fields are unannotated, so they bind to the keys "guideRenter" and
         * "guideOwner". When a key is absent its field is null, not an empty GuideData.
         */
        private GuideData guideRenter;
        private GuideData guideOwner;

        public SiftEntity.SiftItem getLongRentPrice() {
            return longRentPrice;
        }

        public void setLongRentPrice(SiftEntity.SiftItem longRentPrice) {
            this.longRentPrice = longRentPrice;
        }

        public LongRentSort getLongRentSort() {
            return longRentSort;
        }

        public void setLongRentSort(LongRentSort longRentSort) {
            this.longRentSort = longRentSort;
        }

        public HomeLogoCfg getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(HomeLogoCfg homeLogo) {
            this.homeLogo = homeLogo;
        }

        public String getRcRenterTip() {
            return rcRenterTip;
        }

        public void setRcRenterTip(String rcRenterTip) {
            this.rcRenterTip = rcRenterTip;
        }

        public String getRcOwnerTip() {
            return rcOwnerTip;
        }

        public void setRcOwnerTip(String rcOwnerTip) {
            this.rcOwnerTip = rcOwnerTip;
        }

        public String getRcCommonTip() {
            return rcCommonTip;
        }

        public void setRcCommonTip(String rcCommonTip) {
            this.rcCommonTip = rcCommonTip;
        }

        public String getLongRenterTip() {
            return longRenterTip;
        }

        public void setLongRenterTip(String longRenterTip) {
            this.longRenterTip = longRenterTip;
        }

        public String getLongSaleTip() {
            return longSaleTip;
        }

        public void setLongSaleTip(String longSaleTip) {
            this.longSaleTip = longSaleTip;
        }

        public String getSearchPlaceholderMsg() {
            return searchPlaceholderMsg;
        }

        public void setSearchPlaceholderMsg(String searchPlaceholderMsg) {
            this.searchPlaceholderMsg = searchPlaceholderMsg;
        }

        public List<DataFulltextSuggest.FulltextItem> getHotFulltextList() {
            return hotFulltextList;
        }

        public void setHotFulltextList(List<DataFulltextSuggest.FulltextItem> hotFulltextList) {
            this.hotFulltextList = hotFulltextList;
        }

        public List<SiftEntity.SiftItem> getSiftStyleItems() {
            return siftStyleItems;
        }

        public void setSiftStyleItems(List<SiftEntity.SiftItem> siftStyleItems) {
            this.siftStyleItems = siftStyleItems;
        }

        public List<SiftEntity.SiftItem> getSiftMoreItems() {
            return siftMoreItems;
        }

        public void setSiftMoreItems(List<SiftEntity.SiftItem> siftMoreItems) {
            this.siftMoreItems = siftMoreItems;
        }

        public OwnerHelpAlerts getOwnerHelpAlerts() {
            return ownerHelpAlerts;
        }

        public void setOwnerHelpAlerts(OwnerHelpAlerts ownerHelpAlerts) {
            this.ownerHelpAlerts = ownerHelpAlerts;
        }
        /**
         * Returns the stored list itself, so a caller that sorts or edits it changes this
         * configuration too.
         */
        public ArrayList<KeyValue> getDriverAgeList() {
            return driverAgeList;
        }

        public void setDriverAgeList(ArrayList<KeyValue> driverAgeList) {
            this.driverAgeList = driverAgeList;
        }
        public ArrayList<String> getChatReportReasons() {
            return chatReportReasons;
        }

        public void setChatReportReasons(ArrayList<String> chatReportReasons) {
            this.chatReportReasons = chatReportReasons;
        }
        public ArrayList<String> getPpIVRPhones() {
            return ppIVRPhones;
        }

        public void setPpIVRPhones(ArrayList<String> ppIVRPhones) {
            this.ppIVRPhones = ppIVRPhones;
        }

        public List<ActivityTabCfg> getRenterTagCfg() {
            return renterTagCfg;
        }

        public void setRenterTagCfg(List<ActivityTabCfg> renterTagCfg) {
            this.renterTagCfg = renterTagCfg;
        }

        public List<ActivityTabCfg> getOwnerTabCfg() {
            return ownerTabCfg;
        }

        public void setOwnerTabCfg(List<ActivityTabCfg> ownerTabCfg) {
            this.ownerTabCfg = ownerTabCfg;
        }

        public List<ActivitySplashCfg> getSplashCfg() {
            return splashCfg;
        }

        public void setSplashCfg(List<ActivitySplashCfg> splashCfg) {
            this.splashCfg = splashCfg;
        }

        public List<ActivityMapCfg> getMapCfg() {
            return mapCfg;
        }

        public void setMapCfg(List<ActivityMapCfg> mapCfg) {
            this.mapCfg = mapCfg;
        }

        public PlatformEffect getPlatformEffect() {
            return platformEffect;
        }

        public void setPlatformEffect(PlatformEffect platformEffect) {
            this.platformEffect = platformEffect;
        }

        public List<String> getOpenDefaultSuffixes() {
            return openDefaultSuffixes;
        }

        public void setOpenDefaultSuffixes(List<String> openDefaultSuffixes) {
            this.openDefaultSuffixes = openDefaultSuffixes;
        }

        public FilterItem getSort() {
            return sort;
        }

        public void setSort(FilterItem sort) {
            this.sort = sort;
        }

        public Filter getFilter() {
            return filter;
        }

        public void setFilter(Filter filter) {
            this.filter = filter;
        }

        public List<KeyValue> getDurationOption() {
            return durationOption;
        }

        public void setDurationOption(List<KeyValue> durationOption) {
            this.durationOption = durationOption;
        }

        public List<KeyValue> getDurationShortestList() {
            return durationShortestList;
        }

        public void setDurationShortestList(List<KeyValue> durationShortestList) {
            this.durationShortestList = durationShortestList;
        }

        public List<KeyValue> getDurationLongestList() {
            return durationLongestList;
        }

        public void setDurationLongestList(List<KeyValue> durationLongestList) {
            this.durationLongestList = durationLongestList;
        }

        public GuideData getGuideRenter() {
            return guideRenter;
        }

        public void setGuideRenter(GuideData guideRenter) {
            this.guideRenter = guideRenter;
        }

        public GuideData getGuideOwner() {
            return guideOwner;
        }

        public void setGuideOwner(GuideData guideOwner) {
            this.guideOwner = guideOwner;
        }

        public LimitedData getTimeLimitDiscount() {
            return timeLimitDiscount;
        }

        public void setTimeLimitDiscount(LimitedData timeLimitDiscount) {
            this.timeLimitDiscount = timeLimitDiscount;
        }
    }
}
