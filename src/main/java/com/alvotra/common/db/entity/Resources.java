/*
 * Holds one key/value resource row with its id and its creation and modification times, read and
 * written as JSON by Gson.
 */
package com.alvotra.common.db.entity;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class Resources implements Serializable {
    private long id;
    private String key;
    private String value;
    /**
     * Gson uses the snake_case key given here rather than the field name, and the same holds for
     * modifyTime below. A missing key leaves the time at 0.
     */
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("modify_time")
    private long modifyTime;

    public Resources() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

}
