/*
 * Holds a paged list response decoded by Gson: a few top-level figures (a price, a discount,
 * paging numbers) plus a list of CircleBean entries, each a user record with nested apply and
 * share details. Gson fills the private fields by their @SerializedName keys, so only the JSON key
 * spelling, not the Java field name, has to match the incoming data. Getters return stored values
 * unchanged, except getUserAge and getUserDriveYear, which strip a text suffix and turn null into
 * an empty string. Setters only assign and validate nothing.
 */
package com.alvotra.android.car.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.List;

/**
 * Gson also decodes any fields declared in Data from the same JSON object, because it includes
 * superclass fields.
 */
public class DataRenterList extends Data {
    @SerializedName("today_price")
    private double todayPrice;
    @SerializedName("global_discount")
    private int globalDiscount;
    @SerializedName("page")
    private int page;
    @SerializedName("pagesize")
    private int pagesize;
    @SerializedName("page_next")
    private int pageNext;
    @SerializedName("circle")
    private List<CircleBean> circle;

    public double getTodayPrice() {
        return todayPrice;
    }

    public void setTodayPrice(double todayPrice) {
        this.todayPrice = todayPrice;
    }

    public int getGlobalDiscount() {
        return globalDiscount;
    }

    public void setGlobalDiscount(int globalDiscount) {
        this.globalDiscount = globalDiscount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageNext() {
        return pageNext;
    }

    public void setPageNext(int pageNext) {
        this.pageNext = pageNext;
    }

    public List<CircleBean> getCircle() {
        // Returns the stored list itself, not a copy, so a caller that changes it changes this
        // object.
        return circle;
    }

    public void setCircle(List<CircleBean> circle) {
        this.circle = circle;
    }

    /**
     * Almost every field is a String, including flag-like and count-like ones such as is_top,
     * is_self, status and fr_count, so any check on them has to compare strings, not numbers or
     * booleans.
     */
    public static class CircleBean {
        @SerializedName("id")
        private String id;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("car_id")
        private String carId;
        @SerializedName("status")
        private String status;
        @SerializedName("is_top")
        private String isTop;
        @SerializedName("rate")
        private String rate;
        @SerializedName("apply_reason")
        private String applyReason;
        @SerializedName("is_self")
        private String isSelf;
        @SerializedName("agree_time")
        private String agreeTime;
        @SerializedName("set_top_time")
        private String setTopTime;
        @SerializedName("ctime")
        private String ctime;
        @SerializedName("mtime")
        private String mtime;
        @SerializedName("avatar_img")
        private String avatarImg;
        @SerializedName("user_photo")
        private String userPhoto;
        @SerializedName("message")
        private String message;
        @SerializedName("discount")
        private int discount;
        @SerializedName("apply_info")
        private ApplyInfoBean applyInfo;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("user_age")
        private String userAge;
        @SerializedName("user_drive_year")
        private String userDriveYear;
        @SerializedName("honor_img")
        private String honorImg;
        @SerializedName("user_level")
        private String userLevel;
        @SerializedName("credit_img")
        private String creditImg;
        @SerializedName("user_trust")
        private String userTrust;
        @SerializedName("share_count")
        private int shareCount;
        @SerializedName("shareInfo")
        private ShareInfoBean shareInfo;
        @SerializedName("fr_count")
        private String frCount;
        @SerializedName("labels")
        private List<String> labels;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(String isSelf) {
            this.isSelf = isSelf;
        }

        public String getAgreeTime() {
            return agreeTime;
        }

        public void setAgreeTime(String agreeTime) {
            this.agreeTime = agreeTime;
        }

        public String getSetTopTime() {
            return setTopTime;
        }

        public void setSetTopTime(String setTopTime) {
            this.setTopTime = setTopTime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public ApplyInfoBean getApplyInfo() {
            return applyInfo;
        }

        public void setApplyInfo(ApplyInfoBean applyInfo) {
            this.applyInfo = applyInfo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAge() {
            // Removes every occurrence of "岁", not just a trailing one, and maps null to "", so
            // "28岁" returns "28".
            return userAge != null ? userAge.replace("岁", "") : "";
        }

        public void setUserAge(String userAge) {
            // Stores the raw text with any suffix; Gson serializing this object writes the raw
            // field, not the stripped getter value.
            this.userAge = userAge;
        }

        public String getUserDriveYear() {
            // Same stripping as getUserAge for "年驾龄": "5年驾龄" returns "5", and null returns "".
            return userDriveYear != null ? userDriveYear.replace("年驾龄", "") : "";
        }

        public void setUserDriveYear(String userDriveYear) {
            this.userDriveYear = userDriveYear;
        }

        public String getHonorImg() {
            return honorImg;
        }

        public void setHonorImg(String honorImg) {
            this.honorImg = honorImg;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public String getCreditImg() {
            return creditImg;
        }

        public void setCreditImg(String creditImg) {
            this.creditImg = creditImg;
        }

        public String getUserTrust() {
            return userTrust;
        }

        public void setUserTrust(String userTrust) {
            this.userTrust = userTrust;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getFrCount() {
            return frCount;
        }

        public void setFrCount(String frCount) {
            this.frCount = frCount;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        /**
         * An int status, so a missing apply_status key gives 0, which cannot be told apart from an
         * explicit 0.
         */
        public static class ApplyInfoBean {
            @SerializedName("apply_msg")
            private String applyMsg;
            @SerializedName("apply_status")
            private int applyStatus;

            public String getApplyMsg() {
                return applyMsg;
            }

            public void setApplyMsg(String applyMsg) {
                this.applyMsg = applyMsg;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }
        }

        /**
         * shareMe defaults to 0 and friends stays null when their keys are absent.
         */
        public static class ShareInfoBean {

            @SerializedName("share_me")
            private int shareMe;
            @SerializedName("friends")
            private String friends;

            public int getShareMe() {
                return shareMe;
            }

            public void setShareMe(int shareMe) {
                this.shareMe = shareMe;
            }

            public String getFriends() {
                return friends;
            }

            public void setFriends(String friends) {
                this.friends = friends;
            }
        }
    }
}
