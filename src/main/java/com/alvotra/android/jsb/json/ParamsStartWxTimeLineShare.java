/*
 * Gson target for a bridge call whose JSON nests a "share_dict" object inside "params", which is
 * parsed into the shared DataInvitationCode.ShareDict type. Callers read
 * getParams().getShareDict(), and either level stays null when its key is absent.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page shares to the WeChat timeline.
 */
public class ParamsStartWxTimeLineShare extends CallParams {
    @SerializedName("params")
    private StartWxTimeLineShare params;

    public StartWxTimeLineShare getParams() {
        return params;
    }

    public static class StartWxTimeLineShare implements Serializable {
        @SerializedName("share_dict")
        private DataInvitationCode.ShareDict shareDict;

        public DataInvitationCode.ShareDict getShareDict() {
            return shareDict;
        }
    }
}
