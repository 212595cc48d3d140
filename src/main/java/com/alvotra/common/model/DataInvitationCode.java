/*
 * Carries an invitation code together with the data for sharing it, both filled in by Gson through
 * the @SerializedName keys. ShareDict holds the texts, image links, URLs and button labels of a
 * share screen. It also nests further ShareDict objects under five channel keys, so the same
 * getters read the top-level object and each channel's object.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.Map;

public class DataInvitationCode extends Data {

    /**
     * Read from the JSON key "code"; stays null when the response has no such key.
     */
    @SerializedName("code")
    private String invitationCode;


    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    @SerializedName("share_dict")
    private ShareDict shareDict;

    public ShareDict getShareDict() {
        return shareDict;
    }

    public void setShareDict(ShareDict shareDict) {
        this.shareDict = shareDict;
    }

    /**
     * Implements Serializable so instances can go through Java serialization. That works only when
     * every non-null field value, including the nested ShareDict objects and the ColorWord values
     * in the top_p map, is serializable as well.
     */
    public static class ShareDict implements Serializable {

        @SerializedName("phonebook_auth_url")
        private String contactAuthUrl;

        public String getContactAuthUrl() {
            return contactAuthUrl;
        }

        public void setContactAuthUrl(String contactAuthUrl) {
            this.contactAuthUrl = contactAuthUrl;
        }

        @SerializedName("sms_msg")
        private String contactSmsMsg;

        public String getContactSmsMsg() {
            return contactSmsMsg;
        }

        public void setContactSmsMsg(String contactSmsMsg) {
            this.contactSmsMsg = contactSmsMsg;
        }

        /**
         * Gson leaves this at 0 when share_bonus is absent, so a missing bonus and a bonus of 0
         * look the same.
         */
        @SerializedName("share_bonus")
        private int contactBonus;

        public int getContactBonus() {
            return contactBonus;
        }

        public void setContactBonus(int contactBonus) {
            this.contactBonus = contactBonus;
        }

        @SerializedName("weekend_id")
        private String sightseeingId;

        public String getSightseeingId() {
            return sightseeingId;
        }

        public void setSightseeingId(String sightseeingId) {
            this.sightseeingId = sightseeingId;
        }

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * This and the four channel fields below each hold a ShareDict of the same type. Any of
         * them is null when its key is absent, and a channel object may itself carry further
         * channel objects.
         */
        @SerializedName("sina")
        private ShareDict sina;

        public ShareDict getSina() {
            return sina;
        }

        public void setSina(ShareDict sina) {
            this.sina = sina;
        }


        @SerializedName("qq")
        private ShareDict qq;

        public ShareDict getQq() {
            return qq;
        }

        public void setQq(ShareDict qq) {
            this.qq = qq;
        }

        @SerializedName("friend_area")
        private ShareDict friend;

        public ShareDict getFriend() {
            return friend;
        }

        public void setFriend(ShareDict friend) {
            this.friend = friend;
        }

        @SerializedName("short_msg")
        private ShareDict sms;

        public ShareDict getSms() {
            return sms;
        }

        public void setSms(ShareDict sms) {
            this.sms = sms;
        }

        @SerializedName("weixin")
        private ShareDict weixin;

        public ShareDict getWeixin() {
            return weixin;
        }

        public void setWeixin(ShareDict weixin) {
            this.weixin = weixin;
        }

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @SerializedName("pic")
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        @SerializedName("button")
        private String button;

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }


        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @SerializedName("top")
        private String top;

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        /**
         * Keys are taken as they appear in the top_p JSON object, and each value is parsed into a
         * ColorWord.
         */
        @SerializedName("top_p")
        private Map<String, ColorWord> colorWorlds;

        public Map<String, ColorWord> getColorWorlds() {
            return colorWorlds;
        }

        public void setColorWorlds(Map<String, ColorWord> colorWorlds) {
            this.colorWorlds = colorWorlds;
        }


        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }


        public void setUrl(String url) {
            this.url = url;
        }


        @SerializedName("top_image")
        private String topImageUrl;


        public String getTopImageUrl() {
            return topImageUrl;
        }

        public void setTopImageUrl(String topImageUrl) {
            this.topImageUrl = topImageUrl;
        }


        @SerializedName("share_btn_txt")
        private String btnTxtShare;

        public String getBtnTxtShare() {
            return btnTxtShare;
        }

        public void setBtnTxtShare(String btnTxtShare) {
            this.btnTxtShare = btnTxtShare;
        }

        @SerializedName("quit_btn_txt")
        private String btnTxtQuit;

        public String getBtnTxtQuit() {
            return btnTxtQuit;
        }

        public void setBtnTxtQuit(String btnTxtQuit) {
            this.btnTxtQuit = btnTxtQuit;
        }

        @SerializedName("shake_txt")
        private String shakeTxt;

        public String getShakeTxt() {
            return shakeTxt;
        }

        public void setShakeTxt(String shakeTxt) {
            this.shakeTxt = shakeTxt;
        }

        /**
         * Kept as the raw string from content_format; nothing in this class applies it to content.
         */
        @SerializedName("content_format")
        private String contentFormat;

        public String getContentFormat() {
            return contentFormat;
        }

        public void setContentFormat(String contentFormat) {
            this.contentFormat = contentFormat;
        }
    }
}
