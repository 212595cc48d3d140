/*
 * A recycler item delegate that draws rows whose itemType is TYPE_NOT_RENT as a
 * LongRentVehicleEmptyView. It relays that view's reset and refresh buttons to an optional
 * OnEmptyCarDelegateClickListener.
 */
package com.alvotra.android.widget.search

import android.content.Context

import com.alvotra.android.activity.longrent.entity.LongRentSearchItem
import com.alvotra.android.activity.longrent.entity.VehiclesList
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate
import com.alvotra.android.common.view.pprecyclerview.ViewHolder

class SearchEmptyCarDelegate(var context: Context) : ItemViewDelegate<VehiclesList> {
    private var mOnEmptyCarDelegateClickListener: OnEmptyCarDelegateClickListener? = null
    /**
     * Returns a new view instance on each call rather than a layout id.
     */
    override fun getItemViewLayout(): Any =
        LongRentVehicleEmptyView(context)

    override fun isForViewType(item: VehiclesList?, position: Int): Boolean {
        // item must not be null; the !! throws on a null row.
        return LongRentSearchItem.TYPE_NOT_RENT == item!!.itemType
    }

    override fun convert(holder: ViewHolder?, t: VehiclesList?, position: Int) {
        // A null holder or a view of another type is skipped. The button listener is attached
        // again on each bind and reads the delegate listener at click time, so a listener set
        // after binding still takes effect.
        if (holder?.convertView is LongRentVehicleEmptyView) {
            (holder.convertView as LongRentVehicleEmptyView).setData(t)
            (holder.convertView as LongRentVehicleEmptyView).setOnButtonClickListener(object : LongRentVehicleEmptyView.OnButtonClickListener {
                override fun onResetRefresh() {
                    if (mOnEmptyCarDelegateClickListener != null) mOnEmptyCarDelegateClickListener!!.onDelegateResetRefresh()
                }

                override fun onRefresh() {
                    if (mOnEmptyCarDelegateClickListener != null) mOnEmptyCarDelegateClickListener!!.onDelegateRefresh()
                }
            })
        }
    }

    fun setOnDelegateButtonClickListener(onButtonClickListener: OnEmptyCarDelegateClickListener) {
        mOnEmptyCarDelegateClickListener = onButtonClickListener
    }

    interface OnEmptyCarDelegateClickListener {
        //重置筛选条件
        fun onDelegateResetRefresh()

        //刷新
        fun onDelegateRefresh()
    }
}
