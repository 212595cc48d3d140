/*
 * Plain bean for one cached response: an id, the url and response text, a version string, an
 * expiry value, and create and modify times. Every field has a getter and a setter, and the class
 * implements Serializable.
 */
package com.alvotra.android.db.entity;

import java.io.Serializable;

/**
 * A cached api response: url, body, version and expiry time.
 */
public class History implements Serializable {

    /**
     * A primitive long, so it is 0 until setId is called.
     */
    private long id;
    private String url;
    private String response;
    private String ver;
    /**
     * expire and the two time fields are stored as given. Nothing in this class checks or converts
     * them.
     */
    private long expire;
    private long createTime;
    private long modifyTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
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
