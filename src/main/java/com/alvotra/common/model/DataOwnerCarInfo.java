/*
 * Gson models for an owner's car page and related screens. The root holds the car under
 * car_details plus a share text. OwnerCar gathers identity, location, listing progress, photos,
 * specs, price, grouped activity rows and a run of integer setting values, and it nests
 * ApplyProgress, DescTab and CarNewType. The remaining nested types stand alone: certificate
 * materials and their list wrapper, a status block, a banner, and the name with next-step info
 * from registering a new car. Keys that differ from field names are mapped with @SerializedName,
 * and keys missing from a payload leave fields null or zero.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataOwnerCarInfo extends Data {
    /**
     * Null when car_details is absent, so check it before reading the car.
     */
    @SerializedName("car_details")
    private DataOwnerCarInfo.OwnerCar carDetails;
    /**
     * Filled by Gson from share_text; the class offers a getter for it only.
     */
    @SerializedName("share_text")
    private String shareText;

    public DataOwnerCarInfo() {
    }

    public DataOwnerCarInfo.OwnerCar getCarDetails() {
        return carDetails;
    }

    public void setCarDetails(DataOwnerCarInfo.OwnerCar carDetails) {
        this.carDetails = carDetails;
    }

    public String getShareText() {
        return shareText;
    }

    /**
     * One car as its owner sees it. location and price reuse DataCarModule's nested types, so
     * their JSON shape comes from there.
     */
    public static class OwnerCar extends Data {
        private String id;
        private DataCarModule.Location location;
        /**
         * Progress of each listing section; see ApplyProgress for its int fields.
         */
        @SerializedName("apply_progress")
        private ApplyProgress applyProgress;
        /**
         * Status arrives as a string, not an int, so compare it with equals.
         */
        private String status;
        @SerializedName("licence_plate_no")
        private String licencePlateNo;
        @SerializedName("brand_str")
        private String brandStr;
        @SerializedName("module_str")
        private String moduleStr;
        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList and callers may use
         * ArrayList methods on it.
         */
        @SerializedName("desc_tabs")
        private ArrayList<DataOwnerCarInfo.DescTab> descTabs;
        /** Photo URLs joined with commas. */
        private String photos;
        /**
         * A string status for the photos, separate from the car's own status.
         */
        @SerializedName("photos_check_status")
        private String photosCheckStatus;
        /**
         * Int that reads 0 when has_icarbox is missing.
         */
        @SerializedName("has_icarbox")
        private int hasIcarbox;
        @SerializedName("sale_tool_url")
        private String saleToolUrl;
        /**
         * A count that reads 0 when the key is missing.
         */
        @SerializedName("garage_apply_count")
        private int garageApplyCount;
        /**
         * Flat spec strings. carNewType carries a structured set with the transmissions as a list,
         * and nothing in this class keeps the two in step.
         */
        private String make;
        private String module;
        private String year;
        private String displacement;
        private String seat;
        private String transmission;
        @SerializedName("car_new_type")
        private DataOwnerCarInfo.CarNewType carNewType;
        private DataCarModule.Price price;
        private String procedures;
        private String description;
        /**
         * A list of lists: each inner list holds DataSettingList.DataRowOp rows. An absent key
         * leaves the whole value null rather than an empty list.
         */
        @SerializedName("car_activities")
        private List<List<DataSettingList.DataRowOp>> carActivities;
        /**
         * Each of these car_* integers reads 0 when its key is absent; nothing in this class
         * interprets them.
         */
        @SerializedName("car_friend_access")
        private int carFriendAccess;
        @SerializedName("car_price_manager")
        private int carPriceManager;
        @SerializedName("car_free_time_setting")
        private int carFreeTimeSetting;
        @SerializedName("car_return_setting")
        private int carReturnSetting;
        @SerializedName("car_accept_setting")
        private int carAcceptSetting;
        @SerializedName("car_detail_info")
        private int carDetailInfo;
        @SerializedName("car_upload_certi")
        private int carUploadCerti;

        public OwnerCar() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public DataCarModule.Location getLocation() {
            return location;
        }

        public void setLocation(DataCarModule.Location location) {
            this.location = location;
        }

        public ApplyProgress getApplyProgress() {
            return applyProgress;
        }

        public void setApplyProgress(ApplyProgress applyProgress) {
            this.applyProgress = applyProgress;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLicencePlateNo() {
            return licencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            this.licencePlateNo = licencePlateNo;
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

        public ArrayList<DataOwnerCarInfo.DescTab> getDescTabs() {
            return descTabs;
        }

        public void setDescTabs(ArrayList<DataOwnerCarInfo.DescTab> descTabs) {
            this.descTabs = descTabs;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getPhotosCheckStatus() {
            return photosCheckStatus;
        }

        public void setPhotosCheckStatus(String photosCheckStatus) {
            this.photosCheckStatus = photosCheckStatus;
        }

        public int getHasIcarbox() {
            return hasIcarbox;
        }

        public void setHasIcarbox(int hasIcarbox) {
            this.hasIcarbox = hasIcarbox;
        }

        public String getSaleToolUrl() {
            return saleToolUrl;
        }

        public void setSaleToolUrl(String saleToolUrl) {
            this.saleToolUrl = saleToolUrl;
        }

        public int getGarageApplyCount() {
            return garageApplyCount;
        }

        public void setGarageApplyCount(int garageApplyCount) {
            this.garageApplyCount = garageApplyCount;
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

        public String getYear() {
            return year;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getSeat() {
            return seat;
        }

        public String getTransmission() {
            return transmission;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public DataOwnerCarInfo.CarNewType getCarNewType() {
            return carNewType;
        }

        public void setCarNewType(DataOwnerCarInfo.CarNewType carNewType) {
            this.carNewType = carNewType;
        }

        public DataCarModule.Price getPrice() {
            return price;
        }

        public void setPrice(DataCarModule.Price price) {
            this.price = price;
        }

        public String getProcedures() {
            return procedures;
        }

        public void setProcedures(String procedures) {
            this.procedures = procedures;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<List<DataSettingList.DataRowOp>> getCarActivities() {
            return carActivities;
        }

        public void setCarActivities(List<List<DataSettingList.DataRowOp>> carActivities) {
            this.carActivities = carActivities;
        }

        public int getCarFriendAccess() {
            return carFriendAccess;
        }

        public void setCarFriendAccess(int carFriendAccess) {
            this.carFriendAccess = carFriendAccess;
        }

        public int getCarPriceManager() {
            return carPriceManager;
        }

        public void setCarPriceManager(int carPriceManager) {
            this.carPriceManager = carPriceManager;
        }

        public int getCarFreeTimeSetting() {
            return carFreeTimeSetting;
        }

        public void setCarFreeTimeSetting(int carFreeTimeSetting) {
            this.carFreeTimeSetting = carFreeTimeSetting;
        }

        public int getCarReturnSetting() {
            return carReturnSetting;
        }

        public void setCarReturnSetting(int carReturnSetting) {
            this.carReturnSetting = carReturnSetting;
        }

        public int getCarAcceptSetting() {
            return carAcceptSetting;
        }

        public void setCarAcceptSetting(int carAcceptSetting) {
            this.carAcceptSetting = carAcceptSetting;
        }

        public int getCarDetailInfo() {
            return carDetailInfo;
        }

        public void setCarDetailInfo(int carDetailInfo) {
            this.carDetailInfo = carDetailInfo;
        }

        public int getCarUploadCerti() {
            return carUploadCerti;
        }

        public void setCarUploadCerti(int carUploadCerti) {
            this.carUploadCerti = carUploadCerti;
        }

    }

    /**
     * One certificate item with a title, text, image URL and a key string. in_recheck is an int
     * that reads 0 when absent.
     */
    public static class CertMaterial extends Data {
        private String title;
        private String text;
        @SerializedName("img_url")
        private String imgUrl;
        private String key;
        @SerializedName("in_recheck")
        private int inRecheck;

        public CertMaterial() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getInRecheck() {
            return inRecheck;
        }

        public void setInRecheck(int inRecheck) {
            this.inRecheck = inRecheck;
        }

    }

    /**
     * Status block strings. titleColor is kept as sent, and nothing here turns it into a colour
     * value.
     */
    public static class StatusInfo extends Data {
        @SerializedName("status_mark")
        private String statusMark;
        private String technological;
        private String text;
        private String title;
        @SerializedName("title_color")
        private String titleColor;

        public StatusInfo() {
        }

        public String getStatusMark() {
            return statusMark;
        }

        public void setStatusMark(String statusMark) {
            this.statusMark = statusMark;
        }

        public String getTechnological() {
            return technological;
        }

        public void setTechnological(String technological) {
            this.technological = technological;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

    }

    /**
     * Listing progress as int values for price, location, certificate and description, plus a
     * percent. Any missing key reads as 0.
     */
    public static class ApplyProgress extends Data {
        private int price;
        private int percent;
        private int location;
        private int cert;
        private int description;

        public ApplyProgress() {
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public int getCert() {
            return cert;
        }

        public void setCert(int cert) {
            this.cert = cert;
        }

        public int getDescription() {
            return description;
        }

        public void setDescription(int description) {
            this.description = description;
        }

    }

    /**
     * Extends DataBaseRowOp, so Gson also fills that parent's fields. value and unit arrive as
     * separate strings and are not combined here.
     */
    public static class DescTab extends DataBaseRowOp {
        private String value;
        private String unit;
        private String desc;

        public DescTab() {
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }

    /**
     * Wraps the cert_materials list, which stays null rather than empty when the key is missing.
     */
    public static class DataCertMaterials extends Data {
        @SerializedName("cert_materials")
        private List<DataOwnerCarInfo.CertMaterial> certMaterials;

        public DataCertMaterials() {
        }

        public List<DataOwnerCarInfo.CertMaterial> getCertMaterials() {
            return certMaterials;
        }

        public void setCertMaterials(List<DataOwnerCarInfo.CertMaterial> certMaterials) {
            this.certMaterials = certMaterials;
        }

    }

    /**
     * Banner with an image URL, a ga_action string and a jump URL, all strings that may be null.
     */
    public static class OCarDetailBanner extends Data {
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("ga_action")
        private String gaAction;
        @SerializedName("jump_url")
        private String jumpUrl;

        public OCarDetailBanner() {
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGaAction() {
            return gaAction;
        }

        public void setGaAction(String gaAction) {
            this.gaAction = gaAction;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

    }

    /**
     * trans is a list of strings while year, engine capacity and seat are single strings; an
     * absent trans stays null.
     */
    public static class CarNewType extends Data {
        private String year;
        @SerializedName("engine_capacity")
        private String engineCapacity;
        private List<String> trans;
        private String seat;

        public CarNewType() {
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getEngineCapacity() {
            return engineCapacity;
        }

        public void setEngineCapacity(String engineCapacity) {
            this.engineCapacity = engineCapacity;
        }

        public List<String> getTrans() {
            return trans;
        }

        public void setTrans(List<String> trans) {
            this.trans = trans;
        }

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

    }

    /**
     * Pairs a name with the step info read from regist_new_car_next_step_info; either may be null.
     */
    public static class DataCarOwnerName extends Data {
        @SerializedName("regist_new_car_next_step_info")
        private DataOwnerCarInfo.RegistNewCarNextStepInfo registNewCarNextStepInfo;
        private String name;

        public DataCarOwnerName() {
        }

        public DataOwnerCarInfo.RegistNewCarNextStepInfo getRegistNewCarNextStepInfo() {
            return registNewCarNextStepInfo;
        }

        public void setRegistNewCarNextStepInfo(DataOwnerCarInfo.RegistNewCarNextStepInfo registNewCarNextStepInfo) {
            this.registNewCarNextStepInfo = registNewCarNextStepInfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Two display strings, nextStepTitle and title, each null when missing.
     */
    public static class RegistNewCarNextStepInfo extends Data {
        @SerializedName("next_step_title")
        private String nextStepTitle;
        private String title;

        public RegistNewCarNextStepInfo() {
        }

        public String getNextStepTitle() {
            return nextStepTitle;
        }

        public void setNextStepTitle(String nextStepTitle) {
            this.nextStepTitle = nextStepTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
