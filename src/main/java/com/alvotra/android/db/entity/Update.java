/*
 * Plain bean for one upgrade package record: ids and times, the version string and build number,
 * the download link, a progress value and the local file path. Every field has a getter and a
 * setter.
 */
package com.alvotra.android.db.entity;

import java.io.Serializable;

/**
 * A downloaded upgrade package: its version, link, progress (0-100) and local file.
 */
public class Update implements Serializable {

    /**
     * An int id here, set only through setId.
     */
    private int id;
    private long createTime;
    private long modifyTime;
    private String version;
    private String link;
    /**
     * A build number held as an int beside the version string. The two are stored independently.
     */
    private int build;
    /**
     * Stored as given. setProgress does not clamp, so keeping the value within 0 to 100 is up to
     * callers.
     */
    private int progress;
    private String localPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
