/*
 * Answers the page's city-info request with a JSON object that mixes a fixed city id and name with
 * the code and name of the city currently selected in CityFactory.
 */
package com.alvotra.common.utils.js.action;

import android.app.Activity;

import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.model.DataCity;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.GetCityInfoAction;

public class CityInfoAction extends GetCityInfoAction {

    @Override
    public Object execute(Activity activity) {
        JSONObject params = new JSONObject();
        try {
            DataCity city = CityFactory.getInstance().getSelectedCity();
            // The city_id and city_name keys are constant; only the _pp keys follow the selection.
            params.put("city_id", "12");
            params.put("city_name", "北京");
            params.put("city_code_pp", city.getCityCode());
            params.put("city_name_pp", city.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
