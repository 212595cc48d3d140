/*
 * Bridge action "setTitleBar" that reads title-bar settings from the page's JSON and hands them to
 * a subclass to apply. checkParams must run before execute, because it builds the TitleBarInfo
 * that execute passes on.
 */
package com.alvotra.common.utils.js.action;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public abstract class BaseSetTitleBarAction extends BaseJsAction {
    private TitleBarInfo titleBarInfo;

    @Override
    public boolean checkParams(Object params) {
        // A fresh object is built on each call, so keys absent from the JSON become optString's
        // empty string rather than the TitleBarInfo defaults, and validation always passes.
        titleBarInfo = new TitleBarInfo();
        JSONObject json = (JSONObject) params;
        titleBarInfo.title = json.optString("title");
        titleBarInfo.rightButtonIcon = json.optString("right_btn_icon");
        titleBarInfo.shareExtra = json.optString("share_extra");
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        setTitleBar(activity, titleBarInfo);
        // An empty JSON object is the result returned to the page.
        return new JSONObject();
    }

    @Override
    public String getActionName() {
        return "setTitleBar";
    }

    public abstract void setTitleBar(Activity activity, TitleBarInfo titleBarInfo);

    public static class TitleBarInfo {
        public String title = "示例出行";
        public String rightButtonIcon = "";
        /**
         * 分享时JS传递的其它参数
         */
        public String shareExtra = "";

        public boolean isShareRightBtn() {
            // Only the exact string "share" marks the right button as a share button.
            return TextUtils.equals(rightButtonIcon, "share");
        }

    }

}
