/*
 * Gson-mapped response model holding a list of browsed cars; snake_case JSON keys are mapped to
 * camelCase properties through SerializedName, and unannotated fields use their own names as keys.
 */
package com.alvotra.android.mine.model

import com.google.gson.annotations.SerializedName
import com.alvotra.common.net.Data

class BrowseCarList : Data() {
    var cars: List<BrowseCar>? = null

    class BrowseCar {
        @SerializedName(value = "car_id")
        var carId: String? = null
        var imgUrl: String? = null
        @SerializedName(value = "brand_module")
        var brandModule: String? = null
        @SerializedName(value = "car_desc")
        var carDesc: String? = null
        var price: String? = null
        @SerializedName(value = "price_daily_new")
        var priceDailyNew: String? = null
        @SerializedName(value = "price_unit")
        var priceUnit: String? = null
        var rating: Float = 0.toFloat()
        var transmission: String? = null
        /**
         * The browse adapter compares this with CAR_TYPE_MAIN (1) to show the source tag, while 0
         * marks a normal car.
         */
        @SerializedName(value = "car_source_type")
        var carSourceType: Int = 0

        companion object {
            const val CAR_TYPE_MAIN = 1
            const val CAR_TYPE_NORMAL = 0
        }
    }
}
