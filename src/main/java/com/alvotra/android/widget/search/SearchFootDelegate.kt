/*
 * A recycler item delegate that draws rows whose itemType is TYPE_FOOT as a SearchFootView showing
 * that row's count.
 */
package com.alvotra.android.widget.search

import android.content.Context

import com.alvotra.android.activity.longrent.entity.LongRentSearchItem
import com.alvotra.android.activity.longrent.entity.VehiclesList
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate
import com.alvotra.android.common.view.pprecyclerview.ViewHolder

class SearchFootDelegate(var context:Context) : ItemViewDelegate<VehiclesList> {
    override fun getItemViewLayout(): Any =
        SearchFootView(context)

    override fun isForViewType(item: VehiclesList?, position: Int): Boolean {
        // A null item throws here through !!, as in SearchEmptyCarDelegate.
        return LongRentSearchItem.TYPE_FOOT == item!!.itemType
    }

    override fun convert(holder: ViewHolder?, t: VehiclesList?, position: Int) {
        // The count comes from the bound row, so t must not be null when the view is a
        // SearchFootView.
        if (holder?.convertView is SearchFootView) {
            (holder.convertView as SearchFootView).setData(t!!.count)
        }
    }
}
