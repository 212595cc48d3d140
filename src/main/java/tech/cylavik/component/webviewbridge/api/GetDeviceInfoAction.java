/*
 * Answers getDeviceInfo with a JSON object built from a DeviceInfo supplied by the host app.
 * execute copies each DeviceInfo value under a fixed key; with no DeviceInfo the answer is an
 * empty object. Any params are accepted.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户设备信息
 */

public class GetDeviceInfoAction extends BaseJsAction {

    /**
     * Host apps implement the abstract getters; getModel defaults to the Build.MODEL string.
     */
    public abstract static class DeviceInfo {
        public abstract String getEnv();

        public abstract String getAppId();

        public abstract String getDeviceId();

        public abstract String getScreeWH();

        public abstract String getAppVersion();

        public String getModel() {
            return Build.MODEL;
        }

        public abstract String getAgency();
    }

    public DeviceInfo mDeviceInfo;

    public GetDeviceInfoAction(DeviceInfo mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject object = new JSONObject();
        if (mDeviceInfo != null){
            try {
                // Android's JSONObject.put removes a key whose value is null, so a getter that
                // returns null leaves that key out of the answer.
                object.put("env",mDeviceInfo.getEnv());
                object.put("appId", mDeviceInfo.getAppId());
                object.put("deviceId", mDeviceInfo.getDeviceId());
                object.put("screeWH", mDeviceInfo.getScreeWH());
                object.put("appVersion", mDeviceInfo.getAppVersion());
                object.put("model", mDeviceInfo.getModel());
                object.put("agency", mDeviceInfo.getAgency());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "getDeviceInfo";
    }
}
