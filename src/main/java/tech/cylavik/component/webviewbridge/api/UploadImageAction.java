/*
 * Base for the uploadImage bridge call: it accepts any parameters and leaves the upload to
 * subclasses. Its static helpers build the JSON replies: a success object with a url, a cancel
 * object (-32001) and an error object (-32002).
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 上传图片
 */

public abstract class UploadImageAction extends AsyncBaseJsAction {

    @Override
    public boolean checkParams(Object data) {
        // All data passes, including null or non-JSON values.
        return true;
    }

    @Override
    public abstract void asyncExecute(final Activity context, final WVJBWebViewClient.WVJBResponseCallback responseCallback);

    public static JSONObject getSuccessJsonObject(String uri) {
        JSONObject jsonObject = new JSONObject();
        try {

            // The success reply carries only the url, with no code field, unlike the cancel and
            // error replies.
            jsonObject.put("url", uri);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getCancelJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "-32001");
            jsonObject.put("message", "取消上传");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static JSONObject getErrorJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "-32002");
            jsonObject.put("message", "上传失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getActionName() {
        return "uploadImage";
    }
}
