/*
 * Answers the getCityInfo bridge call with a JSON object built from a stored CityInfo. It accepts
 * any params and replies synchronously through BaseJsAction.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getCityInfo请求: 获取城市信息
 * <p>
 */
public class GetCityInfoAction extends BaseJsAction {

    /**
     * This object is read on every execute call, so later changes to its fields show up in later
     * replies.
     */
    private CityInfo cityInfo;

    public static class CityInfo implements Serializable{
        public String cityName;
        public String cityId;
    }

    public GetCityInfoAction(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    @Override
    public String getActionName() {
        return "getCityInfo";
    }

    public GetCityInfoAction() {
        // The no-arg form starts with null fields, and org.json drops keys put with null values,
        // so replies are an empty object.
        this.cityInfo = new CityInfo();
    }

    @Override
    public Object execute(Activity activity) {

        JSONObject object = new JSONObject();
        try {
            object.put("city_id", cityInfo.cityId);
            object.put("city_name", cityInfo.cityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public boolean checkParams(Object params) {
        // This always returns true, so BaseJsAction never sends its params-error reply for this
        // action.
        return true;
    }
}
