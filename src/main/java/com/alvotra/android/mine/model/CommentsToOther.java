/*
 * Holds one review-list entry read by Gson, mapping snake_case JSON keys to camelCase fields with
 * @SerializedName, and exposes getters only.
 */
package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * A finished order to review or already reviewed; reviewTo tells who is reviewed (owner or renter).
 */
public class CommentsToOther extends Data {
    private String id;
    @SerializedName("review_to")
    private String reviewTo;
    private String name;
    private String cover;
    private String price;
    private String time;
    /**
     * An int, so an absent review_done leaves 0. The String fields stay null instead.
     */
    @SerializedName("review_done")
    private int reviewDone;
    @SerializedName("status_text")
    private String statusText;

    public String getId() {
        return id;
    }

    public String getReviewTo() {
        return reviewTo;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public int getReviewDone() {
        return reviewDone;
    }

    public String getStatusText() {
        return statusText;
    }
}
