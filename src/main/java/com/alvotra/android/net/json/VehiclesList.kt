/*
 * Holds one vehicle entry read by Gson, where annotated fields take snake_case JSON keys and the
 * rest match by property name.
 */
package com.alvotra.android.net.json

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class VehiclesList(@JvmField @SerializedName("car_id") val carId: String,
                        @JvmField val imageUrl: String,
                        @JvmField @SerializedName("brand_module") val brandModule: String,
                        @JvmField @SerializedName("module_info") val moduleInfo: String,
                        @JvmField val price: String,
                        @JvmField @SerializedName("price_unit") val priceUnit: String,
                        @JvmField val type: Int = 0
)
