/*
 * Holds one user's account and profile data as Gson reads it from a JSON object, each annotated
 * field bound to the exact key in its @SerializedName. No method computes or checks anything:
 * callers read and replace values only through the getters and setters. A key the response omits
 * leaves an int field at 0, a boolean at false, and every string, list and nested object at null,
 * so readers must handle null. The static nested types give the shapes of the nested JSON objects
 * and arrays, and the public constants name literal role and owner strings to match against.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Extends Data, and Gson fills inherited fields from the same JSON object as the fields declared
 * here.
 */
public class DataUserMe extends Data {
    /**
     * Role strings are all lower case, while the owner strings below start with a capital letter.
     * A case-sensitive String.equals therefore only matches against the right set: "pending" and
     * "Pending" are different values.
     */
    public static final String ROLE_NEWBIE = "newbie";
    public static final String ROLE_MEMBER = "member";
    public static final String ROLE_PENDING = "pending";
    public static final String ROLE_REJECTED = "rejected";
    public static final String ROLE_ADMIN = "admin";
    /**
     * Capitalised owner status literals, which must match the received text exactly, case
     * included.
     */
    public static final String OWNER_ACTIVE = "Active";
    public static final String OWNER_PENDING = "Pending";
    public static final String OWNER_REJECTED = "Rejected";

    @SerializedName("id")
    private String id;

    @SerializedName("vip_level")
    private String vipLevel;

    @SerializedName("role")
    private String role;

    @SerializedName("owner")
    private String owner;

    /**
     * Kept as an int flag, so the JSON value is read as a number, and a missing key reads as 0.
     * Changing the type to boolean would need the response to send true or false instead.
     */
    @SerializedName("has_password")
    private int hasPassword;

    @SerializedName("first_role")
    private String firstRole;

    @SerializedName("hp")
    private String hp;

    @SerializedName("accident_records")
    private String accidentRecords;

    /**
     * These three counters use camelCase keys, unlike the snake_case keys around them, so the
     * annotation strings must keep that exact spelling.
     */
    @SerializedName("collectCount")
    private int collectCount;
    @SerializedName("couponCount")
    private int couponCount;
    @SerializedName("commentCount")
    private int commentCount;

    @SerializedName("rc_token")
    private String rcToken;//融云token

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("owner_car_num")
    private int ownerCarNum;

    @SerializedName("driver_licence")
    private String driverLicence;

    @SerializedName("ic")
    private String ic;

    @SerializedName("ic_status")
    private int icStatus;

    /**
     * The field name differs from its key auth_upload_contact. The field can be renamed freely,
     * but the annotation string must stay as the response spells it.
     */
    @SerializedName("auth_upload_contact")
    private int isAuth2UploadContacts;

    @SerializedName("driver_licence_status")
    private int driverLicenceStatus;

    @SerializedName("renter_status_text")
    private String renterStatusText;

    @SerializedName("renter_status_click_msg")
    private String renterStatusClickMsg;

    @SerializedName("owner_status_text")
    private String ownerStatusText;

    @SerializedName("upload_licence_msg")
    private String uploadLicenceMsg;


    @SerializedName("owner_status_click_msg")
    private String ownerStatusClickMsg;

    /**
     * These accessors come before the fields they use. Java resolves members regardless of
     * declaration order, so neither compilation nor Gson binding depends on where they sit.
     */
    public String getBackupPhoneNumber() {
        return backupPhoneNumber;
    }

    public void setBackupPhoneNumber(String backupPhoneNumber) {
        this.backupPhoneNumber = backupPhoneNumber;
    }

    public String getBackupDescription() {
        return backupDescription;
    }

    public void setBackupDescription(String backupDescription) {
        this.backupDescription = backupDescription;
    }

    @SerializedName("backup_phone_number")
    private String backupPhoneNumber;//备用手机号码

    @SerializedName("backup_description")
    private String backupDescription;//备用号码归属说明

    @SerializedName("payment_cert_status")
    private int paymentCertStatus;

    @SerializedName("levelup")
    private int levelUp;//用户等级

    /**
     * Filled from the attach_info object into the AttachInfo nested type. It is null when the key
     * is absent, so check it before reading the head image or credit level.
     */
    @SerializedName("attach_info")
    private AttachInfo attachInfo;

    /**
     * The balance stays the raw string under the key available, so it must be parsed before any
     * arithmetic. Callers use the balence spelling of the field and its accessors as it stands.
     */
    @SerializedName("available")
    private String balenceAvailable;//用户余额

    /**
     * Exposed as getVipInfo and setVipInfo, not by the field's own name. Only the vip_info key
     * ties it to the JSON.
     */
    @SerializedName("vip_info")
    private MemberVipInfo memberVipInfo;

    private List<MemberIcon> icons;

    @SerializedName("info_progress")
    private int userInfoProgress;

    @SerializedName("user_status_url")
    private String userStatus;

    /**
     * Declared as a list of lists, so the JSON must hold an array of arrays of activity objects,
     * each inner array becoming one inner list. A flat array of objects cannot be parsed into this
     * shape. ownerActivityList below has the same form.
     */
    @SerializedName("renter_activites")
    private List<List<DataConfiguration.MarketingActivity>> renterActivityList;

    @SerializedName("owner_activites")
    private List<List<DataConfiguration.MarketingActivity>> ownerActivityList;

    /**
     * Each element is one UserInfoDetail row carrying title, value, unit and an op.
     */
    @SerializedName("user_info_details")
    private List<UserInfoDetail> userInfoDetailList;

    private List<DataConfiguration.MarketingActivity> activities;

    @SerializedName("has_garage")
    private boolean hasGarage;

    /**
     * Null when long_rent_config is absent, so callers must check it before asking for the show
     * flag or URL.
     */
    @SerializedName("long_rent_config")
    private LongRentConfig longRentConfig;

    public LongRentConfig getLongRentConfig() {
        return longRentConfig;
    }

    public void setLongRentConfig(LongRentConfig longRentConfig) {
        this.longRentConfig = longRentConfig;
    }

    public String getRcToken() {
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    /**
     * Reads the has_garage flag through a method named hasGarage rather than a get or is accessor.
     * It returns false when the key was absent.
     */
    public boolean hasGarage() {
        return hasGarage;
    }

    public void setHasGarage(boolean hasGarage) {
        this.hasGarage = hasGarage;
    }

    public List<DataConfiguration.MarketingActivity> getActivities() {
        return activities;
    }

    public void setActivities(List<DataConfiguration.MarketingActivity> activities) {
        this.activities = activities;
    }

    public List<UserInfoDetail> getUserInfoDetailList() {
        return userInfoDetailList;
    }

    public void setUserInfoDetailList(List<UserInfoDetail> userInfoDetailList) {
        this.userInfoDetailList = userInfoDetailList;
    }

    public List<List<DataConfiguration.MarketingActivity>> getOwnerActivityList() {
        return ownerActivityList;
    }

    public void setOwnerActivityList(List<List<DataConfiguration.MarketingActivity>> ownerActivityList) {
        this.ownerActivityList = ownerActivityList;
    }

    public List<List<DataConfiguration.MarketingActivity>> getRenterActivityList() {
        return renterActivityList;
    }

    public void setRenterActivityList(List<List<DataConfiguration.MarketingActivity>> renterActivityList) {
        this.renterActivityList = renterActivityList;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public int getUserInfoProgress() {
        return userInfoProgress;
    }

    public void setUserInfoProgress(int userInfoProgress) {
        this.userInfoProgress = userInfoProgress;
    }

    public List<MemberIcon> getIcons() {
        return icons;
    }

    public void setIcons(List<MemberIcon> icons) {
        this.icons = icons;
    }

    public MemberVipInfo getVipInfo() {
        return memberVipInfo;
    }

    public void setVipInfo(MemberVipInfo memberVipInfo) {
        this.memberVipInfo = memberVipInfo;
    }

    public String getBalenceAvailable() {
        return balenceAvailable;
    }

    public void setBalenceAvailable(String balenceAvailable) {
        this.balenceAvailable = balenceAvailable;
    }

    public int getIsAuth2UploadContacts() {
        return isAuth2UploadContacts;
    }

    public void setIsAuth2UploadContacts(int isAuth2UploadContacts) {
        this.isAuth2UploadContacts = isAuth2UploadContacts;
    }

    public AttachInfo getAttachInfo() {
        return attachInfo;
    }

    public void setAttachInfo(AttachInfo attachInfo) {
        this.attachInfo = attachInfo;
    }

    public int getLevelUp() {
        return levelUp;
    }

    public void setLevelUp(int levelUp) {
        this.levelUp = levelUp;
    }

    public int getPaymentCertStatus() {
        return paymentCertStatus;
    }

    public void setPaymentCertStatus(int paymentCertStatus) {
        this.paymentCertStatus = paymentCertStatus;
    }

    public String getOwnerStatusClickMsg() {
        return ownerStatusClickMsg;
    }

    public void setOwnerStatusClickMsg(String ownerStatusClickMsg) {
        this.ownerStatusClickMsg = ownerStatusClickMsg;
    }

    public int getDriverLicenceStatus() {
        return driverLicenceStatus;
    }

    public void setDriverLicenceStatus(int driverLicenceStatus) {
        this.driverLicenceStatus = driverLicenceStatus;
    }

    public String getRenterStatusText() {
        return renterStatusText;
    }

    public void setRenterStatusText(String renterStatusText) {
        this.renterStatusText = renterStatusText;
    }

    public String getRenterStatusClickMsg() {
        return renterStatusClickMsg;
    }

    public void setRenterStatusClickMsg(String renterStatusClickMsg) {
        this.renterStatusClickMsg = renterStatusClickMsg;
    }

    public String getOwnerStatusText() {
        return ownerStatusText;
    }

    public void setOwnerStatusText(String ownerStatusText) {
        this.ownerStatusText = ownerStatusText;
    }

    public String getUploadLicenceMsg() {
        return uploadLicenceMsg;
    }

    public void setUploadLicenceMsg(String uploadLicenceMsg) {
        this.uploadLicenceMsg = uploadLicenceMsg;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getOwnerCarNum() {
        return ownerCarNum;
    }

    public void setOwnerCarNum(int ownerCarNum) {
        this.ownerCarNum = ownerCarNum;
    }

    public int getIcStatus() {
        return icStatus;
    }

    public void setIcStatus(int icStatus) {
        this.icStatus = icStatus;
    }

    public String getIc() {
        return ic;
    }

    public void setIc(String ic) {
        this.ic = ic;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getFirstRole() {
        return firstRole;
    }

    public void setFirstRole(String firstRole) {
        this.firstRole = firstRole;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getAccidentRecords() {
        return accidentRecords;
    }

    public void setAccidentRecords(String accidentRecords) {
        this.accidentRecords = accidentRecords;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * One labelled row: title, value and unit are plain strings, and op is a DataUserInfo.BaseOp
     * parsed from the op key. The class implements Serializable, so Java serialization of a row
     * only succeeds if BaseOp is serializable too.
     */
    public static class UserInfoDetail implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("value")
        private String value;
        @SerializedName("unit")
        private String unit;
        @SerializedName("op")
        private DataUserInfo.BaseOp op;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }
    }

    /**
     * Wraps the single url value of the vip_info object. url has no annotation, so it binds to a
     * JSON key of the same name.
     */
    public static class MemberVipInfo implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One element of the icons array: an object whose icon value binds by field name.
     */
    public static class MemberIcon implements Serializable {
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Extends Data and carries one string. The field authCoupon is filled from the
     * auth_success_title key, so the field name and the JSON key differ and only the annotation
     * links them.
     */
    public static class AuthSuccessOneTime extends Data {
        @SerializedName("auth_success_title")
        private String authCoupon;

        public String getAuthCoupon() {
            return authCoupon;
        }

        public void setAuthCoupon(String authCoupon) {
            this.authCoupon = authCoupon;
        }
    }

    /**
     * Shape of the attach_info object. headImg, creditLevel and creditLevelText bind to snake_case
     * keys, while level and content bind by their field names. creditLevel is a string, while
     * level is an int that defaults to 0.
     */
    public static class AttachInfo extends Data {
        @SerializedName("head_img")
        private String headImg;

        private int level;

        @SerializedName("credit_level")
        private String creditLevel;

        @SerializedName("credit_level_text")
        private String creditLevelText;

        private String content;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        public void setCreditLevelText(String creditLevelText) {
            this.creditLevelText = creditLevelText;
        }
    }

    /**
     * Two settings read from long_rent_config: a boolean show flag that is false when absent, and
     * the order URL string. The flag's getter is named getShowLongRentOrder rather than
     * isShowLongRentOrder.
     */
    public static class LongRentConfig implements Serializable {
        @SerializedName("show_long_rent_order")
        private boolean showLongRentOrder;
        @SerializedName("long_rent_order_url")
        private String longRentOrderUrl;

        public boolean getShowLongRentOrder() {
            return showLongRentOrder;
        }

        public void setShowLongRentOrder(boolean showLongRentOrder) {
            this.showLongRentOrder = showLongRentOrder;
        }

        public String getLongRentOrderUrl() {
            return longRentOrderUrl;
        }

        public void setLongRentOrderUrl(String longRentOrderUrl) {
            this.longRentOrderUrl = longRentOrderUrl;
        }
    }
}
