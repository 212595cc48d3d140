/*
 * Extends RecyclerView with a single footer row and a load-more callback that fires when scrolling
 * stops at the end of the list. setAdapter wraps the given adapter in WrapAdapter, which adds the
 * footer as the last position and passes on the wrapped adapter's change notifications.
 * onScrollStateChanged sets isLoadingData and calls the listener. The caller must then call
 * loadMoreFinish, which clears the flag and either hides the footer or shows its end text and
 * drops the listener. The footer view is inflated in setLayoutManager, so a layout manager must be
 * set before the adapter creates its footer holder.
 */
package com.alvotra.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alvotra.common.R

class AutoLoadMoreRecyclerView(private val mContext: Context, attrs: AttributeSet) :
    RecyclerView(mContext, attrs) {
    private var mFootView: View? = null
    private var mAdapter: Adapter<ViewHolder?>? = null
    private var mLoadDataListenerKotlin: (() -> Unit)? = null
    /**
     * True from the listener call until loadMoreFinish; while it is set, idle scroll states start
     * no new load.
     */
    private var isLoadingData = false

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun setLayoutManager(manager: LayoutManager?) {
        super.setLayoutManager(manager)
        if (manager is GridLayoutManager) {
            layoutGridAttach(manager)
        }
        // Inflated again on every call, replacing any earlier footer view; it starts hidden until
        // a load begins.
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.rv_loadmore_footer, this, false)
        mFootView!!.visibility = View.GONE
    }

    /**
     * Wraps the existing span lookup so the footer takes the whole row and every other position
     * keeps its original span size. The lookup casts mAdapter to WrapAdapter whenever layout asks
     * for a span, so the adapter must already be set through setAdapter by then.
     */
    private fun layoutGridAttach(manager: GridLayoutManager) {
        val originLookUp = manager.spanSizeLookup
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if ((mAdapter as WrapAdapter).isFooter(position)) {
                    manager.getSpanCount()
                } else originLookUp.getSpanSize(position)
            }
        }
    }

    /**
     * Every adapter passed in is wrapped, so the RecyclerView itself only sees a WrapAdapter.
     */
    override fun setAdapter(adapter: Adapter<ViewHolder?>?) {
        val wrapAdapter = WrapAdapter(adapter)
        super.setAdapter(wrapAdapter)
        mAdapter = wrapAdapter
    }

    /**
     * Returns the wrapper, not the adapter passed to setAdapter, so its item count includes the
     * footer.
     */
    override fun getAdapter(): Adapter<ViewHolder?>? {
        return mAdapter
    }

    fun hideFooterView() {
        mFootView!!.visibility = View.GONE
    }

    /**
     * Relies on the footer layout being a LinearLayout whose second child is a TextView.
     */
    fun changeFooterText(text: String) {
        (mFootView as LinearLayout).getChildAt(1).let {
            (it as TextView).text = text
        }
    }

    fun setOnLoadingListener(listener: () -> Unit) {
        mLoadDataListenerKotlin = listener
    }

    /**
     * Must be called after each listener call; without it isLoadingData stays true and no further
     * load is started.
     */
    fun loadMoreFinish(hasNextPage: Boolean) {
        isLoadingData = false
        // With no next page the footer stays visible, showing its second child. The listener is
        // cleared, so reaching the end no longer loads until setOnLoadingListener is called again.
        if (!hasNextPage) {
            (mFootView as LinearLayout).getChildAt(0).let {
                it.visibility = View.GONE
            }
            (mFootView as LinearLayout).getChildAt(1).let {
                it.visibility = View.VISIBLE
            }
            (mFootView as LinearLayout).visibility = View.VISIBLE
            // block listener
            mLoadDataListenerKotlin = null
        } else {
            (mFootView as LinearLayout).getChildAt(1).let {
                it.visibility = View.GONE
            }
            (mFootView as LinearLayout).getChildAt(0).let {
                it.visibility = View.VISIBLE
            }
            (mFootView as LinearLayout).visibility = View.GONE
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE
            && mLoadDataListenerKotlin != null && !isLoadingData
        ) {
            // Grid is checked before the linear case because GridLayoutManager extends
            // LinearLayoutManager; any other manager type fails the cast in the else branch.
            val lm = layoutManager
            var lastVisibleItemPosition = 0
            when (lm) {
                is GridLayoutManager -> {
                    lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                }
                is StaggeredGridLayoutManager -> {
                    // Staggered grids report one last visible position per span and the largest is
                    // used; for example, spans ending at 18 and 20 give 20.
                    val p = lm.findLastVisibleItemPositions(IntArray(lm.spanCount))
                    lastVisibleItemPosition = p.max() ?: 0
                }
                else -> {
                    lastVisibleItemPosition = (lm as LinearLayoutManager).findLastVisibleItemPosition()
                }
            }
            // The layout manager's count includes the footer, so this holds once the footer
            // position is visible. With 20 wrapped items the count is 21, and loading starts when
            // position 20 shows.
            if (lastVisibleItemPosition == lm?.itemCount!! - 1) {
                // The footer is shown before the listener runs, so it is visible while data is
                // fetched.
                mFootView!!.visibility = View.VISIBLE
                isLoadingData = true
                mLoadDataListenerKotlin!!.invoke()
            }
        }

    }

    private inner class WrapAdapter(private val originAdapter: Adapter<ViewHolder?>?) :
        Adapter<ViewHolder?>() {

        init {
            // The wrapped adapter's notifications are passed on; its positions are the same here.
            originAdapter?.registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyItemMoved(fromPosition, toPosition)
            })
        }

        /**
         * The footer is always the last position, one past the wrapped adapter's items.
         */
        fun isFooter(position: Int): Boolean {
            return position == itemCount - 1
        }

        inner class FooterViewHolder(itemView: View) :
            ViewHolder(itemView)

        /**
         * Positions past the wrapped adapter's items get FOOTER_TYPE, so the wrapped adapter must
         * not use that value as one of its own view types.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position < originAdapter!!.itemCount) {
                originAdapter.getItemViewType(position)
            } else {
                FOOTER_TYPE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (viewType == FOOTER_TYPE) {
                // Full-span params make the footer cover every column of a
                // StaggeredGridLayoutManager; grid layouts get the same through the span lookup.
                val lp = StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
                )
                lp.isFullSpan = true
                mFootView!!.layoutParams = lp
                return FooterViewHolder(mFootView as View)
            }
            return originAdapter!!.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The footer has nothing to bind; its content is set by loadMoreFinish and
            // changeFooterText.
            if (isFooter(holder.adapterPosition)) {
                return
            }
            originAdapter!!.onBindViewHolder(holder, position)

        }

        override fun getItemCount(): Int {
            // One more than the wrapped count; for example, an empty wrapped adapter still yields
            // one item, the footer.
            return originAdapter!!.itemCount + 1
        }
    }

    companion object {

        private const val FOOTER_TYPE = -999
    }
}
