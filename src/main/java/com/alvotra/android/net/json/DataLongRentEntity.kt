/*
 * Holds one page of long-rent search results as parsed by Gson. It carries paging counters, a
 * banner, the vehicle list, a recommendation block, and the empty-state and footer blocks.
 */
package com.alvotra.android.net.json

import com.google.gson.annotations.SerializedName
import com.alvotra.common.net.impl.Data

data class DataLongRentEntity(
    @JvmField val page: Int,
    @SerializedName("next_page") @JvmField val nextPage: Int,
    @JvmField val total: Int,
    @JvmField val count: Int,
    @JvmField val banner: DataCommonDialog,
    @SerializedName("vehicles_list") @JvmField val vehiclesist: List<VehiclesList>,
    @JvmField val recommend: Recommend,
    @JvmField val empty: Empty,
    @JvmField val footer: Footer) : Data()
