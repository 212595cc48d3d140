/*
 * Holds one recommendation entry read by Gson, where the image_url key maps to imageUrl and other
 * fields use their own names.
 */
package com.alvotra.android.net.json

import com.alvotra.common.model.DataUserInfo

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class Recommend(@JvmField @SerializedName("image_url") val imageUrl: String,
                     @JvmField val op: DataUserInfo.BaseOp,
                     @JvmField val opsition: Int,
                     @JvmField val type: Int = 1)
