/*
 * Models a user profile that Gson fills from JSON: a UserHeader, an ordered list of UserModule
 * entries and a show_reviews number. Each UserModule carries a type string plus whichever content
 * fields the response supplied for it: certificates, quotas, cars, labels, base info, header or
 * comment. Six of the nested classes hold a BaseOp under the op key, with type, ga_action and
 * params, and DataUserMe.UserInfoDetail uses the same BaseOp. USER_CENTER_SUPPORT_TYPES gathers
 * the module type strings into one set for membership tests.
 */
package com.alvotra.common.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * header and modules have no annotation, so their keys come from Gson's field naming. modules
 * keeps the order of the JSON array.
 */
public class DataUserInfo extends Data {
    private UserHeader header;
    private List<UserModule> modules;
    /**
     * An int, so a missing key gives 0; only the raw number is exposed.
     */
    @SerializedName("show_reviews")
    private int showReviews;

    public List<UserModule> getModules() {
        return modules;
    }

    public void setModules(List<UserModule> modules) {
        this.modules = modules;
    }

    public int getShowReviews() {
        return showReviews;
    }

    public void setShowReviews(int showReviews) {
        this.showReviews = showReviews;
    }

    public UserHeader getHeader() {
        return header;
    }

    public void setHeader(UserHeader header) {
        this.header = header;
    }

    /**
     * Used both as DataUserInfo.header and as UserModule.header, so one response can carry header
     * data at either level.
     */
    public static class UserHeader {
        @SerializedName("header_img")
        private String headerImg;
        @SerializedName("avatar_img")
        private String avatarImg;
        /**
         * Read from honor_img, while the field and its accessors spell it honour.
         */
        @SerializedName("honor_img")
        private String honourImg;
        /**
         * progress and phone take their keys from Gson's field naming; progress is 0 when absent.
         */
        private int progress;
        private String phone;
        @SerializedName("credit_level")
        private String creditLevel;
        /**
         * creditLevelText and vipLevel have getters but no setters, so outside this class only
         * Gson's reflective writes fill them.
         */
        @SerializedName("credit_level_text")
        private String creditLevelText;
        @SerializedName("vip_level")
        private String vipLevel;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("op")
        private BaseOp baseOp;

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public String getHonourImg() {
            return honourImg;
        }

        public void setHonourImg(String honourImg) {
            this.honourImg = honourImg;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public BaseOp getBaseOp() {
            return baseOp;
        }

        public void setBaseOp(BaseOp baseOp) {
            this.baseOp = baseOp;
        }

        public String getCreditLevel() {
            return creditLevel;
        }

        public void setCreditLevel(String creditLevel) {
            this.creditLevel = creditLevel;
        }

        public String getCreditLevelText() {
            return creditLevelText;
        }

        public String getVipLevel() {
            return vipLevel;
        }
    }

    public static class UserModule {
        /**
         * There are twelve TYPE_ strings, and the static block below adds every one of them to
         * USER_CENTER_SUPPORT_TYPES.
         */
        public static final String TYPE_REVIEW_LABELS = "review_labels";
        public static final String TYPE_REVIEW = "review";
        public static final String TYPE_CERTIFICATES = "certificates";
        public static final String TYPE_GARAGE_CARS = "garage_cars";
        public static final String TYPE_RENTER_QUOTAS = "renter_quotas";
        public static final String TYPE_OWNER_QUOTAS = "owner_quotas";
        public static final String TYPE_USER_HEADER = "user_header";
        public static final String TYPE_USER_FOOTER = "user_footer";
        public static final String TYPE_OWNER_CARS = "owner_cars";
        public static final String TYPE_BASE_INFO = "base_info";
        public static final String TYPE_RENT_HISTORY = "rent_history";
        public static final String TYPE_BLANK = "blank";
        /**
         * Filled once, when UserModule is first initialised. As a HashSet, its contains matches by
         * String.equals and keeps no insertion order. A new TYPE_ constant only becomes a member
         * if it is also added in the static block.
         */
        public static final Set<String> USER_CENTER_SUPPORT_TYPES = new HashSet<>();

        static {
            // Each add is what makes a constant a member; the order of these calls has no effect
            // on the set.
            USER_CENTER_SUPPORT_TYPES.add(TYPE_USER_HEADER);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_BASE_INFO);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_RENTER_QUOTAS);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_OWNER_QUOTAS);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_OWNER_CARS);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_CERTIFICATES);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_RENT_HISTORY);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_REVIEW_LABELS);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_BLANK);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_REVIEW);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_GARAGE_CARS);
            USER_CENTER_SUPPORT_TYPES.add(TYPE_USER_FOOTER);
        }

        private String title;
        /**
         * Holds the module kind as sent. Nothing in this class checks it against the TYPE_
         * constants, so an unknown string is kept as is.
         */
        private String type;
        /**
         * btn_right maps to btnRight and base_info to baseInfo; the remaining fields in UserModule
         * have no annotation.
         */
        @SerializedName("btn_right")
        private DataBtnRight btnRight;
        @SerializedName("base_info")
        private UserBaseInfo baseInfo;
        private UserHeader header;
        private List<UserMedal> cars;
        private List<UserCert> certificates;
        private String desc;
        private List<UserQuota> quotas;
        private CommentsFrom comment;
        /**
         * The accessors are isLastItem() and setLastItem(), with the is prefix dropped from the
         * setter. Gson ignores both and uses the field.
         */
        private boolean isLastItem;
        private List<UserLabel> labels;
        /**
         * An int, so an absent key leaves 0.
         */
        private int expend;

        public UserHeader getHeader() {
            return header;
        }

        public void setHeader(UserHeader header) {
            this.header = header;
        }

        public List<UserMedal> getCars() {
            return cars;
        }

        public void setCars(List<UserMedal> cars) {
            this.cars = cars;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isLastItem() {
            return isLastItem;
        }

        public void setLastItem(boolean isLastItem) {
            this.isLastItem = isLastItem;
        }

        public int getExpend() {
            return expend;
        }

        public void setExpend(int expend) {
            this.expend = expend;
        }

        public CommentsFrom getComment() {
            return comment;
        }

        public void setComment(CommentsFrom comment) {
            this.comment = comment;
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

        public DataBtnRight getBtnRight() {
            return btnRight;
        }

        public void setBtnRight(DataBtnRight btnRight) {
            this.btnRight = btnRight;
        }

        public List<UserCert> getCertificates() {
            return certificates;
        }

        public void setCertificates(List<UserCert> certificates) {
            this.certificates = certificates;
        }

        public List<UserQuota> getQuotas() {
            return quotas;
        }

        public void setQuotas(List<UserQuota> quotas) {
            this.quotas = quotas;
        }

        public List<UserLabel> getLabels() {
            return labels;
        }

        public void setLabels(List<UserLabel> labels) {
            this.labels = labels;
        }

        public UserBaseInfo getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(UserBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
        }
    }

    /**
     * A title plus an op, read from the btn_right key of a module.
     */
    public static class DataBtnRight {
        private String title;
        @SerializedName("op")
        private BaseOp baseOp;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BaseOp getBaseOp() {
            return baseOp;
        }

        public void setBaseOp(BaseOp baseOp) {
            this.baseOp = baseOp;
        }
    }

    public static class UserCert {
        private String title;
        /**
         * Read from sub_title into the camel-case field subTitle.
         */
        @SerializedName("sub_title")
        private String subTitle;
        private String img;
        @SerializedName("op")
        private BaseOp baseOp;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public BaseOp getBaseOp() {
            return baseOp;
        }

        public void setBaseOp(BaseOp baseOp) {
            this.baseOp = baseOp;
        }
    }

    /**
     * The only item class here that implements Serializable. Its fields are Strings and the
     * Serializable BaseOp, so an instance can be written with Java serialization.
     */
    public static class UserQuota implements Serializable {
        private String disc;
        private String unit;
        /**
         * cnt is a String, so counts arrive and are returned as text.
         */
        private String cnt;
        @SerializedName("op")
        private BaseOp baseOp;

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public String getDisc() {
            return disc;
        }

        public void setDisc(String disc) {
            this.disc = disc;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public BaseOp getBaseOp() {
            return baseOp;
        }

        public void setBaseOp(BaseOp baseOp) {
            this.baseOp = baseOp;
        }
    }

    /**
     * Element type of UserModule.cars. brand_str, car_id and car_img map to camel-case fields.
     */
    public static class UserMedal {
        @SerializedName("brand_str")
        private String brandStr;
        @SerializedName("car_id")
        private String carId;
        @SerializedName("car_img")
        private String carImg;
        @SerializedName("op")
        private BaseOp baseOp;

        public String getBrandStr() {
            return brandStr;
        }

        public void setBrandStr(String brandStr) {
            this.brandStr = brandStr;
        }

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public BaseOp getBaseOp() {
            return baseOp;
        }

        public void setBaseOp(BaseOp baseOp) {
            this.baseOp = baseOp;
        }
    }

    public static class UserLabel {
        private String color;
        private String disc;
        /**
         * The img_url key fills the field img, so getImg returns that value.
         */
        @SerializedName("img_url")
        private String img;
        @SerializedName("op")
        private BaseOp baseOp;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDisc() {
            return disc;
        }

        public void setDisc(String disc) {
            this.disc = disc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public BaseOp getBaseOp() {
            return baseOp;
        }

        public void setBaseOp(BaseOp baseOp) {
            this.baseOp = baseOp;
        }
    }

    /**
     * Type of a module's base_info. base_infos becomes a list of DataConfiguration.KeyValue and
     * about_me fills aboutMe; name and credit use Gson's field naming.
     */
    public static class UserBaseInfo {
        private String name;
        private String credit;
        @SerializedName("base_infos")
        private List<DataConfiguration.KeyValue> infos;
        @SerializedName("about_me")
        private String aboutMe;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public List<DataConfiguration.KeyValue> getInfos() {
            return infos;
        }

        public void setInfos(List<DataConfiguration.KeyValue> infos) {
            this.infos = infos;
        }

        public String getAboutMe() {
            return aboutMe;
        }

        public void setAboutMe(String aboutMe) {
            this.aboutMe = aboutMe;
        }
    }

    /**
     * Implements the raw Comparable, so compareTo takes an Object and casts it. It is
     * Serializable, and all of its fields are Strings.
     */
    public static class BaseOp implements Serializable, Comparable {
        private String type;
        /**
         * ga is read from ga_action. extraGaLabel has no annotation and is not set by either
         * constructor.
         */
        @SerializedName("ga_action")
        private String ga;
        private String params;
        private String extraGaLabel;

        /**
         * Leaves all four fields null; Gson can use this constructor to create instances before
         * setting fields.
         */
        public BaseOp() {

        }

        /**
         * Sets type, ga and params, while extraGaLabel stays null until setExtraGaLabel is called.
         */
        public BaseOp(String type, String ga, String params) {
            this.type = type;
            this.ga = ga;
            this.params = params;
        }

        public String getExtraGaLabel() {
            return extraGaLabel;
        }

        public void setExtraGaLabel(String extraGaLabel) {
            this.extraGaLabel = extraGaLabel;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGa() {
            return ga;
        }

        public void setGa(String ga) {
            this.ga = ga;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        /**
         * Returns 0 only when both type and params equal the other op's, and 1 otherwise; it never
         * returns a negative number. For example, type "a" with params "x" against type "a" with
         * params "y" gives 1. A null type on this op throws NullPointerException. A null params
         * throws only when the types match, because params is compared only then. An argument that
         * is not a BaseOp throws ClassCastException.
         */
        @Override
        public int compareTo(@NonNull Object o) {
            return type.equals(((BaseOp) o).getType()) ? (params.equals(((BaseOp) o).getParams()) ? 0 : 1) : 1;
        }
    }

}
