/*
 * Gson-mapped suggestion payload holding favorite and hot keyword lists. Either list is null when
 * its JSON key is absent.
 */
package com.alvotra.android.create_order.model

import com.google.gson.annotations.SerializedName
import com.alvotra.common.net.Data

data class SuggestedKeyWord(@SerializedName("favorite_list")
                            val favoriteList: List<KeyWord>?,
                            @SerializedName("hot_list")
                            val hotList: List<KeyWord>?
) : Data()
