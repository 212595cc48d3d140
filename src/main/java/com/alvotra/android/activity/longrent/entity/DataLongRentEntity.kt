package com.alvotra.android.activity.longrent.entity

import com.google.gson.annotations.SerializedName
import com.alvotra.android.net.json.DataCommonDialog
import com.alvotra.common.net.impl.Data
import kotlin.jvm.JvmField

/**
 * 长租搜索车辆返回的 DataEntity
 */
data class DataLongRentEntity (
        @JvmField val page : Int,  // 页码
        @SerializedName(value = "next_page") @JvmField val nextPage : Int, // 下一页
        @JvmField val total : Int, // 总数
        @JvmField val count : Int, // 要渲染的数据数量
        @JvmField val banner : List<DataCommonDialog>?,
        @SerializedName(value = "vehicles_list") @JvmField val vehiclesist :  List<VehiclesList>?,  // 车列表
        @JvmField val recommend : Recommend?,  // 推荐
        @JvmField val empty : Empty?, // 空视图
        @JvmField val footer : Footer?
) : Data()
