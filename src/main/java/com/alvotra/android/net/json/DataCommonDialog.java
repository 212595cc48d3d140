package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A server-configured dialog: text, an optional image, a list of buttons and actions.
 */
/**
 * A dialog the server asks to show, with its buttons.
 */
public class DataCommonDialog implements Serializable {

    private String title;
    private String content;

    /**
     * Several fields have no SerializedName and bind by field name, so their JSON keys are
     * "title", "content", "key", "url", "uid", "image", "op" and "imgUrl".
     */
    private String key;
    @SerializedName("btns")
    private List<DataCommonButton> buttons;
    private String url;
    private String uid;
    @SerializedName("ga_action")
    private String gaAction;
    /**
     * image and imgUrl are two separate fields read from different keys ("image" and "imgUrl");
     * neither falls back to the other.
     */
    private String image;
    private DataUserInfo.BaseOp op;
    /**
     * imgOp comes from "img_op" and is kept apart from op, so a tap on the image can trigger a
     * different action from the dialog itself.
     */
    @SerializedName("img_op")
    private DataUserInfo.BaseOp imgOp;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public DataUserInfo.BaseOp getOp() {
        return op;
    }

    public void setOp(DataUserInfo.BaseOp op) {
        this.op = op;
    }

    public DataUserInfo.BaseOp getImgOp() {
        return imgOp;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGaAction() {
        return gaAction;
    }

    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<DataCommonButton> getButtons() {
        return buttons;
    }

    /** A dialog button and what it opens. */
    public static class DataCommonButton implements Serializable {

        @SerializedName("btn_txt")
        private String text;
        @SerializedName("ga_action")
        private String gaAction;
        @SerializedName("jump_type")
        private String jumpType;
        private String url;
        @SerializedName("jump_activity")
        private String jumpActivity;
        private DataUserInfo.BaseOp op;

        /**
         * Extra key/value parameters that go with this button, bound by the field name "params".
         */
        private List<DataConfiguration.KeyValue> params;

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }

        public String getGaAction() {
            return gaAction;
        }

        public void setGaAction(String gaAction) {
            this.gaAction = gaAction;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getJumpActivity() {
            return jumpActivity;
        }

        public List<DataConfiguration.KeyValue> getParams() {
            return params;
        }

        public void setParams(List<DataConfiguration.KeyValue> params) {
            this.params = params;
        }
    }
}
