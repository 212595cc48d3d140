/*
 * Checks that the triggerEvent call carries both a "name" and a "data" string; execute does
 * nothing with them and returns null.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 触发事件
 */
public class TriggerEventAction extends BaseJsAction {

    private String name;
    private String data;

    @Override
    public boolean checkParams(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        // optString returns an empty string for a missing key, so a missing field fails the
        // isEmpty check.
        name = jsonObject.optString("name");
        this.data = jsonObject.optString("data");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(this.data)) {
            return false;
        }
        return true;
    }

    @Override
    public Object execute(Activity context) {
        return null;
    }

    @Override
    public String getActionName() {
        return "triggerEvent";
    }
}
