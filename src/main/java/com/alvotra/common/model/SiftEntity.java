/*
 * Holds one complete set of search filters: a location, free text, brand and genre choices, a time
 * window, a price item, maps of style, more and long-rent-use items, a city code, extra parameters
 * and a sort. Nearly every member is a plain getter or setter, and the nested types model a single
 * choice, a filter group, a time window and a sort option. clone() makes a shallow copy, so a
 * clone shares its maps, SiftTime and choices with the original. clearSiftSinceFulltext() resets
 * only part of the filters and keeps the location, time window, city code, sort, long-rent-use map
 * and extra parameters.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.utils.Utils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiftEntity implements Serializable, Cloneable{

    private Map<String, String> extraParams;

    private MapEntity selectLocation;

    private String fullText;

    private SelectVehicle selectBrand;

    private SelectVehicle selectGenre;

    private SiftTime siftTime;

    private SiftItem priceItem;

    /**
     * Created non-null so that clearSiftSinceFulltext can call clear() without a check, but
     * setStyleMap accepts null, and after that the clear would throw NullPointerException; the
     * same holds for moreMap.
     */
    private HashMap<String, SiftItem> styleMap = new HashMap<>();

    private HashMap<String, SiftItem> moreMap = new HashMap<>();

    private String cityCode;

    private HashMap<String, SiftItem> longRentUseItem = new HashMap<>();

    private SiftSort selectSort;

    /**
     * Starts as an empty string, not null, so getSort returns "" until setSort is called; it is
     * kept apart from selectSort, and neither setter changes the other.
     */
    private String mSort = "";

    public SiftSort getSelectSort() {
        return selectSort;
    }

    public void setSelectSort(SiftSort selectSort) {
        this.selectSort = selectSort;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public MapEntity getSelectLocation() {
        return selectLocation;
    }

    public void setSelectLocation(MapEntity selectLocation) {
        this.selectLocation = selectLocation;
    }


    public String getFullText() {
        return fullText;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public SelectVehicle getSelectBrand() {
        return selectBrand;
    }

    public void setSelectBrand(SelectVehicle selectBrand) {
        this.selectBrand = selectBrand;
    }

    public SelectVehicle getSelectGenre() {
        return selectGenre;
    }

    public void setSelectGenre(SelectVehicle selectGenre) {
        this.selectGenre = selectGenre;
    }

    public SiftTime getSiftTime() {
        return siftTime;
    }

    public void setSiftTime(SiftTime siftTime) {
        this.siftTime = siftTime;
    }

    public SiftItem getPriceItem() {
        return priceItem;
    }

    public void setPriceItem(SiftItem priceItem) {
        this.priceItem = priceItem;
    }

    public HashMap<String, SiftItem> getStyleMap() {
        return styleMap;
    }

    public void setStyleMap(HashMap<String, SiftItem> styleMap) {
        this.styleMap = styleMap;
    }

    public HashMap<String, SiftItem> getMoreMap() {
        return moreMap;
    }

    public void setMoreMap(HashMap<String, SiftItem> moreMap) {
        this.moreMap = moreMap;
    }

    public HashMap<String, SiftItem> getLongRentUseItem() {
        return longRentUseItem;
    }

    public void setLongRentUseItem(HashMap<String, SiftItem> longRentUseItem) {
        this.longRentUseItem = longRentUseItem;
    }

    public String getSort() {
        return mSort;
    }

    public void setSort(String sort) {
        mSort = sort;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The two maps are cleared in place, not replaced, so any clone that shares them loses its
     * entries as well; only price, brand, genre and fullText are nulled.
     */
    public void clearSiftSinceFulltext() {
        styleMap.clear();
        moreMap.clear();
        priceItem = null;
        selectBrand = null;
        selectGenre = null;
        fullText = null;
    }

    /**
     * A single selected option, kept as an id and value pair with an index; the two-argument
     * constructor stores the index as given, with no range check.
     */
    public static class SelectVehicle implements Serializable {
        private String id;
        private String value;
        private int index;

        public SelectVehicle() {

        }

        public SelectVehicle(String id, String value, int index) {
            this.id = id;
            this.value = value;
            this.index = index;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * One filter group: list holds the available options, select holds the chosen ones, and type
     * is meant to hold one of the three TYPE_ constants, though setType accepts any string.
     */
    public static class SiftItem implements Serializable {

        public static final String TYPE_SINGLE = "type_single";

        public static final String TYPE_MULTI = "type_multi";

        public static final String TYPE_SWITCH = "type_switch";

        private String customValue;

        private List<DataConfiguration.KeyValue> select;

        private String title;

        private String type;

        /**
         * Gson fills this field from the JSON key "api_key", not from a key named after the field.
         */
        @SerializedName("api_key")
        private String apiParam;

        private List<DataConfiguration.KeyValue> list;

        public String getCustomValue() {
            return customValue;
        }

        public void setCustomValue(String customValue) {
            this.customValue = customValue;
        }

        public List<DataConfiguration.KeyValue> getSelect() {
            return select;
        }

        public void setSelect(List<DataConfiguration.KeyValue> select) {
            this.select = select;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getApiParam() {
            return apiParam;
        }

        public void setApiParam(String apiParam) {
            this.apiParam = apiParam;
        }

        public List<DataConfiguration.KeyValue> getList() {
            return list;
        }

        public void setList(List<DataConfiguration.KeyValue> list) {
            this.list = list;
        }

        /**
         * Joins the keys of the selected options with commas, e.g. keys "a", "b", "c" give "a,b,c"
         * and one key "a" gives "a"; a null key is appended as "null", and null is returned when
         * Utils.isEmpty reports select as empty.
         */
        public String toResultStr() {
            if (Utils.isEmpty(select)) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            int size = select.size();
            for (int i = 0; i < size ; i++) {
                // The comma is left out only at index size - 1, so the result never ends in a
                // trailing comma.
                sb.append(select.get(i).getKey()).append(i == size - 1 ? "" : ",");
            }
            return sb.toString();
        }
    }

    public static class SiftTime implements Serializable, Cloneable {

        private Calendar startTime;

        private Calendar endTime;

        public Calendar getStartTime() {
            return startTime;
        }

        public void setStartTime(Calendar startTime) {
            this.startTime = startTime;
        }

        public Calendar getEndTime() {
            return endTime;
        }

        public void setEndTime(Calendar endTime) {
            this.endTime = endTime;
        }

        /**
         * Tests equality and does not order: it returns 0 for "same" and 1 for "different", and
         * never a negative number. It returns 0 when both arguments are null, when both exist with
         * all four calendars null, or when all four calendars are set and the starts and ends
         * match. Any other case returns 1: one argument null, or both having a start but no end.
         */
        public static int compare(SiftTime newTime, SiftTime oldTime) {
            if(newTime == null && oldTime == null) {
                return 0;
            }

            if(newTime != null && oldTime != null) {
                if(newTime.getStartTime() == null && newTime.getEndTime() == null
                        && oldTime.getEndTime() == null && oldTime.getStartTime() == null) {
                    return 0;
                }

                // Calendar.compareTo compares instants in milliseconds, so two calendars in
                // different time zones that mark the same moment count as equal.
                if (newTime.getStartTime() != null && newTime.getEndTime() != null
                        && oldTime.getEndTime() != null && oldTime.getStartTime() != null
                        && newTime.getStartTime().compareTo(oldTime.getStartTime()) == 0
                        && newTime.getEndTime().compareTo(oldTime.getEndTime()) == 0) {
                    return 0;
                }
            }
            return 1;
        }
    }

    /**
     * A sort option that reuses KeyValue's key and value and adds nothing of its own.
     */
    public static class SiftSort extends DataConfiguration.KeyValue {
        public SiftSort() {

        }

        public SiftSort(String key, String value) {
            super(key, value);
        }
    }

}
