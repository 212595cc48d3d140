/*
 * Carries a subscription-prompt entry with an image, an optional jump operation and a list
 * position, typed TYPE_RECOMMEND by default.
 */
package com.alvotra.android.activity.longrent.entity

import com.google.gson.annotations.SerializedName
import com.alvotra.common.model.DataUserInfo
import kotlin.jvm.JvmField

data class Recommend (
        @SerializedName("image_url") @JvmField val imageUrl : String?,  // 图片
        @JvmField val op : DataUserInfo.BaseOp?,   // 跳转操作
        @JvmField val position : Int,     // 在车列表中的位置
        @JvmField val type : Int = LongRentSearchItem.TYPE_RECOMMEND
)
