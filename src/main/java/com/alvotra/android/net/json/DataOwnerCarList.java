/*
 * Holds a parsed owner-vehicle list response, which Gson fills from JSON through the
 * @SerializedName keys: an optional first-upload prompt, a list of OwnerCarItem rows and a
 * jump_car_id. Each OwnerCarItem inherits a showType from OwnerCarType, whose four TYPE_ constants
 * label a row as an owner car, a banner, an add-car row or a row under review, so one list can mix
 * these kinds. Items nest further response objects for edit menus, deletion rules, a weekly date
 * grid and an expiry notice. Apart from compareTo, which orders items by id, the members only
 * store and return values and check nothing.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds the three car-list fields below to whatever BaseListData already carries.
 */
public class DataOwnerCarList extends BaseListData {

    /**
     * Null when the response has no prompt key, because Gson leaves an absent object field at its
     * default.
     */
    @SerializedName("prompt")
    private OwnerDialog ownerDialog;// 首次上传车辆弹框

    /**
     * Gson keeps the rows in the order the JSON lists them, so any order by id has to come from
     * sorting with OwnerCarItem.compareTo.
     */
    @SerializedName("vehicles")
    private ArrayList<OwnerCarItem> vehicles;
    /**
     * Kept as the raw string sent in jump_car_id and returned unchanged by getJumpId.
     */
    @SerializedName("jump_car_id")
    private String jumpId;

    public OwnerDialog getOwnerDialog() {
        return ownerDialog;
    }

    public void setOwnerDialog(OwnerDialog ownerDialog) {
        this.ownerDialog = ownerDialog;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * object.
     */
    public ArrayList<OwnerCarItem> getVehicles() {
        return vehicles;
    }

    /**
     * Stores the given reference and replaces the whole list, null included.
     */
    public void setVehicles(ArrayList<OwnerCarItem> vehicles) {
        this.vehicles = vehicles;
    }

    public static class OwnerDialog implements Serializable {
        private int count;
        @SerializedName("comment")
        private String comment;
        private String key;
        private int times;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Reads the field filled from the comment key, so the accessor name content does not match
         * the JSON key it comes from.
         */
        public String getContent() {
            return comment;
        }

        public void setContent(String content) {
            this.comment = content;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }

    /**
     * This class is not Serializable, so Java serialization of an OwnerCarItem does not write
     * showType; on reading, this class's no-arg constructor runs and showType goes back to
     * TYPE_OWNER_CAR.
     */
    public static class OwnerCarType {
        public static final int TYPE_OWNER_CAR = 0;// 车主车辆
        public static final int TYPE_BANNER = 1;// banner
        public static final int TYPE_ADD_CAR = 2;// 添加车辆
        public static final int TYPE_PENDING = 3;// 评测中
        /**
         * Public and mutable; the static block fills it with the four TYPE_ values when the class
         * initialises, so contains(showType) tells whether a row type is one of them, e.g. 3 is
         * present and 4 is not.
         */
        public static final Set<Integer> OWNER_CAR_TYPES = new HashSet<>();

        static {
            OWNER_CAR_TYPES.add(TYPE_OWNER_CAR);
            OWNER_CAR_TYPES.add(TYPE_BANNER);
            OWNER_CAR_TYPES.add(TYPE_ADD_CAR);
            OWNER_CAR_TYPES.add(TYPE_PENDING);
        }

        /**
         * The default TYPE_OWNER_CAR is 0, so a row without show_type reads as an owner car
         * whether or not Gson runs this initializer, since an unset int is also 0.
         */
        @SerializedName(value = "show_type")
        private int showType = TYPE_OWNER_CAR;

        public int getShowType() {
            return showType;
        }

        /**
         * Accepts any int; nothing here checks the value against OWNER_CAR_TYPES.
         */
        public void setShowType(int showType) {
            this.showType = showType;
        }
    }

    /**
     * Subclasses OwnerCarType so each car row carries its own showType next to the vehicle fields
     * and can sit in the same list as banner or add-car rows.
     */
    public static class OwnerCarItem extends OwnerCarType implements Serializable, Comparable<OwnerCarItem> {
        /**
         * Java serialization compares this value when reading, so data written under one value
         * fails with InvalidClassException under another.
         */
        private static final long serialVersionUID = 7364269342805771188L;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "make")
        private String make;
        @SerializedName(value = "module")
        private String module;
        @SerializedName(value = "module_info")
        private String moduleInfo;
        @SerializedName(value = "status")
        private String status;
        /**
         * The nested JSON under price and status_info must match the shapes of DataCarModule.Price
         * and DataOwnerCarInfo.StatusInfo.
         */
        @SerializedName(value = "price")
        private DataCarModule.Price price;
        @SerializedName(value = "licence_plate_no")
        private String licencePlateNo;
        @SerializedName(value = "status_info")
        private DataOwnerCarInfo.StatusInfo statusInfo;
        @SerializedName(value = "cover_photo")
        private String coverPhoto;
        /**
         * A float; a missing review key leaves it at 0.0.
         */
        @SerializedName(value = "review")
        private float review;
        @SerializedName(value = "transmission")
        private String transmission;
        @SerializedName(value = "order_msg")
        private String orderMsg;
        /**
         * Kept as the string sent in confirmed_rate, not parsed into a number.
         */
        @SerializedName(value = "confirmed_rate")
        private String confirmRate;
        /**
         * Each entry is a DataOCarFuncItem; the list is null when car_edit_menus is absent.
         */
        @SerializedName(value = "car_edit_menus")
        private List<DataOCarFuncItem> funcList;
        @SerializedName(value = "delete_message_info")
        private CanDeleteInfo canDeleteInfo;
        @SerializedName(value = "weekly_info")
        private WeeklyInfo weeklyInfo;
        @SerializedName(value = "expire_info")
        private ExpireInfo expireInfo;
        // 是否展示安装车联网盒子 0不展示
        @SerializedName(value = "has_icarbox")
        private int hasIcarbox;
        @SerializedName(value = "garage_apply_msg")
        private String garageApplyMsg;
        private List<DataBanner.Banner> bannerList;

        public List<DataBanner.Banner> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<DataBanner.Banner> bannerList) {
            this.bannerList = bannerList;
        }

        public String getGarageApplyMsg() {
            return garageApplyMsg;
        }

        public void setGarageApplyMsg(String garageApplyMsg) {
            this.garageApplyMsg = garageApplyMsg;
        }

        public int getHasIcarbox() {
            return hasIcarbox;
        }

        public void setHasIcarbox(int hasIcarbox) {
            this.hasIcarbox = hasIcarbox;
        }

        public ExpireInfo getExpireInfo() {
            return expireInfo;
        }

        public void setExpireInfo(ExpireInfo expireInfo) {
            this.expireInfo = expireInfo;
        }

        public WeeklyInfo getWeeklyInfo() {
            return weeklyInfo;
        }

        public void setWeeklyInfo(WeeklyInfo weeklyInfo) {
            this.weeklyInfo = weeklyInfo;
        }

        public CanDeleteInfo getCanDeleteInfo() {
            return canDeleteInfo;
        }

        public void setCanDeleteInfo(CanDeleteInfo canDeleteInfo) {
            this.canDeleteInfo = canDeleteInfo;
        }

        public List<DataOCarFuncItem> getFuncList() {
            return funcList;
        }

        public void setFuncList(List<DataOCarFuncItem> funcList) {
            this.funcList = funcList;
        }

        public String getConfirmRate() {
            return confirmRate;
        }

        public void setConfirmRate(String confirmRate) {
            this.confirmRate = confirmRate;
        }

        public String getOrderMsg() {
            return orderMsg;
        }

        public void setOrderMsg(String orderMsg) {
            this.orderMsg = orderMsg;
        }

        public String getTransmission() {
            return transmission;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        public float getReview() {
            return review;
        }

        public void setReview(float review) {
            this.review = review;
        }

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public void setCoverPhoto(String coverPhoto) {
            this.coverPhoto = coverPhoto;
        }

        public DataOwnerCarInfo.StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(DataOwnerCarInfo.StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public String getLicencePlateNo() {
            return licencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            this.licencePlateNo = licencePlateNo;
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

        public String getModuleInfo() {
            return moduleInfo;
        }

        public void setModuleInfo(String moduleInfo) {
            this.moduleInfo = moduleInfo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public DataCarModule.Price getPrice() {
            return price;
        }

        public void setPrice(DataCarModule.Price price) {
            this.price = price;
        }

        /**
         * Orders by id: equal ids give 0, otherwise the ids' natural string order decides.
         * This item's id must be non-null, or compareTo throws a NullPointerException.
         */
        @Override
        public int compareTo(OwnerCarItem ownerCarItem) {
            // If the other item's id is null the result is 1 before this.id is read, which ranks
            // this item after it; otherwise String.compareTo orders by UTF-16 code units, e.g.
            // "10" sorts before "9" because '1' is below '9'.
            return ownerCarItem.getId() == null ? 1 : this.id.compareTo(ownerCarItem.getId());
        }
    }

    public static class DataOCarFuncItem extends DataBaseRowOp implements Serializable {
        private int imgId;// drawableId
        @SerializedName("img_url")
        private String img;

        private int count;

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Both fields bind to keys spelled like the fields; removable holds its flag as text, so a
     * test compares strings, e.g. "1".equals(getRemovable()).
     */
    public static class CanDeleteInfo implements Serializable {
        private String removable; // 1 可删除 0 不可删除
        private String message;

        public String getRemovable() {
            return removable;
        }

        public void setRemovable(String removable) {
            this.removable = removable;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class WeeklyInfo implements Serializable {
        /**
         * Day entries come from the states key; start_date is kept as the raw string sent.
         */
        @SerializedName(value = "states")
        private List<DateItem> dateItemList;
        @SerializedName(value = "start_date")
        private String startDate;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public List<DateItem> getDateItemList() {
            return dateItemList;
        }

        public void setDateItemList(List<DateItem> dateItemList) {
            this.dateItemList = dateItemList;
        }
    }

    /**
     * Pairs the expire_msg text with a DataUserInfo.BaseOp read from op; either is null when its
     * key is absent.
     */
    public static class ExpireInfo implements Serializable {
        @SerializedName(value = "expire_msg")
        private String expireMsg;
        @SerializedName(value = "op")
        private DataUserInfo.BaseOp op;

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }

        public String getExpireMsg() {
            return expireMsg;
        }

        public void setExpireMsg(String expireMsg) {
            this.expireMsg = expireMsg;
        }
    }

    public static class DateItem implements Serializable {
        /**
         * The field named price is filled from the desc key, so getPrice returns that description
         * text.
         */
        @SerializedName(value = "desc")
        private String price;
        @SerializedName(value = "islimit")
        private String isLimit; // 1 限车 0 不限

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the flag as a string, so it is compared with "1" or "0" as text, not as a
         * number.
         */
        public String getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(String isLimit) {
            this.isLimit = isLimit;
        }

    }
}
