/*
 * Shows the long-rent sort options from SiftFactory in a list and highlights the row whose key
 * equals mSortKey. setData must run before the list has rows or handles clicks; a click stores the
 * row's key, redraws so the highlight moves, and passes key and label to cofirmSortTabs.
 * setSelectItem sets the key from outside and redraws.
 */
package com.alvotra.android.widget.search

import android.content.Context
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.alvotra.android.R
import com.alvotra.android.manager.SiftFactory
import com.alvotra.android.net.json.DataConfiguration

/**
 * Sort-order pop-down for the long-term rental search.
 */
class PopDownSortView  : BasePopDown {
    private var sortAdapter: SortAdapter? = null
    private var mSortData: DataConfiguration.LongRentSort? = null
    private var sortList: MutableList<DataConfiguration.KeyValue> = mutableListOf()
    /**
     * Empty means no row is highlighted; the adapter reads it on every getView.
     */
    var mSortKey: String = ""

    constructor(context: Context) : this(context, null)
    /**
     * Only inflates; the list is filled later by setData.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initView()
    }

    private fun initView() {
        setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
        LayoutInflater.from(mContext).inflate(R.layout.widget_pop_down_soft, this)
    }

    fun setData() {
        mSortData =  SiftFactory.getInstance().longRentSort
        mSortData?.let {
            val items = it.items
            // A null config or null item list leaves sortList as it is.
            items?.let(sortList::addAll)
        }

        val context: Context? = mContext
        // The adapter holds the same list object, so positions in the click handler match the rows
        // shown.
        sortAdapter = SortAdapter(sortList, context!!)
        val sorft_list_view: ListView = findViewById(R.id.sorft_list_view)
        sorft_list_view.adapter = sortAdapter
        sorft_list_view.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mSortKey = sortList[position].key
                sortAdapter!!.notifyDataSetChanged()
                cofirmSortTabs(mSortKey, sortList[position].value)
            }
        })


    }

    /**
     * The key must be non-null; the redraw is skipped while setData has not created the adapter.
     */
    fun setSelectItem( sortKey: String?) {
        this.mSortKey = sortKey!!
        sortAdapter?.notifyDataSetChanged()

    }

    inner class SortAdapter(private var sortList: List<DataConfiguration.KeyValue>, var context: Context) : BaseAdapter() {

        override fun getItem(position: Int): Any {
            return sortList.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return sortList.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled row reuses the holder stored in its tag; a row is inflated only when none
            // is recycled.
            var holder: SortViewHolder? = null
            var convertView = convertView
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_sort_layout, null)
                holder = SortViewHolder()
                holder.sortText = convertView!!.findViewById(R.id.item_sort_text_name)
                holder.sortBottomLine = convertView.findViewById(R.id.item_sort_botton_line)
                convertView.tag = holder
            } else {
                holder = convertView.tag as SortViewHolder
            }

            // Only a non-empty matching key gets the highlight color; every other row is reset,
            // which recycled rows need.
            if (!TextUtils.isEmpty(mSortKey) && mSortKey == sortList[position].key) {
                holder!!.sortText!!.setTextColor(ContextCompat.getColor(context, R.color.c_ff4049))

            } else {
                holder!!.sortText!!.setTextColor(ContextCompat.getColor(context, R.color.c_0a1b2b))
            }

            holder.sortText!!.setText(sortList[position].value)

            // Only the last row hides its divider; others show it again, since a recycled row may
            // have had it hidden.
            if (position + 1 == sortList.size) {
                holder.sortBottomLine!!.visibility = View.GONE

            } else {
                holder.sortBottomLine!!.visibility = View.VISIBLE
            }
            return convertView
        }

        inner class SortViewHolder {
            var sortText: TextView? = null
            var sortBottomLine: View? = null
        }
    }
}
