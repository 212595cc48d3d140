package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.List;

/**
 * Log-in service agreement: its version, the text under the log-in button and, for a new version,
 * the dialog that asks for consent.
 */
public class LoginProtocolDialog extends Data {
    private String ver;
    @SerializedName("protocol_info")
    private DataSubmitOrderInfo.ProtocolInfo protocolInfo;
    @SerializedName("protocol_dialog")
    private ProtocolDialog protocolDialog;

    public String getVer() {
        return ver;
    }

    public DataSubmitOrderInfo.ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public ProtocolDialog getProtocolDialog() {
        return protocolDialog;
    }

    public static class ProtocolDialog {
        private String title;
        private String url;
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

    public static class BtnInfo {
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
