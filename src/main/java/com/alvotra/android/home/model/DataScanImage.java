/*
 * Gson response model, built on Data, whose "startnativeclass" object carries a class name plus a
 * list of key-value parameters.
 */
package com.alvotra.android.home.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.net.Data;

import java.util.List;

public class DataScanImage extends Data {
    /**
     * Both fields stay null when their JSON keys are missing, so readers should check them before
     * use.
     */
    public static class ClassInfo {
        @SerializedName("class_name")
        private String className;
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

    /**
     * Null when the response has no "startnativeclass" object.
     */
    @SerializedName("startnativeclass")
    private ClassInfo classInfo;

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }
}
