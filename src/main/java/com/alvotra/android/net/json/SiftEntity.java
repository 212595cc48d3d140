/*
 * Holds the full set of car-search filter choices as one serializable, cloneable object: sort,
 * city, location, free text, brand, genre, rental time window, price and three keyed maps of
 * filter items. The nested types describe the pieces. SelectVehicle is an id, value and index
 * choice, and SiftTime is a start and end Calendar with an equality test. SiftItem is a titled
 * filter with its offered options, its chosen options and the API parameter name, and it can join
 * its chosen keys into one string. clearSiftSinceFulltext resets the filters that a free-text
 * search replaces, and clone copies the entity field by field.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SiftEntity implements Serializable, Cloneable {
    private List<DataSearchCars.SiftLabel> mSiftLabels;
    private SiftSort selectSort;
    private String cityCode;
    private ApiParameters extraParams;
    private MapEntity selectLocation;
    private String fullText;
    private SelectVehicle selectBrand;
    private SelectVehicle selectGenre;
    /**
     * The three maps start empty rather than null, so callers can put into them without a null
     * check, though their setters can still replace them with null.
     */
    private HashMap<String, SiftItem> styleMap = new HashMap<>();
    private HashMap<String, SiftItem> moreMap = new HashMap<>();
    private SiftTime siftTime;
    private SiftItem priceItem;
    private HashMap<String, SiftItem> longRentUseItem = new HashMap<>();
    /**
     * The sort key starts empty, and the label starts with a fixed default text that is shown
     * before any sort is chosen.
     */
    private String mSort = "";
    private String mSortName = "排序";

    public List<DataSearchCars.SiftLabel> getSiftLabels() {
        return mSiftLabels;
    }

    public void setSiftLabels(List<DataSearchCars.SiftLabel> mSiftLabels) {
        this.mSiftLabels = mSiftLabels;
    }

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

    public ApiParameters getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(ApiParameters extraParams) {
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
        this.mSort = sort;
    }

    public String getSortName() {
        return mSortName;
    }

    public void setSortName(String sortName) {
        this.mSortName = sortName;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same maps, lists, SiftTime and
     * other referenced objects. Changing the contents of styleMap through one object shows in the
     * other, and only reassigning a field separates the two.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Resets the brand, genre, price, style and more filters plus the free text. It leaves sort,
     * city, location, time window, long-rent map, labels and extra parameters as they are. The
     * maps are emptied in place, so a clone that shares them is emptied too.
     */
    public void clearSiftSinceFulltext() {
        this.styleMap.clear();
        this.moreMap.clear();
        this.priceItem=null;
        this.selectBrand=null;
        this.selectGenre=null;
        this.fullText=null;
    }

    /**
     * Adds nothing to KeyValue and serves as a separate type for the chosen sort.
     */
    public static class SiftSort extends DataConfiguration.KeyValue implements Serializable {

    }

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
         * Also shallow: the copy holds the same Calendar objects, so changing one Calendar changes
         * both.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Tests equality rather than order: 0 means the same and 1 means different, and it never
         * returns a negative value. Two nulls count as the same, and exactly one null counts as
         * different. Otherwise all four Calendars must be non-null and both pairs must compare
         * equal, so two windows that each lack an end time still return 1. Example: 10:00 to 18:00
         * on the same day in both gives 0, and moving either end by one minute gives 1.
         */
        public static int compare(SiftTime old, SiftTime cur) {
            if (old == null && cur == null) {
                return 0;
            }
            if (old == null && cur != null || old != null && cur == null) {
                return 1;
            }
            if (old.getStartTime() != null && old.getEndTime() != null &&
                    cur.getEndTime() != null && cur.getStartTime() != null &&
                    old.getStartTime().compareTo(cur.getStartTime()) == 0 && old.getEndTime().compareTo(cur.getEndTime()) == 0) {
                return 0;
            }
            return 1;
        }
    }

    public static class SiftItem implements Serializable {
        /**
         * These constants cover a switch, single-choice or multi-choice item, but type is a plain
         * String and nothing here ties it to them.
         */
        public static final String TYPE_SWITCH = "type_switch";
        public static final String TYPE_SINGLE = "type_single";
        public static final String TYPE_MULTI = "type_multi";
        private String title;
        /**
         * select holds the chosen options and list holds all offered options; toReslutStr works
         * only from select.
         */
        private List<DataConfiguration.KeyValue> select;
        private String type;
        private List<DataConfiguration.KeyValue> list;
        /**
         * Gson reads and writes this field under the JSON name api_key.
         */
        @SerializedName("api_key")
        private String apiParam;
        private String customValue;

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
         * Joins the keys of the selected options with commas and leaves no trailing comma, so keys
         * 2, 5 and 7 give "2,5,7". It returns null rather than an empty string when Utils.isEmpty
         * reports select empty.
         */
        public String toReslutStr() {
            if (Utils.isEmpty(this.select)) {
                return null;
            }
            String reslut = "";
            for (int i = 0; i < select.size(); i++) {
                reslut += select.get(i).getKey() + (i == select.size() - 1 ? "" : ",");
            }
            return reslut;
        }
    }
}
