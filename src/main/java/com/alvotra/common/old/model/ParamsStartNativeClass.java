/*
 * Gson-mapped parameters for a call whose "params" JSON member holds a StartNativeClass, pairing a
 * class name with a list of key-value pairs; every other call field comes from CallParams.
 */
package com.alvotra.common.old.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataConfiguration;

import java.io.Serializable;
import java.util.List;

public class ParamsStartNativeClass extends CallParams {
    @SerializedName(value = "params")
    private StartNativeClass nativeClass;

    public StartNativeClass getNativeClass() {
        return nativeClass;
    }

    public void setNativeClass(StartNativeClass nativeClass) {
        this.nativeClass = nativeClass;
    }

    /**
     * Gson fills className from "class_name" and classParams from "class_params"; a key missing
     * from the JSON leaves its field null.
     */
    public static class StartNativeClass implements Serializable {
        @SerializedName(value = "class_name")
        private String className;
        @SerializedName(value = "class_params")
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
