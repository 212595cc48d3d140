/*
 * Handles the makePhoneCall bridge call: checkParams stores the "number" field from the JSON data
 * and rejects it when missing or empty, then execute starts an activity for a tel: URI built from
 * that stored number.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 拨打电话
 */

public class MakePhoneCallAction extends BaseJsAction {

    private String phone;

    @Override
    public boolean checkParams(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        phone = jsonObject.optString("number");
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return true;
    }

    @Override
    public Object execute(Activity context) {
        // The number is appended to "tel:" as given, with no formatting; the handling app is
        // whichever activity resolves ACTION_VIEW for that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        context.startActivity(intent);
        return null;
    }

    @Override
    public String getActionName() {
        return "makePhoneCall";
    }
}
