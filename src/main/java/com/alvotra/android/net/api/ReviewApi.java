/*
 * Pages through two review lists: reviews the current user created and reviews of a renter.
 */
package com.alvotra.android.net.api;

import android.content.Context;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;
import com.alvotra.common.utils.Utils;

public class ReviewApi extends PPApi {
    public void userCreateReviews(Context context, int page, ApiRequestCallback handler) {
        ApiParameters params = getApiParametersWithToken();
        // Both calls send the page under _pn rather than the page key other APIs use.
        params.add("_pn", page);
        request(generateUrl("review.user_create_reviews"), params, 0, handler);
    }

    public void renterReviews(int page, String userId, ApiRequestCallback handler) {
        ApiParameters params = getApiParametersWithToken();
        params.add("_pn", page);
        // user_id is added only when Utils.isEmpty says it is non-empty, so an empty id sends just
        // the page.
        if (!Utils.isEmpty(userId))
            params.add("user_id", userId);
        request(generateUrl("review.renter_reviews"), params, 0, handler);
    }


}
