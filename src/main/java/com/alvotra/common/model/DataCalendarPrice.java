/*
 * Gson-mapped pricing data: a suggested price range, owner price items, a notice, a whitelist
 * flag, a proportion, a list of calendar prices and free-time data. Nested types carry the smaller
 * parts: the garage friend option status, the suggested price model, per-item title and text, a
 * handover message and a driving experience option. Only the outer class and DataSetHandover
 * extend Data; the other nested types are plain Serializable holders.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataCalendarPrice extends Data {

    @SerializedName("garage_friends_opt")
    private GarageFriendOpt garageFriend;
    @SerializedName("suggest")
    private SuggestPriceModel suggest;
    @SerializedName("owner_items")
    private List<SetPriceItem> setPriceItems;
    /**
     * The JSON key comment lands in intellDialog; renaming the field keeps the mapping, while
     * changing the annotation breaks it.
     */
    @SerializedName("comment")
    private String intellDialog;
    /**
     * Kept as an int, so Gson accepts a numeric JSON value here; a JSON true or false would fail
     * to parse into this field.
     */
    @SerializedName("is_in_price_white_list")
    private int isInPriceWhiteList;
    /**
     * Gson builds this class through its implicit no-arg constructor, so the 1.0f initializer runs
     * first and stays when real_proportion is absent; an explicit JSON null also leaves 1.0f,
     * since Gson does not assign null to a primitive field.
     */
    @SerializedName("real_proportion")
    private float realProportion = 1.0f;
    @SerializedName("notice_msg")
    private String noticeMsg;
    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList and callers get that
     * concrete type.
     */
    @SerializedName("price_calendar")
    private ArrayList<DataCarModule.PriceCalendar> priceList;
    @SerializedName("car_freetime")
    private DataFreeTime freetime;

    public GarageFriendOpt getGarageFriend() {
        return garageFriend;
    }

    public void setGarageFriend(GarageFriendOpt garageFriend) {
        this.garageFriend = garageFriend;
    }

    public SuggestPriceModel getSuggest() {
        return suggest;
    }

    public void setSuggest(SuggestPriceModel suggest) {
        this.suggest = suggest;
    }

    public List<SetPriceItem> getSetPriceItems() {
        return setPriceItems;
    }

    public void setSetPriceItems(List<SetPriceItem> setPriceItems) {
        this.setPriceItems = setPriceItems;
    }

    public String getIntellDialog() {
        return intellDialog;
    }

    public void setIntellDialog(String intellDialog) {
        this.intellDialog = intellDialog;
    }

    public int getIsInPriceWhiteList() {
        return isInPriceWhiteList;
    }

    public void setIsInPriceWhiteList(int isInPriceWhiteList) {
        this.isInPriceWhiteList = isInPriceWhiteList;
    }

    public float getRealProportion() {
        return realProportion;
    }

    public void setRealProportion(float realProportion) {
        this.realProportion = realProportion;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public ArrayList<DataCarModule.PriceCalendar> getPriceList() {
        return priceList;
    }

    public void setPriceList(ArrayList<DataCarModule.PriceCalendar> priceList) {
        this.priceList = priceList;
    }

    public DataFreeTime getFreetime() {
        return freetime;
    }

    public void setFreetime(DataFreeTime freetime) {
        this.freetime = freetime;
    }

    /**
     * A status int and a content string, read from JSON keys status and content.
     */
    public static class GarageFriendOpt implements Serializable {

        private int status;
        private String content;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Has no no-arg constructor, so Gson allocates it without running any constructor; fields
     * absent from the JSON keep Java defaults of 0 or null.
     */
    public static class SuggestPriceModel implements Serializable {

        private int low;
        private int high;
        private String tip;
        private String income;
        @SerializedName("income_dialog")
        private String incomeDialog;
        @SerializedName("steel_url")
        private String steelUrl;
        @SerializedName("current_price")
        private int currentPrice;
        private int min;
        private int max;

        /**
         * Five parameters are int and four are String, in field order; swapped arguments of the
         * same type compile without error.
         */
        public SuggestPriceModel(int low, int high, String tip, String income, String incomeDialog, String steelUrl, int currentPrice, int min, int max) {
            this.low = low;
            this.high = high;
            this.tip = tip;
            this.income = income;
            this.incomeDialog = incomeDialog;
            this.steelUrl = steelUrl;
            this.currentPrice = currentPrice;
            this.min = min;
            this.max = max;
        }

        /**
         * Builds a model with fixed literals for every field except the given currentPrice:
         * fadeModel(120) yields low 150, high 185, min 95, max 285 and currentPrice 120. The
         * argument is stored as given, so fadeModel(300) sits above max.
         */
        public static SuggestPriceModel fadeModel(int currentPrice) {
            return new SuggestPriceModel(150, 185, "rock and roll", "1000-1800元", "income dialog", "www.baidu.com", currentPrice, 95, 285);
        }

        public String getSteelUrl() {
            return steelUrl;
        }

        public void setSteelUrl(String steelUrl) {
            this.steelUrl = steelUrl;
        }

        public int getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(int currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }

        public int getHigh() {
            return high;
        }

        public void setHigh(int high) {
            this.high = high;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getIncomeDialog() {
            return incomeDialog;
        }

        public void setIncomeDialog(String incomeDialog) {
            this.incomeDialog = incomeDialog;
        }
    }

    /**
     * JSON keys differ from field names: name, item_str and item_comment fill the title, the extra
     * text and the dialog text.
     */
    public static class SetPriceItem implements Serializable {

        @SerializedName("name")
        private String itemTitle;
        @SerializedName("item_str")
        private String itemExtra;
        @SerializedName("item_comment")
        private String itemDilalog;

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemExtra() {
            return itemExtra;
        }

        public void setItemExtra(String itemExtra) {
            this.itemExtra = itemExtra;
        }

        public String getItemDilalog() {
            return itemDilalog;
        }

        public void setItemDilalog(String itemDilalog) {
            this.itemDilalog = itemDilalog;
        }
    }


    /**
     * Extends Data rather than Serializable and is not used by the outer class's fields; it maps a
     * single handover_msg key.
     */
    public static class DataSetHandover extends Data {

        @SerializedName("handover_msg")
        private String handoverTip;

        public String getHandoverTip() {
            return handoverTip;
        }

        public void setHandoverTip(String handoverTip) {
            this.handoverTip = handoverTip;
        }
    }

    /**
     * Pairs an option string with an int key, read from JSON keys matching the field names.
     */
    public static class DrivingExperienceOption implements Serializable {

        private String option;
        private int key;

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }
    }
}
