/*
 * Recycler item delegate that claims VehiclesList items of type TYPE_RECOMMEND. For each row it
 * creates a LongRentRecommentView, and convert hands the item to that view.
 */
package com.alvotra.android.widget.search

import android.content.Context

import com.alvotra.android.activity.longrent.entity.LongRentSearchItem
import com.alvotra.android.activity.longrent.entity.VehiclesList
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate
import com.alvotra.android.common.view.pprecyclerview.ViewHolder

class LongRentRecomendDelegate(var context: Context) : ItemViewDelegate<VehiclesList> {

    override fun getItemViewLayout(): Any {
        return LongRentRecommentView(context)
    }

    override fun isForViewType(item: VehiclesList?, position: Int): Boolean {
        // A null item throws here, because of the !!.
        return LongRentSearchItem.TYPE_RECOMMEND == item!!.itemType
    }

    override fun convert(holder: ViewHolder?, t: VehiclesList?, position: Int) {
        var converView = holder?.convertView
        // Binds only when the holder's view is a LongRentRecommentView, and position is not used.
        if (converView is LongRentRecommentView) {
            converView.setData(t)
        }

    }
}
