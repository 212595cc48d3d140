/*
 * Sends long-rent vehicle searches through one shared instance reached via getInstance. Each call
 * builds token-bearing parameters, adds the search filters, and posts them to the path the caller
 * supplies.
 */
package com.alvotra.android.activity.longrent.api

import com.alvotra.android.manager.AnalyticsFactory
import com.alvotra.android.net.api.PPApi
import com.alvotra.android.util.Utils
import com.alvotra.common.net.ApiParameters
import com.alvotra.common.net.ApiRequestCallback

class LongRentVehicleApi private constructor() : PPApi() {

    /**
     * 搜索车辆
     * @param api 接口路径
     * @param cityCode 城市 code
     * @param filterParams  过滤参数
     * @param page  页数
     * @param pageSize  分页大小
     * @param listener  回调
     */
    fun loadCarVehicle(api: String, cityCode: String, filterParams: ApiParameters?, page: Int, pageSize: Int, listener: ApiRequestCallback?) {
        val params = apiParametersWithToken
        params.add("city_code", cityCode)
        params.addAll(filterParams)
        val queryId = AnalyticsFactory.getInstance().searchId
        // query_id is sent only when the analytics search id is non-empty.
        if (!Utils.isEmpty(queryId)) {
            params.add("query_id", queryId)
        }
        // Page and pagesize are added only when positive, so page=0, pageSize=20 sends pagesize=20
        // alone.
        if (page > 0) {
            params.add("page", page.toLong())
        }
        if (pageSize > 0) {
            params.add("pagesize", pageSize.toLong())
        }
        request(generateUrl(api), params, 0, listener)
    }

    /** 单例  */
    object SingleHolder {
        /**
         * As a Kotlin object, the holder is initialised on first access, so the instance is built
         * on the first getInstance call.
         */
        @JvmField
        val instance = LongRentVehicleApi()
    }

    companion object {
        @JvmStatic
        fun getInstance(): LongRentVehicleApi {
            return SingleHolder.instance
        }
    }
}
