/*
 * Describes one vehicle entry as Gson reads it from JSON, and the constructor fields below are the
 * only place its shape is defined. Fields tagged with SerializedName map snake_case keys. The
 * untagged fields take their JSON keys from the property names as written.
 */
package com.alvotra.android.activity.longrent.entity

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * The default itemType of 0 applies only to Kotlin callers that leave it out. The count field is
 * the only mutable property, so it can change after the object is built.
 */
data class VehiclesList(@field:SerializedName(value = "car_id") @JvmField val carId:String?,
                        @JvmField val imgUrl : String?,
                        @field:SerializedName(value = "saler_uid") @JvmField val salerUid:String?,
                        @field:SerializedName(value = "brand_module") @JvmField val brandModule:String?,
                        @field:SerializedName(value = "module_info") @JvmField val moduleInfo:String?,
                        @JvmField val price : String?,
                        @field:SerializedName(value = "price_unit") @JvmField val priceUnit:String?,
                        @JvmField val itemType:Int = 0,
                        @JvmField val recommend : Recommend?,
                        @JvmField val empty :Empty?,
                        @JvmField var count:Int)
