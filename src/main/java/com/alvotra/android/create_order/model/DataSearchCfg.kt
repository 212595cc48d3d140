/*
 * Holds the two search tab config lists and turns each into a map keyed by apiParam that keeps
 * insertion order.
 */
package com.alvotra.android.create_order.model

import com.alvotra.common.model.SiftEntity.SiftItem
import com.alvotra.common.net.Data

data class DataSearchCfg(val search_tab_more: List<SiftItem>?,
                         val search_tab_style: List<SiftItem>?) : Data() {
    fun getSearchTabStyle() :LinkedHashMap<String,SiftItem>{
        val result = linkedMapOf<String,SiftItem>()
        // A null or empty list yields an empty map, never null.
        if (!search_tab_style.isNullOrEmpty()) {
            search_tab_style.forEach {
                // If two items share an apiParam, the later item replaces the earlier value but
                // keeps the first one's position.
                result[it.apiParam] = it
            }
        }
        return result
    }

    fun getSearchTabMore() :LinkedHashMap<String,SiftItem>{
        val result = linkedMapOf<String,SiftItem>()
        if (!search_tab_more.isNullOrEmpty()) {
            search_tab_more.forEach {
                result[it.apiParam] = it
            }
        }
        return result
    }
}
