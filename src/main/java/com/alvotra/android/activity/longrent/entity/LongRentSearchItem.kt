/*
 * Defines the integer row-type codes that the long-rent entities use as their default type values,
 * and gathers all four in a private set.
 */
package com.alvotra.android.activity.longrent.entity

/**
 * 长租搜索车辆列表数据实体
 */
class LongRentSearchItem {

    companion object {

        /** 车辆item */
        const val TYPE_CAR = 0
        /** 订阅通知 */
        const val TYPE_RECOMMEND = 1
        /** 没有车辆 */
        const val TYPE_NOT_RENT = 2
        /** footer */
        const val TYPE_FOOT = 3

        private val SERACH_SUPPORT_TYPES  = HashSet<Int>().apply {
            add(TYPE_CAR)
            add(TYPE_RECOMMEND)
            add(TYPE_NOT_RENT)
            add(TYPE_FOOT)
        }
    }
}
