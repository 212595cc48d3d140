/*
 * Holds one saved search entry: a title and snippet, a coordinate pair, a type string and two
 * timestamps. The class has plain accessors and Gson key names for the times.
 */
package com.alvotra.common.db.entity;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class SearchHistory implements Serializable {
    private long id;
    private String title;
    private String snippet;
    /**
     * Coordinates are doubles. When the JSON lacks them they stay 0, so a stored 0 cannot be told
     * apart from a missing value.
     */
    private double lat;
    private double lng;
    /**
     * The type is free text, and no set of allowed values is checked here.
     */
    private String type;
    /**
     * The JSON key is create_time, while modifyTime below reads modify_time.
     */
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("modify_time")
    private long modifyTime;

    public SearchHistory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
