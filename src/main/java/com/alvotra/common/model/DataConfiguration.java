/*
 * Describes, for Gson, the shape of a configuration response. The top-level object holds a map
 * under "cfg" from string keys to CityConfiguration entries. Each entry bundles tip texts, a
 * Filter of KeyValue option lists, duration and driver-age option lists, report reason strings,
 * OwnerHelpAlerts, search tab item lists and two GuideData pages. KeyValue is the shared option
 * entry that FilterItem and CityConfiguration build on. NoRentReason and RejectReason read the
 * same "k"/"v" entry shape and both implement the reject reason dialog's item interface. Every
 * nested type implements Serializable, and the getters return the stored objects themselves, so
 * edits through a returned list or map change this object.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import com.alvotra.common.view.dialog.RejectReasonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The only payload is the cfg map. When the JSON has no "cfg" member, getConfig() returns null, so
 * callers must check for null before looking up an entry.
 */
public class DataConfiguration extends Data {

    /**
     * Map keys are taken as-is from the member names of the JSON object under "cfg". Gson's map
     * adapter rejects a key that appears twice with a JsonSyntaxException, so no duplicate entries
     * are kept.
     */
    @SerializedName("cfg")
    private Map<String, CityConfiguration> config;

    public Map<String, CityConfiguration> getConfig() {
        return config;
    }

    public void setConfig(Map<String, CityConfiguration> config) {
        this.config = config;
    }

    /**
     * Reads the same "k" text and "v" number as RejectReason, so one JSON entry can be parsed as
     * either type. The number is stored in reasonId but exposed through getRejectId and
     * setRejectId.
     */
    public static class NoRentReason implements Serializable, RejectReasonDialog.IRejectReasonDialogItem {
        @SerializedName("k")
        private String reason;
        /**
         * This is an int, so a missing "v" reads as 0. An id of 0 cannot be told apart from an
         * absent one.
         */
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
     * Adds two members to the "k"/"v" pair: "c" is kept as the extra string and "r" as an int.
     */
    public static class RejectReason implements Serializable, RejectReasonDialog.IRejectReasonDialogItem {

        @SerializedName("k")
        private String reason;
        @SerializedName("v")
        private int rejectId;
        @SerializedName("c")
        private String extra;
        /**
         * Read from "r" and reached through getToActivity and setToActivity. It is 0 when "r" is
         * absent.
         */
        @SerializedName("r")
        private int to_activity;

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
            return to_activity;
        }

        public void setToActivity(int to_activity) {
            this.to_activity = to_activity;
        }
    }

    /**
     * A generic option entry: "k" and "v" are plain strings, while "ov" can carry any JSON value.
     */
    public static class KeyValue implements Serializable {
        /**
         * Fixed, so serialized KeyValue objects stay readable after compatible field changes
         * instead of depending on a computed UID.
         */
        private static final long serialVersionUID = -3691789240604945156L;
        @SerializedName("k")
        private String key;
        @SerializedName("v")
        private String value;
        /**
         * Gson reads a JSON value into an Object field by its shape: String, Boolean, List or Map,
         * and by default Double for numbers. For example, "ov": 5 arrives as 5.0. Java
         * serialization of a KeyValue throws NotSerializableException if this holds a
         * non-serializable object.
         */
        @SerializedName("ov")
        private Object objectValue;

        /**
         * Gson uses this constructor, so any member missing from the JSON leaves its field null.
         */
        public KeyValue() {
        }

        /**
         * Leaves objectValue null.
         */
        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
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

        public Object getObjectValue() {
            return objectValue;
        }

        public void setObjectValue(Object objectValue) {
            this.objectValue = objectValue;
        }

        @Override
        public String toString() {
            // Worked example: new KeyValue("a", "b") gives "k:a>>v:b". objectValue is left out,
            // and a null key or value prints as "null".
            StringBuilder builder = new StringBuilder();
            builder.append("k:").append(key).append(">>");
            builder.append("v:").append(value);
            return builder.toString();
        }

        /**
         * Equality rests on the key alone. Two entries with key "a" but different values or
         * objectValues are equal, which is what List contains, indexOf and remove will see.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null) {
                return false;
            }
            // Compares exact runtime classes, so a subclass instance never equals a plain
            // KeyValue.
            if (getClass() != object.getClass()) {
                return false;
            }
            KeyValue other = (KeyValue) object;
            // This entry's key must be non-null. When only the other key is null, the result is
            // false.
            return getKey().equals(other.getKey());
        }

    }

    /**
     * Wraps one option list under "items". If "items" is missing, getItems() returns null, not an
     * empty list.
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

    public static class Filter implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("transmission")
        private FilterItem transmission;
        /**
         * The field is named price, but its JSON key is "reserve_price".
         */
        @SerializedName("reserve_price")
        private FilterItem price;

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
     * title, desc, display and display_time come from snake_case keys. key, icon and op have no
     * annotation, so under Gson's default naming they match JSON members with exactly those field
     * names.
     */
    public static class MarketingActivity implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        /**
         * Absent or unset, this reads as 0. display_time is kept as a raw string and never parsed
         * here.
         */
        @SerializedName("display")
        private int display;
        @SerializedName("display_time")
        private String displayTime;

        private String key;
        private String icon;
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
     * All three fields lack annotations, so they are matched by field name.
     */
    public static class OwnerHelpAlert  implements Serializable{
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
     * Each alert is read from its own JSON key. Any alert that is absent stays null, so each
     * getter can return null on its own.
     */
    public static class OwnerHelpAlerts  implements Serializable{
        @SerializedName("commerce_insurance_alert")
        private OwnerHelpAlert commerceInsuranceAlert;
        @SerializedName("annual_inspection_alert")
        private OwnerHelpAlert annualInsAlert;
        @SerializedName("certificate_alert")
        private OwnerHelpAlert certAlert;
        /**
         * The key mixes camelCase and snake_case. Gson matches names case-sensitively, so it must
         * be written exactly as it appears here.
         */
        @SerializedName("trafficInsurance_alert")
        private OwnerHelpAlert trafficInsAlert;
        @SerializedName("car_description_alert")
        private OwnerHelpAlert carDescAlert;
        @SerializedName("photo_upload_alert")
        private OwnerHelpAlert photoAlert;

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

    public static class CityConfiguration implements Serializable {

        /**
         * Fixed, so stored CityConfiguration objects stay compatible across field changes that
         * keep the same serial form.
         */
        private static final long serialVersionUID = -8429384917734017768L;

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
        @SerializedName("filter")
        private Filter filter;
        /**
         * Three separate KeyValue lists come from three keys: the general options, the shortest
         * options and the longest options. None of them is checked against the others here.
         */
        @SerializedName("duration_opts")
        private List<KeyValue> durationOption;

        /**
         * Declared as ArrayList rather than List, which fixes the concrete type seen by the getter
         * and setter. Gson still builds the list from the JSON array.
         */
        @SerializedName("driver_age_range")
        private ArrayList<KeyValue> driverAgeList;
        /**
         * The report reasons are bare strings, not KeyValue pairs, so they carry no ids.
         */
        @SerializedName("dialog_report_reason")
        private ArrayList<String> chatReportReasons;
        @SerializedName("duration_shortest_opts")
        private List<KeyValue> durationShortestList;
        @SerializedName("duration_longest_opts")
        private List<KeyValue> durationLongestList;


        @SerializedName("owner_help_alert")
        private OwnerHelpAlerts ownerHelpAlerts;
        /**
         * This field and siftMoreItems have getters but no setters, so in this code only Gson
         * reflection fills them.
         */
        @SerializedName("search_tab_style")
        private List<SiftEntity.SiftItem> siftStyleItems;
        @SerializedName("search_tab_more")
        private List<SiftEntity.SiftItem> siftMoreItems;
        /**
         * guideRenter and guideOwner have no annotation or setter. Under Gson's default naming
         * they are read from the "guideRenter" and "guideOwner" members.
         */
        private GuideData guideRenter;
        private GuideData guideOwner;

        public List<SiftEntity.SiftItem> getSiftStyleItems() {
            return siftStyleItems;
        }

        public List<SiftEntity.SiftItem> getSiftMoreItems() {
            return siftMoreItems;
        }

        public GuideData getGuideRenter() {
            return guideRenter;
        }

        public GuideData getGuideOwner() {
            return guideOwner;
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

        public OwnerHelpAlerts getOwnerHelpAlerts() {
            return ownerHelpAlerts;
        }

        public void setOwnerHelpAlerts(OwnerHelpAlerts ownerHelpAlerts) {
            this.ownerHelpAlerts = ownerHelpAlerts;
        }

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
    }

    /**
     * Has only getters, so its fields are set solely by Gson reflection and stay null when their
     * members are missing.
     */
    public static class GuideInfo implements Serializable {
        private String title;
        private String icon;
        private String link;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Guide page: a banner plus its entries; infos is never null unless the JSON sets it null.
     */
    public static class GuideData implements Serializable {
        private String banner;
        /**
         * The empty list survives a missing "infos" member only because Gson builds GuideData
         * through its implicit no-arg constructor. Adding a constructor that takes arguments, with
         * no no-arg one, would make Gson allocate the object without running this initializer.
         */
        private List<GuideInfo> infos = new ArrayList<>();

        public String getBanner() {
            return banner;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<GuideInfo> getInfos() {
            return infos;
        }
    }
}
