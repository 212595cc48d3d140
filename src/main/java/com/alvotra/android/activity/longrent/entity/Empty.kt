/*
 * Describes the empty-result view of the long-rent search list: a title, optional text, image and
 * buttons, with type defaulting to TYPE_NOT_RENT.
 */
package com.alvotra.android.activity.longrent.entity

import com.google.gson.annotations.SerializedName
import com.alvotra.android.net.json.DataSearchCars
import kotlin.jvm.JvmField

data class Empty(
        @JvmField val title : String,   // 标题
        @JvmField val content : String?,   // 内容
        @SerializedName("image_url") @JvmField val imageUrl : String?,  //  图片
        @JvmField val button : List<DataSearchCars.LongRentSearchFooterButton>?,  // 按钮
        @JvmField val type : Int = LongRentSearchItem.TYPE_NOT_RENT  // 类型
)
