/*
 * Gson maps the title-bar settings into this payload: a show-title switch, a share switch, a login
 * requirement for sharing and the share content.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page sets the native title bar: title shown, share button and its content.
 */
public class ParamsNavigationBarControl extends CallParams {
    /**
     * Null when the message has no params object.
     */
    @SerializedName("params")
    private NavigationBar params;

    public NavigationBar getParams() {
        return params;
    }

    public static class NavigationBar implements Serializable {
        /**
         * All three switches are primitives, so any missing key reads as false.
         */
        @SerializedName("title_show")
        private boolean titleShow;
        @SerializedName("share")
        private boolean share;
        @SerializedName("share_need_login")
        private boolean shareNeedLogin;
        /**
         * Null when share_dict is absent, even if share is true, so a share action must check it
         * first.
         */
        @SerializedName("share_dict")
        private DataInvitationCode.ShareDict shareDict;

        public boolean isTitleShow() {
            return titleShow;
        }

        public boolean isShare() {
            return share;
        }

        public boolean isShareNeedLogin() {
            return shareNeedLogin;
        }

        public DataInvitationCode.ShareDict getShareDict() {
            return shareDict;
        }
    }
}
