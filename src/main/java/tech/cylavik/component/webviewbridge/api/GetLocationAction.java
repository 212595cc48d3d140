/*
 * Answers getLocation with the coordinates from a LocationInfo given to the constructor, converted
 * to numbers; without one the answer is an empty object.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import org.json.JSONObject;

/**
 * getLocation: 获取用户当前地理位置
 * <p>
 */
public class GetLocationAction extends BaseJsAction {

    public abstract class LocationInfo {
        public abstract String getLatitude();

        public abstract String getLongitude();
    }

    private LocationInfo mLocationInfo;

    public GetLocationAction(LocationInfo locationInfo) {
        this.mLocationInfo = locationInfo;
    }

    @Override
    public String getActionName() {
        return "getLocation";
    }

    public GetLocationAction() {
    }

    @Override
    public Object execute(Activity activity) {

        JSONObject object = new JSONObject();

        if (mLocationInfo != null) {
            // parseDouble throws on null or non-numeric strings and the catch discards the error,
            // so a bad latitude gives an empty object while a bad longitude leaves only latitude.
            try {
                object.put("latitude", Double.parseDouble(mLocationInfo.getLatitude()));
                object.put("longitude", Double.parseDouble(mLocationInfo.getLongitude()));

            } catch (Exception e) {

            }
        }

        return object;
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }
}
