/*
 * Holds the parsed result of a driver-license check, filled in by Gson from JSON. The top-level
 * object carries five nested objects. Each one pairs a single checked value (a name, an ID card
 * number, a pass date, an age or a license type) with its own is_validate string, so each check's
 * outcome is read separately from the others. Gson fills the private fields directly through their
 * @SerializedName keys; the getters and setters only pass values in and out, with no parsing,
 * copying or checks. Every class implements Serializable, so a parsed instance can be
 * Java-serialized together with all five nested objects.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataDriverLicenseInfo extends Data implements Serializable {

    /**
     * Accessors pass values straight through. A nested object that the JSON omits is null here, so
     * check each getter's result for null before reading its fields.
     */
    public NameCheckedBean getNameCheckedBean() {
        return nameCheckedBean;
    }

    public void setNameCheckedBean(NameCheckedBean nameCheckedBean) {
        this.nameCheckedBean = nameCheckedBean;
    }

    public IdcardCheckedBean getIdcardCheckedBean() {
        return idcardCheckedBean;
    }

    public void setIdcardCheckedBean(IdcardCheckedBean idcardCheckedBean) {
        this.idcardCheckedBean = idcardCheckedBean;
    }

    public LicensePassDateCheckedBean getLicensePassDateCheckedBean() {
        return licensePassDateCheckedBean;
    }

    public void setLicensePassDateCheckedBean(LicensePassDateCheckedBean licensePassDateCheckedBean) {
        this.licensePassDateCheckedBean = licensePassDateCheckedBean;
    }

    public LicenseAgeCheckedBean getLicenseAgeCheckedBean() {
        return licenseAgeCheckedBean;
    }

    public void setLicenseAgeCheckedBean(LicenseAgeCheckedBean licenseAgeCheckedBean) {
        this.licenseAgeCheckedBean = licenseAgeCheckedBean;
    }

    public LicenseTypeCheckedBean getLicenseTypeCheckedBean() {
        return licenseTypeCheckedBean;
    }

    public void setLicenseTypeCheckedBean(LicenseTypeCheckedBean licenseTypeCheckedBean) {
        this.licenseTypeCheckedBean = licenseTypeCheckedBean;
    }

    /**
     * Each nested field below binds to its snake_case key through the annotation. The Java field
     * names differ from the keys, so the JSON key is defined only by the annotation string.
     */
    @SerializedName("name_checked")
    private NameCheckedBean nameCheckedBean;

    @SerializedName("idcard_checked")
    private IdcardCheckedBean idcardCheckedBean;

    @SerializedName("license_pass_date_checked")
    private LicensePassDateCheckedBean licensePassDateCheckedBean;

    @SerializedName("license_age_checked")
    private LicenseAgeCheckedBean licenseAgeCheckedBean;

    @SerializedName("license_type_checked")
    private LicenseTypeCheckedBean licenseTypeCheckedBean;

    /**
     * The unannotated name field binds to the key name. is_validate is kept as a raw String rather
     * than a boolean, so callers must compare its text.
     */
    public static class NameCheckedBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(String isValidate) {
            this.isValidate = isValidate;
        }

        @SerializedName("is_validate")
        private String isValidate;

    }

    public static class IdcardCheckedBean implements Serializable {
        private String idcard;

        @SerializedName("is_validate")
        private String isValidate;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(String isValidate) {
            this.isValidate = isValidate;
        }
    }

    /**
     * Both the pass date and the outcome stay as strings exactly as sent; no date parsing happens
     * in this class.
     */
    public static class LicensePassDateCheckedBean implements Serializable {
        @SerializedName("license_pass_date")
        private String licensePassDate;

        @SerializedName("is_validate")
        private String isValidate;

        public String getLicensePassDate() {
            return licensePassDate;
        }

        public void setLicensePassDate(String licensePassDate) {
            this.licensePassDate = licensePassDate;
        }

        public String getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(String isValidate) {
            this.isValidate = isValidate;
        }
    }

    /**
     * The license age is a String, not a number, so it must be parsed before any comparison or
     * arithmetic.
     */
    public static class LicenseAgeCheckedBean implements Serializable {
        @SerializedName("license_age")
        private String licenseAge;

        @SerializedName("is_validate")
        private String isValidate;

        public String getLicenseAge() {
            return licenseAge;
        }

        public void setLicenseAge(String licenseAge) {
            this.licenseAge = licenseAge;
        }

        public String getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(String isValidate) {
            this.isValidate = isValidate;
        }
    }

    public static class LicenseTypeCheckedBean implements Serializable {
        @SerializedName("license_type")
        private String licenseType;

        @SerializedName("is_validate")
        private String isValidate;

        public String getLicenseType() {
            return licenseType;
        }

        public void setLicenseType(String licenseType) {
            this.licenseType = licenseType;
        }

        public String getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(String isValidate) {
            this.isValidate = isValidate;
        }
    }
}
