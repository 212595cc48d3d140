/*
 * Recycler item delegate for VehiclesList items of type TYPE_CAR, each shown as a
 * LongRentVehicleView. It keeps one position at which the flag passed to setData is true.
 */
package com.alvotra.android.widget.search

import android.content.Context

import com.alvotra.android.activity.longrent.entity.LongRentSearchItem
import com.alvotra.android.activity.longrent.entity.VehiclesList
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate
import com.alvotra.android.common.view.pprecyclerview.ViewHolder

class LongRentSearchCarDelegate : ItemViewDelegate<VehiclesList> {

    var context: Context
    /**
     * -1 matches no adapter position, so the flag stays false for every row until
     * setNoLinePosition is called.
     */
    private var mNoLinePosition = -1

    constructor(context: Context) {
        this.context = context
    }

    override fun getItemViewLayout(): Any {
        return LongRentVehicleView(context)
    }

    override fun isForViewType(item: VehiclesList?, position: Int): Boolean {
        // A null item throws here, because of the !!.
        return item!!.itemType == LongRentSearchItem.TYPE_CAR
    }

    override fun convert(holder: ViewHolder?, t: VehiclesList?, position: Int) {
        var converView = holder?.convertView
        if (converView is LongRentVehicleView) {
            // The flag is true only when this row's position equals mNoLinePosition.
            converView.setData(t, mNoLinePosition == position)
        }

    }

    /**
     * Only one position is kept, and each call replaces it. Rows already bound pick up the change
     * only when convert runs for them again.
     */
    public fun setNoLinePosition(position: Int) {
        mNoLinePosition = position
    }
}
