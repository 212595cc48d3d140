/*
 * Gson model for a driver licence result. The outer object wraps one DriverResult under the
 * driver_result key, and that result holds the name, ID card number, licence age, licence type and
 * a nested Date object. Keys that differ from field names are mapped with @SerializedName. A key
 * missing from the payload leaves its field null, or 0 for licenseType.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataDriverLicenseResult extends Data {
    /**
     * Null when driver_result is absent, so check it before reading any licence field.
     */
    @SerializedName("driver_result")
    private DriverResult driverResult;

    public DataDriverLicenseResult() {
    }

    public DriverResult getDriverResult() {
        return driverResult;
    }

    public void setDriverResult(DriverResult driverResult) {
        this.driverResult = driverResult;
    }

    /**
     * Static nested, so Gson can build it without a DataDriverLicenseResult instance.
     */
    public static class DriverResult extends Data {
        private String name;
        @SerializedName("id_card")
        private String idCard;
        /**
         * Kept as the string sent; nothing here turns it into a number.
         */
        @SerializedName("license_age")
        private String licenseAge;
        /**
         * An int code that reads 0 when the key is missing.
         */
        @SerializedName("license_type")
        private int licenseType;
        private Date date;

        public DriverResult() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getLicenseAge() {
            return licenseAge;
        }

        public void setLicenseAge(String licenseAge) {
            this.licenseAge = licenseAge;
        }

        public int getLicenseType() {
            return licenseType;
        }

        public void setLicenseType(int licenseType) {
            this.licenseType = licenseType;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public static class Date extends Data {
            public Date() {
            }

        }

    }

}
