/*
 * Builds and sends the two long-rent subscription requests. One fetches the form data for a given
 * page_type, and the other submits the filled-in form. Both start from the token-carrying
 * parameter set and pass the generated endpoint URL to the inherited request method, which
 * delivers the result through the callback.
 */
package com.alvotra.android.net.api

import com.alvotra.android.util.Utils
import com.alvotra.common.net.ApiRequestCallback

class LongRentApi : PPApi() {

    fun getLongRentSubscription(identity: String?, listener: ApiRequestCallback) {
        val params = apiParametersWithToken
        params.add("page_type", identity)
        request(generateUrl("longrent.feedback"), params, 0, listener)
    }

    fun submitLongRentSubscription(
        identity: String?,
        cityCode: Int,
        longTime: Int,
        phone: String?,
        description: String?,
        listener: ApiRequestCallback
    ) {
        val params = apiParametersWithToken
        params.add("page_type", identity)
        params.add("city_code", cityCode)
        params.add("long_time", longTime)
        params.add("phone", phone)
        // Description is sent only when it is non-empty. The other fields are added
        // unconditionally.
        if (!Utils.isEmpty(description)) {
            params.add("description", description)
        }
        request(generateUrl("longrent.dofeedback"), params, 1, listener)
    }
}
