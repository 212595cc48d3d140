/*
 * Fetches configuration arrays synchronously instead of through a callback. Both methods send the
 * city code and search coordinates through addRequestRx with a 20 * 1000 = 20000 limit and parse
 * the JSON reply themselves. discovery returns data.modules and turns a non-OK status into
 * PPRxNetException. cfg returns data.cards after appending a card built from data.plugin, saving
 * the array with FileUtil, and dropping cells whose cell_id is excluded.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.util.FileUtil;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.android.util.Utils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeApi extends PPApi {

    /**
     * There are three outcomes. A status code equal to CODE_OK with a data object returns
     * data.modules, itself null if absent. Any other code throws PPRxNetException with that code
     * and status.message, and a missing status or data yields null. Text that is not valid JSON
     * makes new JSONObject throw, and that exception reaches the caller.
     */
    public JSONArray discovery(String cityCode, double lat, double lng) throws Exception {
        Map<String, String> requestParameters = getApiParametersWithToken();
        requestParameters.put("city_code", cityCode);
        // Coordinates go out as String.valueOf text, for example 31.23 becomes "31.23", since this
        // map takes only strings.
        requestParameters.put("search_lat", String.valueOf(lat));
        requestParameters.put("search_lng", String.valueOf(lng));
        String response = addRequestRx(generateUrl("discover.cfg_6_0"), requestParameters,
                RequestMethod.METHOD_GET, getHeaders(), 20 * 1000);
        JSONObject jsonObject = new JSONObject(response);
        JSONObject statusObj = jsonObject.optJSONObject("status");
        if (statusObj != null) {
            int code = statusObj.optInt("code");
            if (code == AlvoTraResponse.CODE_OK) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null) {
                    return dataObj.optJSONArray("modules");
                }
            } else {
                throw new PPRxNetException(code, statusObj.optString("message"));
            }
        }
        return null;
    }

    public JSONArray cfg(String cityCode, double lat, double lng, List<String> excludeCellIds) {

        Map<String, String> requestParameters = getApiParametersWithToken();
        requestParameters.put("city_code", cityCode);
        requestParameters.put("search_lat", String.valueOf(lat));
        requestParameters.put("search_lng", String.valueOf(lng));
        JSONArray cardsArr = null;
        try {
            String response = addRequestRx(generateUrl("home.cfg_6_5_1"), requestParameters,
                    RequestMethod.METHOD_GET, getHeaders(), 20 * 1000);
            JSONObject jsonObject = new JSONObject(response);
            JSONObject statusObj = jsonObject.optJSONObject("status");
            // optInt gives 0 for a missing code, so unlike in discovery, any non-OK status here
            // ends in null instead of an exception.
            if (statusObj == null || statusObj.optInt("code") != AlvoTraResponse.CODE_OK) return null;
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) return null;
            cardsArr = dataObject.optJSONArray("cards");
            JSONObject pluginObj = dataObject.optJSONObject("plugin");
            if (pluginObj != null) {
                // the plugin is shown as an extra image card in the bottom right corner
                JSONObject cardObj = new JSONObject();
                JSONArray itemsArr = new JSONArray();

                JSONObject itemsChildObj = new JSONObject();
                itemsChildObj.put("type", "pp_cell_image");
                itemsChildObj.put("imgUrl", pluginObj.optString("imgUrl"));
                // op is copied as an object. When plugin has no op, optJSONObject gives null and
                // org.json's put with a null value leaves the key out.
                itemsChildObj.put("op", pluginObj.optJSONObject("op"));
                JSONObject styleChildObj = new JSONObject();
                styleChildObj.put("height", 72);
                styleChildObj.put("width", 72);
                styleChildObj.put("margin", "[72, 8, 60, 8]");

                itemsChildObj.put("style", styleChildObj);

                itemsArr.put(itemsChildObj);

                cardObj.put("type", "7");
                cardObj.put("items", itemsArr);

                JSONObject styleObj = new JSONObject();
                styleObj.put("align", "bottom_right");
                styleObj.put("y", 8);
                cardObj.put("style", styleObj);

                cardsArr.put(cardObj);
            }

            // The cache file gets the full list, plugin card included, before the exclusion filter
            // runs, so the file never reflects excludeCellIds.
            FileUtil.write2File(cardsArr.toString(), FileUtil.getHomeConfigFile());
            if (Utils.isEmpty(excludeCellIds) || cardsArr.length() <= 0)
                return cardsArr;
            JSONArray finilCardsArr = new JSONArray();
            for (int i = 0; i < cardsArr.length(); ++i) {
                JSONObject cardObj = (JSONObject) cardsArr.get(i);
                JSONArray items = cardObj.optJSONArray("items");
                if (items == null)
                    continue;
                // Worked case with excludeCellIds [y]: a card with items [x] stays whole, a card
                // with items [y] is dropped, and a card with items [y, z] is kept with items
                // reduced to [z]. With both y and z excluded, that last card is dropped too.
                if (items.length() < 2) {
                    JSONObject childObj = (JSONObject) items.get(0);
                    String cellId = childObj.optString("cell_id");
                    if (!excludeCellIds.contains(cellId)) {
                        finilCardsArr.put(cardObj);
                    }
                } else {
                    JSONArray finalItemArr = new JSONArray();
                    for (int k = 0; k < items.length(); ++k) {
                        JSONObject childObj = (JSONObject) items.get(k);
                        String cellId = childObj.optString("cell_id");
                        if (!excludeCellIds.contains(cellId)) {
                            finalItemArr.put(childObj);
                        }
                    }
                    if (finalItemArr.length() > 0) {
                        // Overwrites items on the card object shared with cardsArr, so after this
                        // loop cardsArr also holds the reduced items.
                        cardObj.put("items", finalItemArr);
                        finilCardsArr.put(cardObj);
                    }
                }
            }
            return finilCardsArr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardsArr;
    }

}
