package com.alvotra.android.rn;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/** React Native bundle check: whether an update is available and the package to fetch. */
public class DataRNUpdate extends Data {
    /**
     * Gson fills these fields by reflection, so available stays false and rnPackage stays null
     * when the response leaves them out.
     */
    private boolean available;
    /**
     * Maps the JSON key rn_package, so renaming the Java field does not change the mapping.
     */
    @SerializedName("rn_package")
    private RNPackage rnPackage;

    public boolean isAvailable() {
        return available;
    }

    public RNPackage getRnPackage() {
        return rnPackage;
    }

    /** The bundle: version name, build number, download url, task type and force flag (1 forces the update). */
    public static class RNPackage extends Data {
        private String version;
        private int build;
        private String url;
        private int type;
        private int force;

        public String getVersion() {
            return version;
        }

        public int getBuild() {
            return build;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public int getForce() {
            return force;
        }
    }
}
