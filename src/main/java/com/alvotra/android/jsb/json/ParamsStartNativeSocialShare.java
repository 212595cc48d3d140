/*
 * Gson maps one share_dict object, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page opens the native share panel.
 */
public class ParamsStartNativeSocialShare extends CallParams {
    /**
     * Null when params is absent.
     */
    @SerializedName("params")
    private StartNativeSocialShare params;

    public StartNativeSocialShare getParams() {
        return params;
    }

    public static class StartNativeSocialShare implements Serializable {
        /**
         * Gson maps this into DataInvitationCode.ShareDict; it is null when share_dict is missing.
         */
        @SerializedName("share_dict")
        private DataInvitationCode.ShareDict shareDict;

        public DataInvitationCode.ShareDict getShareDict() {
            return shareDict;
        }
    }
}
