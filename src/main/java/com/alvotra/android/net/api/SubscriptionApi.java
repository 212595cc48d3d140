/*
 * Manages subscriptions: adding one by brand and genre ids or from two SelectVehicle choices,
 * listing them by page, removing some, and loading the edit list. Both add overloads call
 * subscription.add, but with different keys: brand_id and genre_id against search_brand_id and
 * search_genre_id. Changing calls pass 1 to request, and reads pass 0.
 */
package com.alvotra.android.net.api;

import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class SubscriptionApi extends PPApi {
    public void add(String brandId, String genreId, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // Both ids are sent even when null or empty; only the other overload skips missing
        // choices.
        requestParams.add("brand_id", brandId);
        requestParams.add("genre_id", genreId);
        request(generateUrl("subscription.add"), requestParams, 1, handler);
    }

    public void add(SiftEntity.SelectVehicle searchBrand, SiftEntity.SelectVehicle searchGenre, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // Each choice is optional. A null vehicle leaves its key out, so two nulls send only the
        // token fields.
        if (searchBrand != null)
            requestParams.add("search_brand_id", searchBrand.getId());
        if (searchGenre != null)
            requestParams.add("search_genre_id", searchGenre.getId());
        request(generateUrl("subscription.add"), requestParams, 1, handler);
    }

    public void list(int page, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("page", page);
        request(generateUrl("subscription.list"), requestParams, 0, handler);
    }

    public void remove(String subscriptionIds, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // subscriptionIds is one string, so several ids must be joined before the call.
        requestParams.add("subscription_ids", subscriptionIds);
        request(generateUrl("subscription.remove"), requestParams, 1, handler);
    }

    public void editList(ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        request(generateUrl("subscription.edit_list"), requestParams, 0, handler);
    }
}
