/*
 * Price calendar response: Gson fills a list of calendar prices, free time, a notice message, a
 * pricing explanation, owner price items, a suggested price model, an option block and a whitelist
 * flag. Nested types model the sub-objects, and SuggestPriceModel.fadeModel builds a filled-in
 * suggestion from a single current price. No method here computes anything from the data; each
 * accessor reads or replaces one field.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataCalendarPrice extends Data {
    @SerializedName("notice_msg")
    private String noticeMsg;

    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList and callers get one
     * directly; null when the key is missing.
     */
    @SerializedName("price_calendar")
    private ArrayList<DataCarModule.PriceCalendar> priceList;

    /**
     * Gson reads car_freetime into a DataFreeTime object, leaving null when the key is absent.
     */
    @SerializedName("car_freetime")
    private DataFreeTime freetime;//空闲时间

    /**
     * The initializer of 1 survives when real_proportion is absent from the JSON, because Gson
     * builds this class through its no-argument constructor and then sets only the keys it finds.
     */
    @SerializedName("real_proportion")
    private float realProportion = 1;

    /**
     * Reads the JSON key "comment", not a key matching the field name.
     */
    @SerializedName("comment")
    private String intellDialog; //智能定价说明

    /**
     * Reads owner_items; each element becomes a SetPriceItem.
     */
    @SerializedName("owner_items")
    private List<SetPriceItem> setPriceItems;

    /**
     * Read from the "suggest" key by its field name; null when absent.
     */
    @SerializedName("suggest")
    private SuggestPriceModel suggest;

    /**
     * Read from garage_friends_opt into a GarageFriendOpt holding a status and content.
     */
    @SerializedName("garage_friends_opt")
    private GarageFriendOpt garageFriend;

    /**
     * An int rather than a boolean; it stays 0 when is_in_price_white_list is absent.
     */
    @SerializedName("is_in_price_white_list")
    private int isInPriceWhiteList;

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
     * Maps name, item_str and item_comment onto itemTitle, itemExtra and itemDilalog.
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

    public static class SuggestPriceModel implements Serializable {
        private int low;

        private int high;

        private String tip;

        private String income;

        @SerializedName("income_dialog")
        private String incomeDialog;

        @SerializedName("steel_url")
        private String steelUrl;

        /**
         * current_price is mapped explicitly, unlike min and max, which use the field names.
         */
        @SerializedName("current_price")
        private int currentPrice;

        private int min;

        private int max;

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
         * Builds a suggestion with fixed values, low 150 and high 185 inside min 95 and max 285,
         * fixed texts, and the given currentPrice; for example fadeModel(160) yields currentPrice
         * 160 with those same bounds.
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
     * Pairs an int key with its option text, both read by field name.
     */
    public static class DrivingExperienceOption implements Serializable {
        private int key;
        private String option;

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

    /**
     * Extends Data like the outer class and carries the handover_msg text in handoverTip.
     */
    public static class DataSetHandover extends Data implements Serializable {
        @SerializedName("handover_msg")
        private String handoverTip;

        public String getHandoverTip() {
            return handoverTip;
        }

        public void setHandoverTip(String handoverTip) {
            this.handoverTip = handoverTip;
        }
    }
}
