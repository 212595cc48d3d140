/*
 * Groups the shared sub-object types of a car record as static nested classes inside an otherwise
 * empty DataCarModule, so they are addressed as DataCarModule.Price, DataCarModule.Owner and so
 * on. Gson fills them through their no-argument constructors, mapping JSON keys by @SerializedName
 * or by field name. Several types nest others: Price carries a list of PriceCalendar days,
 * CarSendServiceInfo a list of LocationWithHandoverTime places, Owner a list of LimitServer rows,
 * and DataEconomic a list of DataGraphItem entries. LocationWithHandoverTime extends Location, so
 * it also carries lat, lng, address and an index that starts at -1.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

/**
 * Declares no fields of its own; it serves as the enclosing name for the nested types below.
 */
public class DataCarModule extends Data {
    public DataCarModule() {
    }

    /**
     * Gson walks superclass fields too, so lat, lng, address and index are read from the same JSON
     * object as handover_time and distance. The Location constructor runs first, so index also
     * starts at -1 here.
     */
    public static class LocationWithHandoverTime extends Location {
        @SerializedName("handover_time")
        private String handoverTime;
        /**
         * Distance is kept as the text sent, not a number, so it cannot be used for sorting
         * without parsing.
         */
        private String distance;

        public LocationWithHandoverTime() {
        }

        public String getHandoverTime() {
            return handoverTime;
        }

        public void setHandoverTime(String handoverTime) {
            this.handoverTime = handoverTime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

    }

    /**
     * Built either by Gson through the empty constructor or directly in code through the
     * four-argument one, so both paths must leave the same four string fields set.
     */
    public static class LimitServer extends Data {
        private String value;
        private String ga;
        private String title;
        private String icon;

        public LimitServer() {
        }

        /**
         * The parameters run icon, value, title, ga, which differs from the field order value, ga,
         * title, icon. All four are Strings, so swapped arguments compile and silently mislabel
         * the row.
         */
        public LimitServer(String icon, String value, String title, String ga) {
            this.icon = icon;
            this.value = value;
            this.title = title;
            this.ga = ga;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getGa() {
            return ga;
        }

        public void setGa(String ga) {
            this.ga = ga;
        }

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

    }

    /**
     * One day in Price.priceList. The state int reads as 0 when its key is missing, and this class
     * gives no meaning to its values.
     */
    public static class PriceCalendar extends Data {
        /** Day price as shown, for example "299". */
        private String price;
        private int state;

        public PriceCalendar() {
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }

    /**
     * lat and lng are doubles, so a missing coordinate reads as 0.0 and cannot be told apart from
     * a real point at 0,0.
     */
    public static class Location extends Data {
        private double lat;
        private double lng;
        private String address;
        /** Position in the owner's list of places; -1 when none was picked. */
        private int index = -1;

        /**
         * Gson uses this no-argument constructor, so the -1 default for index survives a JSON
         * object without that key: {"lat":1.5} gives index -1. If a constructor with arguments is
         * ever added, keep this one, or Gson would create objects without running it and index
         * would start at 0.
         */
        public Location() {
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

    }

    /**
     * Title, content and colour are all strings read by their own names; the colour is not checked
     * here.
     */
    public static class SaleItem extends Data {
        private String title;
        private String content;
        private String color;

        public SaleItem() {
        }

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

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

    }

    /**
     * discount and typeId are strings, so a numeric discount in the JSON such as 20 arrives as
     * "20"; status is an int that reads as 0 when absent.
     */
    public static class CardetailCoupon extends Data {
        private int status;
        @SerializedName("type_id")
        private String typeId;
        private String discount;
        private String title;

        public CardetailCoupon() {
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * sendCarPlaces is declared as ArrayList rather than List, so the setter accepts only an
     * ArrayList, and Gson builds that concrete type when reading. An absent key leaves it null.
     */
    public static class CarSendServiceInfo extends Data {
        @SerializedName("send_car_places")
        private ArrayList<DataCarModule.LocationWithHandoverTime> sendCarPlaces;
        @SerializedName("send_car_condition")
        private String sendCarCondition;

        public CarSendServiceInfo() {
        }

        public ArrayList<DataCarModule.LocationWithHandoverTime> getSendCarPlaces() {
            return sendCarPlaces;
        }

        public void setSendCarPlaces(ArrayList<DataCarModule.LocationWithHandoverTime> sendCarPlaces) {
            this.sendCarPlaces = sendCarPlaces;
        }

        public String getSendCarCondition() {
            return sendCarCondition;
        }

        public void setSendCarCondition(String sendCarCondition) {
            this.sendCarCondition = sendCarCondition;
        }

    }

    /**
     * Every amount here is a String, so a price sent as 299 arrives as "299" and must be parsed
     * before any arithmetic. priceUnit and priceNewbieDesc are separate strings the caller joins
     * with an amount for display.
     */
    public static class Price extends Data {
        @SerializedName("price_newbie_desc")
        private String priceNewbieDesc;
        @SerializedName("price_newbie")
        private String priceNewbie;
        @SerializedName("price_daily_new")
        private String priceDailyNew;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("price_market")
        private String priceMarket;
        /**
         * ArrayList of per-day PriceCalendar entries, null rather than empty when "price_list" is
         * missing.
         */
        @SerializedName("price_list")
        private ArrayList<DataCarModule.PriceCalendar> priceList;

        public Price() {
        }

        public String getPriceNewbieDesc() {
            return priceNewbieDesc;
        }

        public void setPriceNewbieDesc(String priceNewbieDesc) {
            this.priceNewbieDesc = priceNewbieDesc;
        }

        public String getPriceNewbie() {
            return priceNewbie;
        }

        public void setPriceNewbie(String priceNewbie) {
            this.priceNewbie = priceNewbie;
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

        public String getPriceMarket() {
            return priceMarket;
        }

        public void setPriceMarket(String priceMarket) {
            this.priceMarket = priceMarket;
        }

        public ArrayList<DataCarModule.PriceCalendar> getPriceList() {
            return priceList;
        }

        public void setPriceList(ArrayList<DataCarModule.PriceCalendar> priceList) {
            this.priceList = priceList;
        }

    }

    /**
     * Rates, counts and response time are strings, shown as sent. Any sorting or comparing needs
     * parsing, and a null is possible for each.
     */
    public static class Owner extends Data {
        private String appellation;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("confirmed_rate")
        private String confirmedRate;
        @SerializedName("finished_order_num")
        private String finishedOrderNum;
        @SerializedName("response_time")
        private String responseTime;
        @SerializedName("collected_num")
        private String collectedNum;
        /**
         * Same row type as DataCarInfo.configList, read from "limit_servers"; null when absent.
         */
        @SerializedName("limit_servers")
        private List<DataCarModule.LimitServer> limitServers;

        public Owner() {
        }

        public String getAppellation() {
            return appellation;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getConfirmedRate() {
            return confirmedRate;
        }

        public void setConfirmedRate(String confirmedRate) {
            this.confirmedRate = confirmedRate;
        }

        public String getFinishedOrderNum() {
            return finishedOrderNum;
        }

        public void setFinishedOrderNum(String finishedOrderNum) {
            this.finishedOrderNum = finishedOrderNum;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setResponseTime(String responseTime) {
            this.responseTime = responseTime;
        }

        public String getCollectedNum() {
            return collectedNum;
        }

        public void setCollectedNum(String collectedNum) {
            this.collectedNum = collectedNum;
        }

        public List<DataCarModule.LimitServer> getLimitServers() {
            return limitServers;
        }

        public void setLimitServers(List<DataCarModule.LimitServer> limitServers) {
            this.limitServers = limitServers;
        }

    }

    /**
     * The three time fields are longs and amount is a float; the rest are strings and int flags
     * that read as 0 when missing.
     */
    public static class DiscountTimeInfo extends Data {
        /**
         * Held as a long, so a JSON value above 2147483647 is read without the parse failure an
         * int field would raise.
         */
        @SerializedName("left_time")
        private long leftTime;
        @SerializedName("count_down_flag")
        private int countDownFlag;
        @SerializedName("share_flag")
        private int shareFlag;
        @SerializedName("start_time")
        private long startTime;
        @SerializedName("max_time")
        private long maxTime;
        /**
         * Narrowed from the JSON double to float, so 0.1 is stored as about 0.100000001; round it
         * before showing it as money.
         */
        private float amount;
        private String label;
        private String value;
        private String tip;
        private String title;
        @SerializedName("title_format")
        private String titleFormat;
        private String desc;
        @SerializedName("btn_txt")
        private String btnTxt;

        public DiscountTimeInfo() {
        }

        public long getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(long leftTime) {
            this.leftTime = leftTime;
        }

        public int getCountDownFlag() {
            return countDownFlag;
        }

        public void setCountDownFlag(int countDownFlag) {
            this.countDownFlag = countDownFlag;
        }

        public int getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(int shareFlag) {
            this.shareFlag = shareFlag;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(long maxTime) {
            this.maxTime = maxTime;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleFormat() {
            return titleFormat;
        }

        public void setTitleFormat(String titleFormat) {
            this.titleFormat = titleFormat;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBtnTxt() {
            return btnTxt;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

    }

    /**
     * detail is a list of DataGraphItem rows. It is null when the key is missing, so sum or draw
     * the rows only after a null check.
     */
    public static class DataEconomic extends Data {
        private String title;
        private List<DataCarModule.DataGraphItem> detail;
        private String tip;
        private String promotion;

        public DataEconomic() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataCarModule.DataGraphItem> getDetail() {
            return detail;
        }

        public void setDetail(List<DataCarModule.DataGraphItem> detail) {
            this.detail = detail;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

    }

    /**
     * One row of DataEconomic.detail. Price and colour are text, and ratio is the only numeric
     * field.
     */
    public static class DataGraphItem extends Data {
        private String title;
        private String price;
        private String color;
        /**
         * No range is enforced: any number the JSON carries, including negatives or values above
         * 1, is stored as is, and 0.0 when missing.
         */
        private double ratio;

        public DataGraphItem() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

    }

}
