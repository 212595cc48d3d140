package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;

/**
 * The modules of the car detail page (price calendar, location, owner, services, sales).
 */
public class DataCarModule extends Data {
    public DataCarModule() {
    }

    public static class LocationWithHandoverTime extends Data {
        private double lat;
        private double lng;
        @SerializedName("handover_time")
        private String handoverTime;
        private String address;
        private String distance;

        public LocationWithHandoverTime() {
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

        public String getHandoverTime() {
            return handoverTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

    }

    public static class LimitServer extends Data {
        private String value;
        private String ga;
        private String title;
        private String icon;

        public LimitServer() {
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

    public static class PriceCalendar extends Data {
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

    public static class Location extends Data {
        private double lat;
        private double lng;
        private String address;
        private int index = -1;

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

    public static class CardetailCoupon extends Data {
        private String status;
        @SerializedName("type_id")
        private String typeId;
        private String discount;
        private String title;

        public CardetailCoupon() {
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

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

        public String getSendCarCondition() {
            return sendCarCondition;
        }

    }

    public static class Price extends Data {
        @SerializedName("price_newbie_desc")
        private String priceNewbieDesc;
        @SerializedName("price_daily_new")
        private String priceDailyNew;
        @SerializedName("price_unit")
        private String priceUnit;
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

        public ArrayList<DataCarModule.PriceCalendar> getPriceList() {
            return priceList;
        }

        public void setPriceList(ArrayList<DataCarModule.PriceCalendar> priceList) {
            this.priceList = priceList;
        }

    }

    public static class Owner extends Data {
        private String appellation;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("confirmed_rate")
        private String confirmedRate;
        @SerializedName("finished_order_num")
        private int finishedOrderNum;
        @SerializedName("response_time")
        private String responseTime;
        @SerializedName("collected_num")
        private int collectedNum;
        @SerializedName("limit_servers")
        private List<DataCarModule.LimitServer> limitServers;

        public Owner() {
        }

        public String getAppellation() {
            return appellation;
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

        public int getFinishedOrderNum() {
            return finishedOrderNum;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public int getCollectedNum() {
            return collectedNum;
        }

        public List<DataCarModule.LimitServer> getLimitServers() {
            return limitServers;
        }

    }

    public static class DiscountTimeInfo extends Data {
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

        public int getShareFlag() {
            return shareFlag;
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

        public float getAmount() {
            return amount;
        }

        public String getLabel() {
            return label;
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

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getPromotion() {
            return promotion;
        }

    }

    public static class DataGraphItem extends Data {
        private String title;
        private DataCarModule.Price price;
        private String color;
        private int ratio;

        public DataGraphItem() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DataCarModule.Price getPrice() {
            return price;
        }

        public void setPrice(DataCarModule.Price price) {
            this.price = price;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

    }

}
