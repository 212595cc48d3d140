/*
 * Holds one review entry: a float overall score, the comment text, the author's avatar and display
 * name, and the creation date.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class CommentsFrom extends Data {
    /**
     * No range is enforced, so whatever score the JSON holds is stored.
     */
    private float overall;
    private String comment;
    private String avatar;
    private String displayname;
    /**
     * The date stays a string from the date_created key, and nothing here parses or checks its
     * format.
     */
    @SerializedName("date_created")
    private String dateCreated;

    public CommentsFrom() {
    }

    public float getOverall() {
        return overall;
    }

    public void setOverall(float overall) {
        this.overall = overall;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

}
