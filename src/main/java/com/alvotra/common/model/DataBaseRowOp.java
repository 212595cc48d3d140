/*
 * Holds one row entry with a title, a type, a url and an analytics string, plus an optional nested
 * red-point marker. The marker class holds its own type, a display time and a key.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataBaseRowOp extends Data {
    private String title;
    private String type;
    private String url;
    /**
     * The class has no setter for this field, so only deserialization fills it. It is null when
     * the JSON has no red_point, and readers of getRedPoint must allow for that.
     */
    @SerializedName("red_point")
    private DataRedPoint redPoint;
    /** Analytics event sent when the row is tapped. */
    private String ga;

    public DataBaseRowOp() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DataRedPoint getRedPoint() {
        return redPoint;
    }

    public String getGa() {
        return ga;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }

    /**
     * Nested here because only this row type refers to it. Gson builds it from the red_point
     * object.
     */
    public static class DataRedPoint extends Data {
        private String type;
        /**
         * The JSON key is spelled diplay_time, and the accessors follow that spelling. The
         * annotation fixes the key, so renaming the field would not change what Gson reads.
         */
        @SerializedName("diplay_time")
        private String diplayTime;
        /**
         * Stored as given. Nothing in this class checks it or uses it.
         */
        private String key;

        public DataRedPoint() {
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDiplayTime() {
            return diplayTime;
        }

        public void setDiplayTime(String diplayTime) {
            this.diplayTime = diplayTime;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

    }

}
