/*
 * Holds one user account record that Gson fills from a JSON object. Each annotated field takes the
 * value of the key named in its @SerializedName, and the few unannotated fields take their key
 * from Gson's field naming. Nested static classes model the sub-objects and list items of that
 * record, and UserInfoDetail reaches into DataUserInfo for the BaseOp type that both files share.
 * Accessors only read or replace a field, with no checks, copying or derived values, so whatever
 * Gson stored is what callers get, including null for an absent object, string or list.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Gson sets fields by reflection rather than through the setters, so the JSON contract lives in
 * the annotations. No field here has an initializer, so a key absent from the response leaves its
 * field at null, 0 or false.
 */
public class DataUserMe extends Data {

    @SerializedName("display_name")
    private String displayName;
    @SerializedName("id")
    private String id;
    @SerializedName("hp")
    private String hp;
    private List<MemberIcon> icons;
    @SerializedName("ic")
    private String ic;
    /**
     * Like the other int counters and status fields here, this reads as 0 when the key is missing,
     * which callers cannot tell apart from a 0 that was actually sent.
     */
    @SerializedName("levelup")
    private int levelUp;
    @SerializedName("backup_phone_number")
    private String backupPhoneNumber;
    @SerializedName("backup_description")
    private String backupDescription;
    /**
     * The field is named userInfoProgress while the response key is info_progress.
     */
    @SerializedName("info_progress")
    private int userInfoProgress;
    /**
     * Parsed into the nested AttachInfo type; stays null when the key is absent.
     */
    @SerializedName("attach_info")
    private AttachInfo attachInfo;
    @SerializedName("accident_records")
    private String accidentRecords;
    /**
     * The field is called userStatus but is read from the user_status_url key, and getUserStatus
     * returns that value unchanged.
     */
    @SerializedName("user_status_url")
    private String userStatus;
    /**
     * Each array element becomes a UserInfoDetail, whose op reuses DataUserInfo.BaseOp.
     */
    @SerializedName("user_info_details")
    private List<UserInfoDetail> userInfoDetailList;
    /**
     * A JSON array of arrays: each inner array becomes its own List of MarketingActivity, so
     * callers walk two levels. The key is matched exactly as spelled in the annotation, and
     * renterActivityList below has the same shape.
     */
    @SerializedName("owner_activites")
    private List<List<DataConfiguration.MarketingActivity>> ownerActivityList;
    @SerializedName("renter_activites")
    private List<List<DataConfiguration.MarketingActivity>> renterActivityList;
    /**
     * A flat list, unlike the nested owner and renter lists, and unannotated, so Gson's field
     * naming supplies its key.
     */
    private List<DataConfiguration.MarketingActivity> activities;
    @SerializedName("owner")
    private String owner;
    @SerializedName("collectCount")
    private int collectCount;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("couponCount")
    private int couponCount;
    @SerializedName("payment_cert_status")
    private int paymentCertStatus;
    /**
     * An int rather than a boolean, so callers test its numeric value, not truth.
     */
    @SerializedName("has_password")
    private int hasPassword;
    @SerializedName("owner_status_click_msg")
    private String ownerStatusClickMsg;
    /**
     * A count held as int, defaulting to 0 when the key is absent.
     */
    @SerializedName("owner_car_num")
    private int ownerCarNum;
    @SerializedName("driver_licence")
    private String driverLicence;
    /**
     * The ROLE_ constants near the end of this class are lowercase while the OWNER_ ones are
     * capitalised, so a case-sensitive equals must match that case.
     */
    @SerializedName("role")
    private String role;  // user role
    @SerializedName("first_role")
    private String firstRole;
    @SerializedName("renter_status_text")
    private String renterStatusText;
    @SerializedName("renter_status_click_msg")
    private String renterStatusClickMsg;
    @SerializedName("owner_status_text")
    private String ownerStatusText;
    @SerializedName("driver_licence_status")
    private int driverLicenceStatus;
    @SerializedName("upload_licence_msg")
    private String uploadLicenceMsg;
    /**
     * Declared boolean, unlike the int flags such as hasPassword, so an absent key reads as false.
     */
    @SerializedName("has_garage")
    private boolean hasGarage;
    @SerializedName("ic_status")
    private int icStatus;
    /**
     * Read from auth_upload_contact; the Java name adds an is prefix and a 2 that the key does not
     * have, and the getter and setter repeat that name in full.
     */
    @SerializedName("auth_upload_contact")
    private int isAuth2UploadContacts;
    /**
     * Read from the available key and held as a String, so the amount arrives as text and any
     * arithmetic needs parsing by the caller.
     */
    @SerializedName("available")
    private String balenceAvailable;
    /**
     * Read from vip_info. The accessors are getVipInfo and setVipInfo even though the field is
     * memberVipInfo.
     */
    @SerializedName("vip_info")
    private MemberVipInfo memberVipInfo;
    @SerializedName("rc_token")
    private String rcToken;

    public String getRcToken() {
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    /**
     * Named without a get or is prefix; Gson never calls it, because it reads and writes the field
     * directly.
     */
    public boolean hasGarage() {
        return hasGarage;
    }

    public void setHasGarage(boolean hasGarage) {
        this.hasGarage = hasGarage;
    }

    /**
     * Getters here return the stored list itself rather than a copy, so a change a caller makes to
     * the returned list shows up in this object.
     */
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

    /**
     * Static constants are left out of Gson's mapping by default, so these never come from or go
     * into the JSON. All five are lowercase strings.
     */
    public static final String ROLE_NEWBIE = "newbie";
    public static final String ROLE_REJECTED = "rejected";
    public static final String ROLE_PENDING = "pending";
    public static final String ROLE_MEMBER = "member";
    public static final String ROLE_ADMIN = "admin";

    /**
     * These three are capitalised, unlike the ROLE_ values, so an equals check against them only
     * matches capitalised text.
     */
    public static final String OWNER_PENDING = "Pending";
    public static final String OWNER_ACTIVE = "Active";
    public static final String OWNER_REJECTED = "Rejected";

    /**
     * Static nested class, so Gson can build it without an enclosing DataUserMe. It is the type of
     * the attach_info key and extends Data like the outer class.
     */
    public static class AttachInfo extends Data implements Serializable {

        @SerializedName("head_img")
        private String headImg;
        /**
         * content and level carry no annotation and take their keys from Gson's field naming,
         * unlike headImg and creditLevel.
         */
        private String content;
        private int level;
        /**
         * creditLevel is held as text here, while level above is an int.
         */
        @SerializedName("credit_level")
        private String creditLevel;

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
    }

    /**
     * No field in DataUserMe has this type. Its single field is read from auth_success_title even
     * though it is named authCoupon.
     */
    public static class AuthSuccessOneTime extends Data implements Serializable {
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
     * Element type of user_info_details. It is Serializable, and its op field is
     * DataUserInfo.BaseOp, which implements Serializable too, so every field can go through Java
     * serialization.
     */
    public static class UserInfoDetail implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("value")
        private String value;
        @SerializedName("unit")
        private String unit;
        /**
         * Reuses DataUserInfo.BaseOp, so changing BaseOp's keys or its compareTo affects these
         * items as well as the DataUserInfo modules.
         */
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
     * Element type of the icons list; its lone icon field has no annotation.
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
     * Type of vip_info, holding one url string whose key comes from Gson's field naming.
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
}
