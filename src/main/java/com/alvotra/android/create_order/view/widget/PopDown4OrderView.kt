/*
 * A drop-down of sort options taken from SiftFactory.sOriginSiftSortItems, with the first option
 * selected at start. SortAdapter builds one TextView row per option and highlights the row whose
 * key matches mSelectSort. Tapping a row stores that option in mSelectSort and calls
 * notifySelectItem, which writes it into iSearchOperation.siftEntity, calls confirmSift and
 * records a click event. setSelectSort lets callers change the highlighted option and rebinds the
 * list.
 */
package com.alvotra.android.create_order.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotra.android.create_order.statistic.EventIds
import com.cylavik.statistic.StatisticTrack
import com.alvotra.android.create_order.R
import com.alvotra.android.create_order.controller.SiftFactory
import com.alvotra.android.create_order.view.fragment.SearchCarFragment
import com.alvotra.common.constant.PageType
import com.alvotra.common.controller.statistic.TrackingUtil
import com.alvotra.common.model.SiftEntity
import com.alvotra.common.utils.Utils
import java.util.HashMap
import kotlinx.android.extensions.LayoutContainer

/**
 * 排序方式下拉选择
 */
class PopDown4OrderView : BasePopDownView {

    private lateinit var recyclerView: RecyclerView
    private var mSelectSort: SiftEntity.SiftSort? = null
    private var sortAdapter: SortAdapter? = null
    /**
     * Read once from SiftFactory; it needs at least one entry because initView selects index 0 as
     * the default.
     */
    private val mSiftSorts: List<SiftEntity.SiftSort> = SiftFactory.sOriginSiftSortItems

    constructor(context: Context) : super(context) {
        initView(context)
    }
    /**
     * Both constructors inflate the layout and build recyclerView. Members that touch
     * recyclerView rely on it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        background = ContextCompat.getDrawable(context, R.drawable.shape_filter_popup_white_corner12)
        LayoutInflater.from(context).inflate(R.layout.widget_sift_pop_down_order, this)
        mSelectSort = mSiftSorts[0]
        recyclerView = findViewById(R.id.rv_pop_down_order)
        recyclerView.layoutManager = LinearLayoutManager(context)
        sortAdapter = SortAdapter(context, mSiftSorts)
        recyclerView.adapter = sortAdapter
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun notifySelectItem() {
        // Nothing happens while no option is selected, which only arises after
        // setSelectSort(null).
        mSelectSort?.let { siftSort ->
            val sift = iSearchOperation.siftEntity
            sift.selectSort = siftSort
            confirmSift()
            // 上报 埋点
            val params: MutableMap<String, String> = HashMap(1)
            params[EventIds.SEARCH_CAR_FILTER_TYPE] = siftSort.value
            TrackingUtil.trackingClick(EventIds.SEARCH_CAR_FILTER_CLICK,
                PageType.SHORT_RENT_LIST_SEARCH as StatisticTrack.IPageType?,
                SearchCarFragment::class.java.simpleName,
                params)
        }
    }

    fun setSelectSort(selectSort: SiftEntity.SiftSort?) {
        mSelectSort = selectSort
        // Only rebinds rows so the highlight follows the new value; it neither writes to the sift
        // entity nor calls confirmSift.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    inner class SortAdapter(
        var context: Context,
        var siftSorts: List<SiftEntity.SiftSort>,
    ) : RecyclerView.Adapter<SortHolder>() {

        /**
         * Rows are plain TextViews built in code, which onBindViewHolder relies on when it casts
         * containerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortHolder {
            val sortTv = TextView(context)
            sortTv.textSize = 13f
            sortTv.setPadding(Utils.dip2px(19f), Utils.dip2px(12f), Utils.dip2px(19f), Utils.dip2px(12f))
            sortTv.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            return SortHolder(sortTv)
        }

        override fun getItemCount(): Int {
            return siftSorts.size
        }

        override fun onBindViewHolder(holder: SortHolder, position: Int) {
            with(holder.containerView as TextView) {
                text = siftSorts[position].value
                // Both the non-matching and the no-selection branch set colour and typeface
                // explicitly, so a recycled row that was highlighted does not keep its bold purple
                // style.
                if (mSelectSort != null) {
                    if (mSelectSort?.key == siftSorts[position].key) {
                        // 已经选中
                        setTextColor(ContextCompat.getColor(context, R.color.purple_assist_dark))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        // 无选中
                        setTextColor(ContextCompat.getColor(context, R.color.grey_level_1))
                        typeface = Typeface.DEFAULT
                    }
                } else {
                    // 无选中
                    setTextColor(ContextCompat.getColor(context, R.color.grey_level_1))
                    typeface = Typeface.DEFAULT
                }
                // The listener captures position from this bind; it updates mSelectSort and
                // reports the choice but does not rebind the rows itself.
                setOnClickListener {
                    mSelectSort = siftSorts[position]
                    notifySelectItem()
                }
            }
        }
    }

    /**
     * The row TextView itself serves as containerView through LayoutContainer.
     */
    class SortHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
