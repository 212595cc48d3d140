/*
 * Supplies a grid of vehicle-type icons for a filter selector, one cell per entry in the sift
 * item's list. getCount sizes the grid from that list. For each cell, getView asks the owning
 * SiftGridView whether that entry is selected, then shows the matching selected or normal drawable
 * for positions 0 to 3. Cells are recycled through a ViewHolder stored in the view tag.
 */
package com.alvotra.android.widget.search.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.alvotra.android.R
import com.alvotra.android.net.json.SiftEntity
import com.alvotra.android.widget.search.SiftGridView

/**
 * All three constructor values are nullable, but getView and getItem dereference them with !!, so
 * they must be set before the grid draws any cell.
 */
class LongRentUseCarAdapter(private var mContext: Context?, var mSiftItems: SiftEntity.SiftItem?, private var mGridView: SiftGridView?) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ViewHolder
        var convertView: View? = convertView
        // A new view is inflated and its ImageView cached in the holder. A recycled view brings
        // its holder back through the tag.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_long_rent_use_car, null)
            holder.item_use_car = convertView!!.findViewById(R.id.item_use_car) as ImageView?
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // Selection comes from the grid, so an icon changes only when the adapter redraws after
        // the grid's selection changes.
        val isKvSelect = mGridView!!.isKvSelect(mSiftItems!!.list!![position])
        // Positions above 3 fall to the empty branch and keep whatever image the inflated or
        // recycled view already shows.
        when (position) {
            0 -> if (isKvSelect) {
                holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_online_car_select))
            } else {
                holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_online_car_nomal))
            }
            1 -> if (isKvSelect) {
                holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_personal_car_select))
            } else {
                holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_personal_car_nomal))
            }
            2 -> if (isKvSelect) {
                holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_company_car_select))
            } else {
                holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_company_car_nomal))
            }
        3 -> if (isKvSelect) {
            holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_cargo_car_select))
        } else {
            holder.item_use_car!!.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.icon_cargo_car_nomal))
        }
            else -> {
            }
        }
        return convertView
    }

    override fun getItem(position: Int): Any {
        return mSiftItems!!.list[position]
    }

    /**
     * The position doubles as the id, so ids are not tied to entries.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns 0 when the item or its list is null. A list of four entries gives four cells.
     */
    override fun getCount(): Int {
        return if (mSiftItems == null || mSiftItems!!.list == null) {
            0
        } else mSiftItems!!.list.size

    }

    inner class ViewHolder {
        var item_use_car: ImageView? = null
    }
}
