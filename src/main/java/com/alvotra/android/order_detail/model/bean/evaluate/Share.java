/*
 * Share data nested in a review response: a share key, a ShareInfo object, a callback flag and a
 * comment id, each bound by Gson to its snake_case JSON key.
 */
package com.alvotra.android.order_detail.model.bean.evaluate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Share implements Serializable{
    /**
     * The fixed serialVersionUID keeps Java serialization of Share stable while field changes stay
     * compatible.
     */
    private static final long serialVersionUID = -9131623776702401397L;
    @SerializedName("share_key")
    private String sharekey;

    @SerializedName("share_info")
    private ShareInfo shareInfo;
    /**
     * share_callback is an int flag that stays 0 when the key is absent.
     */
    @SerializedName("share_callback")
    private int shareCallback;

    @SerializedName("share_cid")
    private String shareCid;

    public String getSharekey() {
        return sharekey;
    }

    public void setSharekey(String sharekey) {
        this.sharekey = sharekey;
    }
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(int shareCallback) {
        this.shareCallback = shareCallback;
    }

    public String getShareCid() {
        return shareCid;
    }

    public void setShareCid(String shareCid) {
        this.shareCid = shareCid;
    }
}
