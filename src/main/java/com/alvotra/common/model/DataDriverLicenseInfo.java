/*
 * Maps a response holding five check results, each under its own *_checked key. Every result pairs
 * the checked value with an "is_validate" flag kept as a raw String. The five nested beans share
 * this two-field shape and differ only in the name of the checked value.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;

/**
 * Each result bean is independent. Any *_checked member missing from the JSON leaves its getter
 * returning null, so callers must check each bean before reading it.
 */
public class DataDriverLicenseInfo extends Data {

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
     * The name field has no annotation, so it is matched by field name. The validity flag is read
     * from "is_validate".
     */
    public static class NameCheckedBean implements Serializable{

        private String name;
        /**
         * This is kept as a String, so callers do the comparison. Gson's string adapter takes JSON
         * numbers and booleans as text, so 1 arrives as "1" and true arrives as "true".
         */
        @SerializedName("is_validate")
        private String isValidate;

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
    }

    /**
     * idcard is matched by field name. Like the other beans, the flag stays a String.
     */
    public static class IdcardCheckedBean implements Serializable{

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

    public static class LicensePassDateCheckedBean implements Serializable{

        /**
         * The pass date is held as the raw text from the JSON, with no date parsing or format
         * check here.
         */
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

    public static class LicenseAgeCheckedBean implements Serializable{

        /**
         * The age is also kept as a String, so numeric comparisons need a parse that can fail on
         * non-numeric text.
         */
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

    public static class LicenseTypeCheckedBean implements Serializable{

        /**
         * The licence type is passed through as text, with no mapping to fixed values in this
         * class.
         */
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
