/*
 * Gson-mapped data holding an attachment URL, a message and two progress values: a plain int for
 * the user and a structured application progress object.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

public class DataAttachmentImage extends Data {

    @SerializedName("user_progress")
    private int userProgress;
    /**
     * Without SerializedName the JSON key follows the field name under Gson's default naming.
     */
    private String message;
    /**
     * The apply_progress key is read as a whole object, despite the field name percent.
     */
    @SerializedName("apply_progress")
    private DataOwnerCarInfo.ApplyProgress percent;
    @SerializedName("attachment_url")
    private String url;

    public int getUserProgress() {
        return userProgress;
    }

    public void setUserProgress(int userProgress) {
        this.userProgress = userProgress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataOwnerCarInfo.ApplyProgress getPercent() {
        return percent;
    }

    public void setPercent(DataOwnerCarInfo.ApplyProgress percent) {
        this.percent = percent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
