/*
 * Envelope data telling whether a user protocol should be shown, which dialog to show it in and
 * the protocol version string. The flag and version are read from snake_case keys, and the dialog
 * is a nested title/url pair.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataUserProtocol extends Data {
    /**
     * A missing show_user_protocol key leaves this false, the same as an explicit false from the
     * server.
     */
    @SerializedName("show_user_protocol")
    private boolean showUserProtocol;
    @SerializedName("protocol_dialog")
    private ProtocolDialog protocolDialog;
    /**
     * The version is kept as text and is not parsed. It is null when the key is absent.
     */
    @SerializedName("user_protocol_ver")
    private String userProtocolVer;

    public DataUserProtocol() {
    }

    public boolean isShowUserProtocol() {
        return showUserProtocol;
    }

    public void setShowUserProtocol(boolean showUserProtocol) {
        this.showUserProtocol = showUserProtocol;
    }

    public ProtocolDialog getProtocolDialog() {
        return protocolDialog;
    }

    public void setProtocolDialog(ProtocolDialog protocolDialog) {
        this.protocolDialog = protocolDialog;
    }

    public String getUserProtocolVer() {
        return userProtocolVer;
    }

    public void setUserProtocolVer(String userProtocolVer) {
        this.userProtocolVer = userProtocolVer;
    }

    /**
     * Static nested, so Gson can build it without an outer instance. It is envelope data with its
     * own msg, and its title and url are null when the JSON lacks them.
     */
    public static class ProtocolDialog extends Data {
        private String title;
        private String url;

        public ProtocolDialog() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

}
