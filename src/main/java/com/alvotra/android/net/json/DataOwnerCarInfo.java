package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;

/**
 * An owner's car with its state, settings and share text.
 */
public class DataOwnerCarInfo extends Data {
    @SerializedName("car_details")
    private DataOwnerCarInfo.OwnerCar carDetails;
    @SerializedName("share_text")
    private String shareText;

    public DataOwnerCarInfo() {
    }

    public DataOwnerCarInfo.OwnerCar getCarDetails() {
        return carDetails;
    }

    public String getShareText() {
        return shareText;
    }

    public static class OwnerCar extends Data {
        private String id;
        private DataCarModule.Location location;
        @SerializedName("apply_progress")
        private ApplyProgress applyProgress;
        private String status;
        @SerializedName("licence_plate_no")
        private String licencePlateNo;
        @SerializedName("brand_str")
        private String brandStr;
        @SerializedName("module_str")
        private String moduleStr;
        @SerializedName("desc_tabs")
        private ArrayList<DataOwnerCarInfo.DescTab> descTabs;
        private List<String> photos;
        @SerializedName("photos_check_status")
        private String photosCheckStatus;
        @SerializedName("has_icarbox")
        private int hasIcarbox;
        @SerializedName("sale_tool_url")
        private String saleToolUrl;
        @SerializedName("garage_apply_count")
        private int garageApplyCount;
        private String make;
        private String module;
        @SerializedName("car_new_type")
        private DataOwnerCarInfo.CarNewType carNewType;
        private DataCarModule.Price price;
        private String procedures;
        private String description;
        @SerializedName("car_activities")
        private List<String> carActivities;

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

        public ArrayList<DataOwnerCarInfo.DescTab> getDescTabs() {
            return descTabs;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public String getPhotosCheckStatus() {
            return photosCheckStatus;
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

        public int getGarageApplyCount() {
            return garageApplyCount;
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

        public DataOwnerCarInfo.CarNewType getCarNewType() {
            return carNewType;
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

        public List<String> getCarActivities() {
            return carActivities;
        }

    }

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

        public String getTechnological() {
            return technological;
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

    }

    public static class ApplyProgress extends Data {
        private DataCarModule.Price price;
        private int percent;
        private DataCarModule.Location location;
        private int cert;
        private String description;

        public ApplyProgress() {
        }

        public DataCarModule.Price getPrice() {
            return price;
        }

        public void setPrice(DataCarModule.Price price) {
            this.price = price;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public DataCarModule.Location getLocation() {
            return location;
        }

        public void setLocation(DataCarModule.Location location) {
            this.location = location;
        }

        public int getCert() {
            return cert;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }

    /** A tab of the car's description; it opens its operation like a row. */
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }

    public static class DataCertMaterials extends Data {
        @SerializedName("cert_materials")
        private List<DataOwnerCarInfo.CertMaterial> certMaterials;

        public DataCertMaterials() {
        }

        public List<DataOwnerCarInfo.CertMaterial> getCertMaterials() {
            return certMaterials;
        }

    }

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

    }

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

        public List<String> getTrans() {
            return trans;
        }

        public String getSeat() {
            return seat;
        }

    }

    public static class DataCarOwnerName extends Data {
        @SerializedName("regist_new_car_next_step_info")
        private DataOwnerCarInfo.RegistNewCarNextStepInfo registNewCarNextStepInfo;
        private String name;

        public DataCarOwnerName() {
        }

        public DataOwnerCarInfo.RegistNewCarNextStepInfo getRegistNewCarNextStepInfo() {
            return registNewCarNextStepInfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class RegistNewCarNextStepInfo extends Data {
        @SerializedName("next_step_title")
        private String nextStepTitle;
        private String title;

        public RegistNewCarNextStepInfo() {
        }

        public String getNextStepTitle() {
            return nextStepTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
