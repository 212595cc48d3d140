/*
 * Parses a setTitleBar request into a TitleBarInfo and hands it to a subclass that applies it to
 * the activity's title bar. checkParams builds a fresh TitleBarInfo from the JSON params. execute
 * passes that instance to setTitleBar, then answers with an empty JSON object.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * setTitleBar请求: 设置标题栏事件
 * <p>
 */
public abstract class BaseSetTitleBarAction extends BaseJsAction {

    private TitleBarInfo titleBarInfo;

    /**
     * Holds the title-bar settings; its helper methods derive the right-button style from the icon
     * and text strings.
     */
    public class TitleBarInfo {
        public String rightButtonText = "";
        public String rightButtonIcon = "";
        public String rightButtonTextColor = "";
        public String title = "标题";
        public String backGroundColor = "";

        /**
         * 根据Text和icon判断,是否为右按钮文本标题栏
         *
         * @return 是文本返回true
         */
        public final boolean useText() {
            // True whenever text is present, whatever the icon; for example icon "share" with text
            // "Go" still counts as a text button.
            return hasRightBtn() && !TextUtils.isEmpty(rightButtonText);
        }

        public boolean isPhoneRightBtn() {
            return TextUtils.equals(rightButtonIcon, "tel");
        }

        public boolean isShareRightBtn() {
            return TextUtils.equals(rightButtonIcon, "share");
        }

        public boolean hasRightBtn() {
            return !TextUtils.isEmpty(rightButtonIcon) || !TextUtils.isEmpty(rightButtonText);
        }

        public boolean hasRightButtonColor() {
            return !TextUtils.isEmpty(rightButtonTextColor);
        }

        public boolean hasBackGroundColor() {
            return !TextUtils.isEmpty(backGroundColor);
        }

    }

    @Override
    public boolean checkParams(Object params) {
        titleBarInfo = new TitleBarInfo();
        JSONObject object = (JSONObject) params;
        // optString returns an empty string for a missing key, so the field's default title is
        // overwritten with an empty one when title is absent.
        titleBarInfo.title = object.optString("title");
        titleBarInfo.rightButtonIcon = object.optString("right_btn_icon");
        titleBarInfo.rightButtonText = object.optString("right_btn_text");
        titleBarInfo.rightButtonTextColor = object.optString("right_btn_text_color");
        titleBarInfo.backGroundColor = object.optString("backgroundcolor");
        return true;
    }

    @Override
    public String getActionName() {
        return "setTitleBar";
    }

    @Override
    public Object execute(Activity activity) {
        setTitleBar(activity, titleBarInfo);
        return new JSONObject();
    }

    public abstract void setTitleBar(Activity activity, TitleBarInfo titleBarInfo);
}
