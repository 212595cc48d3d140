/*
 * Describes one image for upload: its original and compressed file paths, place and coordinate
 * strings, several ids, a time string, the resulting url and a status code taken from the three
 * constants. Each new instance gets a random uploadId when it is constructed. The setter, or Gson
 * reading an upload_id key, may replace that id.
 */
package com.alvotra.common.db.entity;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;
import java.util.UUID;

public class UploadImageEntity implements Serializable {
    /**
     * The status codes are plain ints, and setStatus stores any int it is given, so values outside
     * 0 to 2 are kept as they are.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_UPLOADED = 1;
    public static final int STATUS_UPLOAD_FAIL = 2;

    private long id;
    private String uid;
    private String action;
    /**
     * Latitude and longitude are strings here, unlike the doubles in SearchHistory, so callers
     * must parse them before doing any math.
     */
    private String lat;
    private String lon;
    private String place;
    private String oid;
    private String pid;
    private String time;
    private String path;
    /**
     * Gson maps this field to compressed_path. It sits beside path, so both files can be kept.
     */
    @SerializedName("compressed_path")
    private String compressedPath;
    private String clazz;
    /** The entity's own id, by which the upload queue and its listeners find it again. */
    @SerializedName("upload_id")
    private String uploadId = UUID.randomUUID().toString();
    private String tag;
    private String url;
    /**
     * Starts at 0, which equals STATUS_NORMAL, until a setter changes it.
     */
    private int status;
    @SerializedName("create_time")
    private long createTime;

    /**
     * Gson builds instances through this no-arg constructor, so the uploadId initializer always
     * runs. A fresh id is kept only when the JSON has no upload_id.
     */
    public UploadImageEntity() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressedPath() {
        return compressedPath;
    }

    public void setCompressedPath(String compressedPath) {
        this.compressedPath = compressedPath;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        // Accepts null, and nothing in this class creates a new id once one is cleared.
        this.uploadId = uploadId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
