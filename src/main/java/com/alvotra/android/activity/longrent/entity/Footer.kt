/*
 * Holds the search list's bottom hint text and optional button, tagged by default with the
 * TYPE_FOOT code.
 */
package com.alvotra.android.activity.longrent.entity

import com.alvotra.android.net.json.DataSearchCars
import kotlin.jvm.JvmField

data class Footer (
        @JvmField val text : String,    // 底部文字提示
        @JvmField val button : DataSearchCars.LongRentSearchFooterButton?,  // 底部按钮
        @JvmField val type : Int = LongRentSearchItem.TYPE_FOOT
)
