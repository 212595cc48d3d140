/*
 * Holds a parsed owner's-car list response. Gson fills the top-level prompt dialog, jump car id
 * and vehicle list from their JSON keys. Each vehicle nests status, price, expiry, weekly
 * calendar, delete info and edit-menu entries in the static classes below. OwnerCarItem doubles as
 * a multi-type list row: getItemType picks its row kind from the status mark, and compareTo orders
 * rows by id. Fields without @SerializedName are matched by field name, and every nested class
 * except DataOCarFuncItem declares Serializable.
 */
package com.alvotra.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataOwnerCarList extends BaseListData {
    /**
     * Filled from "prompt"; it stays null when the key is absent, so callers must check before
     * reading count, content, key or times.
     */
    @SerializedName("prompt")
    private OwnerDialog ownerDialog;
    /**
     * Car id read from "jump_car_id" and kept as text, like OwnerCarItem's id, so it can be
     * compared with those ids directly.
     */
    @SerializedName("jump_car_id")
    private String jumpId;
    /**
     * Typed as ArrayList, not List. getVehicles returns the same instance Gson built, and
     * setVehicles stores the caller's list without copying, so changes made through either side
     * are shared.
     */
    @SerializedName("vehicles")
    private ArrayList<OwnerCarItem> vehicles;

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


    public ArrayList<OwnerCarItem> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<OwnerCarItem> vehicles) {
        this.vehicles = vehicles;
    }


    /**
     * None of these fields is annotated, so Gson maps the JSON keys "count", "comment", "key" and
     * "times" straight onto them. The int fields stay 0 when their keys are missing.
     */
    public static class OwnerDialog implements Serializable {
        private int count;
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
         * Reads the field named comment, so the text under the JSON key "comment" is what
         * getContent returns.
         */
        public String getContent() {
            return comment;
        }

        public void setContent(String comment) {
            this.comment = comment;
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
     * Vehicle model that also acts as an adapter row. getItemType decides between TYPE_OWNER_CAR
     * (0) and TYPE_PENDING (1) from statusInfo alone, without reading the plain status string.
     */
    public static class OwnerCarItem implements Comparable<OwnerCarItem>, Serializable, MultiItemEntity {
        public static final int TYPE_OWNER_CAR = 0;
        public static final int TYPE_PENDING = 1;
        /**
         * Fixed serialization id. Changing it makes previously serialized OwnerCarItem data fail
         * to read back, with InvalidClassException.
         */
        private static final long serialVersionUID = 7364269342805771188L;
        /**
         * Only input to getItemType; its status mark decides whether the row is active or pending.
         */
        @SerializedName("status_info")
        private DataOwnerCarInfo.StatusInfo statusInfo;
        @SerializedName("licence_plate_no")
        private String licencePlateNo;
        @SerializedName("cover_photo")
        private String coverPhoto;
        @SerializedName("id")
        private String id;
        @SerializedName("make")
        private String make;
        @SerializedName("module")
        private String module;
        @SerializedName("module_info")
        private String moduleInfo;
        @SerializedName("status")
        private String status;
        @SerializedName("price")
        private DataCarModule.Price price;
        @SerializedName("transmission")
        private String transmission;
        /**
         * A float that stays 0.0f when "review" is missing. confirmRate, by contrast, is kept as
         * raw text.
         */
        @SerializedName("review")
        private float review;
        @SerializedName("confirmed_rate")
        private String confirmRate;
        @SerializedName("order_msg")
        private String orderMsg;
        /**
         * An int flag from "has_icarbox" that stays 0 when the key is absent.
         */
        @SerializedName("has_icarbox")
        private int hasIcarbox;
        @SerializedName("expire_info")
        private ExpireInfo expireInfo;
        @SerializedName("weekly_info")
        private WeeklyInfo weeklyInfo;
        @SerializedName("delete_message_info")
        private CanDeleteInfo canDeleteInfo;
        /**
         * Entries from "car_edit_menus"; getFuncList returns this same list instance, or null when
         * the key is absent.
         */
        @SerializedName("car_edit_menus")
        private List<DataOCarFuncItem> funcList;//功能入口
        @SerializedName("garage_apply_msg")
        private String garageApplyMsg;

        /**
         * A null statusInfo counts as an owner car. Otherwise only the marks "active" and "onrent"
         * give TYPE_OWNER_CAR (0); any other mark, including null, gives TYPE_PENDING (1). For
         * example, "offline" gives 1. Calling equals on the literal keeps a null mark from
         * throwing.
         */
        @Override
        public int getItemType() {
            if (statusInfo != null &&
                    !"active".equals(statusInfo.getStatusMark()) &&
                    !"onrent".equals(statusInfo.getStatusMark())) {
                return TYPE_PENDING;
            }
            return TYPE_OWNER_CAR;
        }

        /**
         * Not annotated, so Gson fills it only from a "bannerList" key. Otherwise it stays null
         * until setBannerList is called.
         */
        private List<DataBanner.Banner> bannerList;

        public List<DataBanner.Banner> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<DataBanner.Banner> bannerList) {
            this.bannerList = bannerList;
        }

        /**
         * Row kind chosen by the list screen after parsing, for example 1 for the banner row.
         */
        private int showType;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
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
         * Orders by id: equal ids give 0, otherwise the ids' natural string order decides. It throws
         * NullPointerException when this item's id is null. A null id on the other item just gives
         * 1.
         */
        @Override
        public int compareTo(OwnerCarItem o) {
            return o.getId() == null ? 1 : id.compareTo(o.getId());
        }
    }

    /**
     * Delete info from "delete_message_info". Both fields map from the keys "removable" and
     * "message", and removable is kept as a String rather than a boolean.
     */
    public static class CanDeleteInfo implements Serializable {
        private String removable;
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

    /**
     * Edit-menu entry built on DataBaseRowOp's fields. img comes from "img_url", while imgId and
     * count have no annotation and map from "imgId" and "count", staying 0 when absent.
     */
    public static class DataOCarFuncItem extends DataBaseRowOp {
        private int imgId;
        private int count;
        @SerializedName("img_url")
        private String img;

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
     * Weekly calendar from "weekly_info": "start_date" as text plus the per-day entries under
     * "states", kept in JSON array order.
     */
    public static class WeeklyInfo implements Serializable {
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("states")
        private List<DateItem> dateItemList;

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
     * Per-day entry. The JSON key "desc" fills the field named price, and "islimit" is kept as a
     * String, not a boolean.
     */
    public static class DateItem implements Serializable {
        @SerializedName("desc")
        private String price;
        @SerializedName("islimit")
        private String isLimit;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(String isLimit) {
            this.isLimit = isLimit;
        }
    }

    /**
     * Expiry notice: the text from "expire_msg" and the operation object under "op". Either may be
     * null when its key is missing.
     */
    public static class ExpireInfo implements Serializable {
        @SerializedName("expire_msg")
        private String expireMsg;
        @SerializedName("op")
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
}
