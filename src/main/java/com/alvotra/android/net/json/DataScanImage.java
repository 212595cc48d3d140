/*
 * Gson model whose one field, read from the JSON key "startnativeclass", holds a ClassInfo.
 * ClassInfo is a class name string plus a list of DataConfiguration.KeyValue parameters, taken
 * from "class_name" and "class_params". When the top key is missing, getClassInfo returns null.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.util.List;

public class DataScanImage extends Data {
    @SerializedName("startnativeclass")
    private ClassInfo classInfo;

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public static class ClassInfo {
        @SerializedName("class_name")
        private String className;
        /**
         * Gson builds the list in JSON array order; it is null when "class_params" is absent.
         */
        @SerializedName("class_params")
        private List<DataConfiguration.KeyValue> classParams;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<DataConfiguration.KeyValue> getClassParams() {
            return classParams;
        }

        public void setClassParams(List<DataConfiguration.KeyValue> classParams) {
            this.classParams = classParams;
        }
    }
}
