/*
 * Holds the login protocol answer parsed from JSON. Gson maps protocol_info and protocol_dialog
 * onto the two camel-case fields, and ver maps by its own name. The dialog and button types
 * implement Serializable, so they can travel in a Bundle or Intent extra. Each button pairs its
 * label with a DataUserInfo.BaseOp, which the caller acts on.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Login protocol of the old log-in screens: the agree line's text, its version and the dialog asked
 * before the first log-in under that version.
 */
public class LoginProtocolDialog extends Data {
    private String ver;
    @SerializedName("protocol_info")
    private String protocolInfo;
    @SerializedName("protocol_dialog")
    private ProtocolDialog protocolDialog;

    public String getVer() {
        return ver;
    }

    public String getProtocolInfo() {
        return protocolInfo;
    }

    public ProtocolDialog getProtocolDialog() {
        return protocolDialog;
    }

    public static class ProtocolDialog implements Serializable {
        private String title;
        private String url;
        /**
         * Gson leaves this null when the JSON has no btns key, so callers must check before
         * iterating.
         */
        private List<BtnInfo> btns;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public List<BtnInfo> getBtns() {
            return btns;
        }
    }

    public static class BtnInfo implements Serializable {
        private String text;
        private DataUserInfo.BaseOp op;

        public String getText() {
            return text;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }
    }
}
