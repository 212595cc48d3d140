/*
 * Carries the form data for the long-rent subscription page: the page type, phone, a marked value,
 * and the choices for city and rental duration. Each nested bean pairs a numeric code or type with
 * its display text.
 */
package com.alvotra.android.net.json

import com.google.gson.annotations.SerializedName
import com.alvotra.common.net.impl.Data

data class DataLongRentSubscriptionCar(@SerializedName("page_type") var pageType: String?,
                                       var phone: String?,
                                       var marked: String?,
                                       @SerializedName("city_list") var cityList: List<CityListBean>,
                                       @SerializedName("long_time") var durationList: MutableList<LongTimeBean>?) : Data() {

    data class CityListBean(var code: Int,
                            @SerializedName("city_name") var cityName: String)

    data class LongTimeBean(var type: Int,
                            var txt: String)
}
