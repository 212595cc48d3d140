/*
 * Holds one car's detail record as a tree of plain fields that Gson fills from JSON. Each
 * @SerializedName gives the snake_case JSON key for a camelCase field, and an unannotated field is
 * matched by its own name. DataCarInfo is the root. Its nested static classes, together with the
 * nested classes of DataCarModule, hold the sub-objects and list items, so one JSON object maps
 * onto the whole tree. Every getter returns the stored field and every setter overwrites it, with
 * no checks, copies or shared state. Absent keys leave objects and lists null and numbers zero, so
 * readers must check before use.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

/**
 * Instances come from Gson or from the public no-argument constructor below. Every accessor is a
 * plain read or write of one field, so any rule about the values, such as ranges or required keys,
 * has to be enforced by whoever builds or reads the object.
 */
public class DataCarInfo extends Data {
    /**
     * Kept as a String. Gson also accepts a JSON number here and stores its text, so 1024 arrives
     * as "1024"; compare ids with equals rather than by numeric value.
     */
    private String id;
    private String uid;
    /**
     * Maps the JSON key "sift_entity". If the key is missing or null the field stays null, and
     * getSiftEntity hands that null straight back.
     */
    @SerializedName("sift_entity")
    private SiftEntity siftEntity;
    /**
     * Filled from the object under "can_rent_to_user", whose button_status, content and
     * button_text are all read as text by the nested class further down.
     */
    @SerializedName("can_rent_to_user")
    private CanRentToUser canRentToUser;
    /**
     * No initializer, so a missing key leaves 0, which looks the same as a real first index.
     * Location.index avoids that ambiguity by starting at -1, but this field does not.
     */
    @SerializedName("request_address_index")
    private int requestAddressIndex;
    /**
     * Unannotated, so Gson reads the key "owner" into a DataCarModule.Owner, including that type's
     * own nested limit_servers list.
     */
    private DataCarModule.Owner owner;
    @SerializedName("rc_make")
    private String rcMake;
    /**
     * Holds the send_car_places list and send_car_condition text from
     * DataCarModule.CarSendServiceInfo; the whole object is null when the key is absent.
     */
    @SerializedName("car_send_service_info")
    private DataCarModule.CarSendServiceInfo carSendServiceInfo;
    /**
     * Read from the key "service". Each element is a Service carrying one int service_type; an
     * absent key leaves the list null rather than empty, so iterate only after a null check.
     */
    private List<DataCarInfo.Service> service;
    /**
     * Held as an int, not a boolean. Gson accepts a number or a numeric string such as "1" but
     * fails on true/false, and a missing key reads as 0.
     */
    @SerializedName("is_collect")
    private int isCollect;
    private String title;
    @SerializedName("special_tip")
    private String specialTip;
    /**
     * Only a getter is declared, so outside code can read this field but not assign it. The
     * annotation must match the JSON key letter for letter, or Gson leaves the field null.
     */
    @SerializedName("m_dicount_time_info")
    private DataCarModule.DiscountTimeInfo mDicountTimeInfo;
    /**
     * Uses the same LimitServer type as Owner.limitServers, so one row renderer can serve both
     * lists. Each row carries value, ga, title and icon strings.
     */
    @SerializedName("config_list")
    private List<DataCarModule.LimitServer> configList;
    /**
     * List of SaleItem entries, each with a title, content and color, all as text.
     */
    @SerializedName("sale_items")
    private List<DataCarModule.SaleItem> saleItems;
    private String description;
    private String cover;
    @SerializedName("qrcode_url")
    private String qrcodeUrl;
    /**
     * Read from "pre_dialog"; clickRcDialog below has the same type but a separate key, so the two
     * dialogs can carry different content.
     */
    @SerializedName("pre_dialog")
    private DataCommonDialog preDialog;
    /**
     * Unannotated, so the key is "coupons". Each CardetailCoupon keeps its discount as text and
     * its status as an int.
     */
    private List<DataCarModule.CardetailCoupon> coupons;
    /**
     * Like mDicountTimeInfo, this field has no setter, so only its getter exposes it.
     */
    @SerializedName("rescue_info")
    private RescueInfo mRescueInfo;
    @SerializedName("sale_type_msg")
    private String saleTypeMsg;
    /**
     * Numeric flag read as an int, so absent reads as 0 and a JSON boolean here would fail the
     * parse.
     */
    @SerializedName("show_msg_entrance")
    private int showMsgEntrance;
    @SerializedName("click_rc_dialog")
    private DataCommonDialog clickRcDialog;
    /**
     * Each FeesInfo row pairs a title with a value and a tip. The value stays a string, so fee
     * amounts are shown as sent and are not summed here.
     */
    @SerializedName("fees_list")
    private List<DataCarInfo.FeesInfo> feesList;
    /**
     * Nested Price object whose amounts are strings and whose price_list holds a PriceCalendar
     * entry per day.
     */
    private DataCarModule.Price price;
    @SerializedName("special_tip_url")
    private String specialTipUrl;
    /**
     * Label object whose text and three colours are all raw strings. Nothing here checks the
     * colour format.
     */
    @SerializedName("title_left_label")
    private DataCarInfo.TitleLeftLabel titleLeftLabel;
    @SerializedName("brand_str")
    private String brandStr;
    @SerializedName("module_str")
    private String moduleStr;
    @SerializedName("licence_plate_no")
    private String licencePlateNo;
    /**
     * Read from the JSON key "at" as an int; 0 when absent.
     */
    private int at;
    /**
     * Kept as text, so a JSON number such as 5 is stored as "5"; parse it before comparing seat
     * counts.
     */
    @SerializedName("car_seat")
    private String carSeat;
    @SerializedName("count_down_msg")
    private String countDownMsg;
    /**
     * Unannotated, so Gson reads the key "freetime" (all lower case) into a DataFreeTime.
     */
    private DataFreeTime freetime;
    /**
     * Filled from "car_info_newbie_sale". In that object price_levels is a single String, not a
     * list, and select_day is an int.
     */
    @SerializedName("car_info_newbie_sale")
    private DataCarInfo.CarInfoNewbieSale carInfoNewbieSale;
    /**
     * Holds a title, tip, promotion and a detail list of DataGraphItem rows, each with its own
     * ratio.
     */
    private DataCarModule.DataEconomic economic;
    @SerializedName("photo_mark")
    private String photoMark;
    /**
     * Plain list of strings from the key "photos". getPhotos returns this same list, so edits made
     * through it change this object.
     */
    private List<String> photos;
    /**
     * Read from the key "insurance"; each CarInfoInsuranceTip carries a title, icon and url as
     * text.
     */
    private List<DataCarInfo.CarInfoInsuranceTip> insurance;
    private DataCarInfo.VideoInfo video;
    private DataCarInfo.CommentLatest comments;
    /**
     * Gson reads the JSON number as a double and narrows it to float, so 4.85 is stored as about
     * 4.8499999. A check such as getRating() == 4.85 is therefore false; compare with a tolerance.
     */
    private float rating;
    /**
     * Int that reads as 0 when the key is absent, so a caller using it as an upper bound must
     * treat 0 as "not sent" or every rental length would be rejected.
     */
    @SerializedName("max_rent_days")
    private int maxRentDays;

    /**
     * Gson creates instances through this no-argument constructor, so any field initializer added
     * to this class applies before JSON values are copied in.
     */
    public DataCarInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public SiftEntity getSiftEntity() {
        return siftEntity;
    }

    public void setSiftEntity(SiftEntity siftEntity) {
        this.siftEntity = siftEntity;
    }

    public CanRentToUser getCanRentToUser() {
        return canRentToUser;
    }

    public void setCanRentToUser(CanRentToUser canRentToUser) {
        this.canRentToUser = canRentToUser;
    }

    public int getRequestAddressIndex() {
        return requestAddressIndex;
    }

    public void setRequestAddressIndex(int requestAddressIndex) {
        this.requestAddressIndex = requestAddressIndex;
    }

    public DataCarModule.Owner getOwner() {
        return owner;
    }

    public void setOwner(DataCarModule.Owner owner) {
        this.owner = owner;
    }

    public String getRcMake() {
        return rcMake;
    }

    public void setRcMake(String rcMake) {
        this.rcMake = rcMake;
    }

    public DataCarModule.CarSendServiceInfo getCarSendServiceInfo() {
        return carSendServiceInfo;
    }

    public void setCarSendServiceInfo(DataCarModule.CarSendServiceInfo carSendServiceInfo) {
        this.carSendServiceInfo = carSendServiceInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<DataCarInfo.Service> getService() {
        return service;
    }

    public void setService(List<DataCarInfo.Service> service) {
        this.service = service;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecialTip() {
        return specialTip;
    }

    public void setSpecialTip(String specialTip) {
        this.specialTip = specialTip;
    }

    /**
     * Returns null when the key is absent or spelled differently in the JSON, since no setter or
     * default fills it otherwise.
     */
    public DataCarModule.DiscountTimeInfo getmDicountTimeInfo() {
        return mDicountTimeInfo;
    }

    public List<DataCarModule.LimitServer> getConfigList() {
        return configList;
    }

    public void setConfigList(List<DataCarModule.LimitServer> configList) {
        this.configList = configList;
    }

    public List<DataCarModule.SaleItem> getSaleItems() {
        return saleItems;
    }

    public void setSaleItems(List<DataCarModule.SaleItem> saleItems) {
        this.saleItems = saleItems;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public DataCommonDialog getPreDialog() {
        return preDialog;
    }

    public void setPreDialog(DataCommonDialog preDialog) {
        this.preDialog = preDialog;
    }

    public List<DataCarModule.CardetailCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<DataCarModule.CardetailCoupon> coupons) {
        this.coupons = coupons;
    }

    /** Set when the car is offered for a rescue order; its title replaces the rent button text. */
    public RescueInfo getmRescueInfo() {
        return mRescueInfo;
    }

    public String getSaleTypeMsg() {
        return saleTypeMsg;
    }

    public void setSaleTypeMsg(String saleTypeMsg) {
        this.saleTypeMsg = saleTypeMsg;
    }

    public int getShowMsgEntrance() {
        return showMsgEntrance;
    }

    public void setShowMsgEntrance(int showMsgEntrance) {
        this.showMsgEntrance = showMsgEntrance;
    }

    public DataCommonDialog getClickRcDialog() {
        return clickRcDialog;
    }

    public void setClickRcDialog(DataCommonDialog clickRcDialog) {
        this.clickRcDialog = clickRcDialog;
    }

    public List<DataCarInfo.FeesInfo> getFeesList() {
        return feesList;
    }

    public void setFeesList(List<DataCarInfo.FeesInfo> feesList) {
        this.feesList = feesList;
    }

    public DataCarModule.Price getPrice() {
        return price;
    }

    public void setPrice(DataCarModule.Price price) {
        this.price = price;
    }

    public String getSpecialTipUrl() {
        return specialTipUrl;
    }

    public void setSpecialTipUrl(String specialTipUrl) {
        this.specialTipUrl = specialTipUrl;
    }

    public DataCarInfo.TitleLeftLabel getTitleLeftLabel() {
        return titleLeftLabel;
    }

    public void setTitleLeftLabel(DataCarInfo.TitleLeftLabel titleLeftLabel) {
        this.titleLeftLabel = titleLeftLabel;
    }

    public String getBrandStr() {
        return brandStr;
    }

    public void setBrandStr(String brandStr) {
        this.brandStr = brandStr;
    }

    public String getModuleStr() {
        return moduleStr;
    }

    public void setModuleStr(String moduleStr) {
        this.moduleStr = moduleStr;
    }

    public String getLicencePlateNo() {
        return licencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        this.licencePlateNo = licencePlateNo;
    }

    public int getAt() {
        return at;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public String getCarSeat() {
        return carSeat;
    }

    public void setCarSeat(String carSeat) {
        this.carSeat = carSeat;
    }

    public String getCountDownMsg() {
        return countDownMsg;
    }

    public void setCountDownMsg(String countDownMsg) {
        this.countDownMsg = countDownMsg;
    }

    public DataFreeTime getFreetime() {
        return freetime;
    }

    public void setFreetime(DataFreeTime freetime) {
        this.freetime = freetime;
    }

    public DataCarInfo.CarInfoNewbieSale getCarInfoNewbieSale() {
        return carInfoNewbieSale;
    }

    public void setCarInfoNewbieSale(DataCarInfo.CarInfoNewbieSale carInfoNewbieSale) {
        this.carInfoNewbieSale = carInfoNewbieSale;
    }

    public DataCarModule.DataEconomic getEconomic() {
        return economic;
    }

    public void setEconomic(DataCarModule.DataEconomic economic) {
        this.economic = economic;
    }

    public String getPhotoMark() {
        return photoMark;
    }

    public void setPhotoMark(String photoMark) {
        this.photoMark = photoMark;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<DataCarInfo.CarInfoInsuranceTip> getInsurance() {
        return insurance;
    }

    public void setInsurance(List<DataCarInfo.CarInfoInsuranceTip> insurance) {
        this.insurance = insurance;
    }

    public DataCarInfo.VideoInfo getVideo() {
        return video;
    }

    public void setVideo(DataCarInfo.VideoInfo video) {
        this.video = video;
    }

    public DataCarInfo.CommentLatest getComments() {
        return comments;
    }

    public void setComments(DataCarInfo.CommentLatest comments) {
        this.comments = comments;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getMaxRentDays() {
        return maxRentDays;
    }

    public void setMaxRentDays(int maxRentDays) {
        this.maxRentDays = maxRentDays;
    }

    /**
     * Has a single title field and no setter, so a RescueInfo is read-only outside the class once
     * it is built.
     */
    public static class RescueInfo extends Data {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Unlike the int flags elsewhere, showIcon is a Java boolean. The JSON must hold true or false
     * (Gson also takes the string "true"), and absent leaves false.
     */
    public static class DataSearchSupply extends Data {
        @SerializedName("supply_msg")
        private String supplyMsg;
        @SerializedName("show_icon")
        private boolean showIcon;

        public DataSearchSupply() {
        }

        public String getSupplyMsg() {
            return supplyMsg;
        }

        public void setSupplyMsg(String supplyMsg) {
            this.supplyMsg = supplyMsg;
        }

        public boolean isShowIcon() {
            return showIcon;
        }

        public void setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
        }

    }

    /**
     * One element of the outer "service" list; serviceType is an int that stays 0 when its key is
     * missing.
     */
    public static class Service extends Data {
        @SerializedName("service_type")
        private int serviceType;

        public Service() {
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

    }

    /**
     * Colours and text stay as raw strings. The left and right background colours come from
     * separate keys, so either can be null while the other is set.
     */
    public static class TitleLeftLabel extends Data {
        @SerializedName("text_color")
        private String textColor;
        private String text;
        @SerializedName("background_left_color")
        private String backgroundLeftColor;
        @SerializedName("background_right_color")
        private String backgroundRightColor;

        public TitleLeftLabel() {
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBackgroundLeftColor() {
            return backgroundLeftColor;
        }

        public void setBackgroundLeftColor(String backgroundLeftColor) {
            this.backgroundLeftColor = backgroundLeftColor;
        }

        public String getBackgroundRightColor() {
            return backgroundRightColor;
        }

        public void setBackgroundRightColor(String backgroundRightColor) {
            this.backgroundRightColor = backgroundRightColor;
        }

    }

    /**
     * All three fields are strings, so a fee such as 30 in the JSON arrives as "30" and is
     * displayed rather than computed.
     */
    public static class FeesInfo extends Data {
        private String tip;
        private String title;
        private String value;

        public FeesInfo() {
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

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Title, icon and url are independent strings. A tip can lack a url, and callers decide what
     * to do when it is null.
     */
    public static class CarInfoInsuranceTip extends Data {
        private String title;
        private String icon;
        private String url;

        public CarInfoInsuranceTip() {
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * selectDay is the only number here and reads as 0 when missing; the other four fields are
     * text.
     */
    public static class CarInfoNewbieSale extends Data {
        private String title;
        private String subtitle;
        private String url;
        @SerializedName("price_levels")
        private String priceLevels;
        @SerializedName("select_day")
        private int selectDay;

        public CarInfoNewbieSale() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPriceLevels() {
            return priceLevels;
        }

        public void setPriceLevels(String priceLevels) {
            this.priceLevels = priceLevels;
        }

        public int getSelectDay() {
            return selectDay;
        }

        public void setSelectDay(int selectDay) {
            this.selectDay = selectDay;
        }

    }

    /**
     * playCount and likeCount are ints, so a JSON count above 2147483647 fails the whole parse
     * instead of wrapping.
     */
    public static class VideoInfo extends Data {
        @SerializedName("desc_title")
        private String descTitle;
        private String desc;
        @SerializedName("play_count")
        private int playCount;
        @SerializedName("like_count")
        private int likeCount;
        private String cover;
        @SerializedName("video_url")
        private String videoUrl;
        private String title;

        public VideoInfo() {
        }

        public String getDescTitle() {
            return descTitle;
        }

        public void setDescTitle(String descTitle) {
            this.descTitle = descTitle;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Only cnt is numeric; time is kept as the text sent and is not parsed into a date here.
     */
    public static class CommentLatest extends Data {
        private int cnt;
        private String name;
        private String time;
        private String comment;
        private String avatar;

        public CommentLatest() {
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }

    /**
     * buttonStatus is a String, not an int or enum, so code that branches on it must compare with
     * equals against the exact text the JSON uses.
     */
    public static class CanRentToUser extends Data {
        @SerializedName("button_status")
        private String buttonStatus;
        private String content;
        @SerializedName("button_text")
        private String buttonText;

        public CanRentToUser() {
        }

        public String getButtonStatus() {
            return buttonStatus;
        }

        public void setButtonStatus(String buttonStatus) {
            this.buttonStatus = buttonStatus;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

    }

}
