/*
 * Response data carrying a user progress number, a message, an apply-progress object and an
 * attachment URL, all filled in by Gson.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

public class DataAttachmentImage extends Data {
    /**
     * userProgress is a primitive int, so it stays 0 when user_progress is absent.
     */
    @SerializedName("user_progress")
    private int userProgress;
    private String message;
    /**
     * Despite the field name, the apply_progress value is a DataOwnerCarInfo.ApplyProgress object,
     * not a number.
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
