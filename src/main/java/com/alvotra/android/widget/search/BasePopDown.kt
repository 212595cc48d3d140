/*
 * Base RelativeLayout for the filter pop-down panels. It builds filter views from SiftItem types,
 * and subclasses keep them in mViewMap under fixed keys. On confirm, it writes the panel's
 * selections or sort choice onto the SiftEntity taken from OnDialogContainer, then asks the
 * container to hide and refresh. It also switches between a supply message text and a loading
 * view. SupplyEntity bundles a pop-down with a request index and supply data.
 */
package com.alvotra.android.widget.search

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alvotra.android.R
import com.alvotra.common.model.DataCarInfo
import com.alvotra.android.net.json.SiftEntity
import com.alvotra.android.create_order.view.widget.SearchSiftContainerLayer
import com.alvotra.android.util.Utils

/**
 *  全部筛选基类，底部4个item的布局view必须继承该类
 * **/
open class BasePopDown : RelativeLayout {

    /**
     * Compared with SearchTabView.TYPE_PRICE in getSupplyTmpSearchEntity to choose the price
     * branch. The default 0 takes the price branch only if TYPE_PRICE is 0.
     */
    var mPopDownType: Int = 0
    /**
     * getSupplyTmpSearchEntity reads the keys "sift_price_grid", "sift_price_rangbar" and
     * "use_type", so subclasses must fill them before confirming.
     */
    var mViewMap = mutableMapOf<String, BaseSiftView>()
    /**
     * Shown in turn with mTvSupply, and each supply method returns early unless both views are
     * set.
     */
    var mSupplyLoadingView: SearchSuplyLoadingView? = null
    /**
     * Set through setOnDialogContainer or the onDialogContainer property. While it is null, every
     * container call below is skipped by the safe calls.
     */
    var mOnDialogContainer: OnDialogContainer? = null
    @JvmField var mContext: Context? = null
    protected var mTvSupply: TextView? = null

    private fun getPopDownType(): Int {
        return mPopDownType
    }

    /**
     * Passes null attrs to the two-argument constructor, so mContext is set on both paths.
     */
    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }

    /**
     * 生成自定义 单选、多选、switch 筛选view
     */
    fun generateSiftView(siftItem: SiftEntity.SiftItem): BaseSiftView? {
        // Example: "type_multi" and "type_single" both give a SiftGridView, and "type_switch"
        // gives a SiftSwitchView. Any other type returns null, so callers must handle null.
        if (siftItem.type == "type_multi" || siftItem.type == "type_single") {
            val siftGridView = SiftGridView(mContext)
            siftGridView.setData(siftItem)
            return siftGridView
        } else if (siftItem.type == "type_switch") {
            val siftSwitch = SiftSwitchView(mContext)
            siftSwitch.setData(siftItem)
            return siftSwitch
        } else {
            return null
        }
    }


    /**
     * Hides the dialog first, then asks the container to refresh.
     */
    fun confirmSift() {
        mOnDialogContainer?.hideDialogContainer()
        mOnDialogContainer?.performRefresh()
    }

    /**
     * 后3个tab公用的确定按钮
     * **/
    fun confirmSiftForLast3Tabs() {
        // Applies this panel's selections to the container's entity before confirmSift triggers
        // the refresh. It throws if the container or its entity is null, because of the !! inside.
        var siftEntity: SiftEntity? = mOnDialogContainer?.getSiftEntity()
        siftEntity = getSupplyTmpSearchEntity(siftEntity)
        confirmSift()
    }

    /**
     * When the entity is null, the sort fields are not written, but showValue and confirmSift
     * still run.
     */
    fun cofirmSortTabs(sortKey: String?, sortName: String?) {
        var siftEntity: SiftEntity? = mOnDialogContainer?.getSiftEntity()
        siftEntity?.sort = sortKey
        siftEntity?.sortName = sortName
        mOnDialogContainer?.showValue()
        confirmSift()
    }

    fun getSupplyTmpSearchEntity(entity: SiftEntity?): SiftEntity {
        // The price pop-down rebuilds the price filter from the "sift_price_grid" and
        // "sift_price_rangbar" views. Every other type updates the "use_type" long-rent item. Both
        // branches require a non-null entity and those views in mViewMap, otherwise !! or the cast
        // throws.
        if (SearchTabView.TYPE_PRICE == getPopDownType()) {
            val item = SiftEntity.SiftItem()
            item.apiParam = "reserve_price"
            val bsView = mViewMap.get("sift_price_grid")
            item.select = bsView!!.getSelectKvs()
            val newSiftRangeBarView = mViewMap.get("sift_price_rangbar") as NewSiftRangeBarView
            item.customValue = newSiftRangeBarView.getCustomPriceValue();
            entity!!.setPriceItem(item)
        } else {
            // Example: an empty selection drops the "use_type" entry. A non-empty one replaces the
            // select of an existing entry, or else adds a new item with apiParam "use_type".
            var itemMap = entity!!.longRentUseItem
            val bsView = mViewMap.get("use_type") as BaseSiftView
            val list = bsView.getSelectKvs()
            if (Utils.isEmpty(list)) {
                if (itemMap["use_type"] != null) {
                    itemMap.remove("use_type")
                }
            } else {
                if (itemMap["use_type"] != null) {
                    itemMap["use_type"]!!.select = list
                } else {
                    val item = SiftEntity.SiftItem()
                    item.select = list
                    item.apiParam = "use_type"
                    itemMap.put("use_type", item)
                }
            }

        }


        return entity!!
    }


    /**
     * Even with null supply data, the text is shown and the loading view hidden, but the text and
     * icon keep their earlier values.
     */
    fun setSupllyMsg(dataSearchSupply: DataCarInfo.DataSearchSupply?) {
        if (mTvSupply == null || mSupplyLoadingView == null) {
            return
        }
        mTvSupply!!.visibility = View.VISIBLE
        mSupplyLoadingView?.visibility = View.GONE
        if (dataSearchSupply != null) {
            mTvSupply!!.text = dataSearchSupply!!.supplyMsg
            if (dataSearchSupply!!.isShowIcon()) {
                mTvSupply!!.setCompoundDrawablePadding(Utils.dip2px(6f))
                val drawable = ContextCompat.getDrawable(mContext!!, R.drawable.ic_supply_poor)!!;
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // here or the icon has no size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                mTvSupply!!.setCompoundDrawables(drawable, null, null, null)
            } else {
                // Clears an icon left from an earlier message that had one.
                mTvSupply!!.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * Opposite of setSupllyMsg: hides the text and shows the loading view until new supply data
     * arrives.
     */
    fun notifySupplyChanged() {
        if (mTvSupply == null || mSupplyLoadingView == null) {
            return
        }
        mTvSupply!!.visibility = View.GONE
        mSupplyLoadingView?.visibility = View.VISIBLE
    }


    fun showLoadingView() {
        // Posts to the view's handler, so the visibility change runs on the UI thread.
        handler.post(object : Runnable {
            override fun run() {
                if (mTvSupply == null || mSupplyLoadingView == null) {
                    return
                }
                mTvSupply!!.visibility = View.GONE
                mSupplyLoadingView?.visibility = View.VISIBLE
            }
        })

    }

    /**
     * Returns the parent layer's index, or -1 when this view is not directly inside a
     * SearchSiftContainerLayer.
     */
    fun getSupplySecureIndex(): Int {
        if (getParent() is SearchSiftContainerLayer) {
            var searchSiftContainerLayer = getParent() as SearchSiftContainerLayer
            return searchSiftContainerLayer.getSupplySecureIndex()
        } else {
            return -1
        }
    }

    fun setOnDialogContainer(onDialogContainer: OnDialogContainer) {
        mOnDialogContainer = onDialogContainer
    }

    // Property form used by SearchConditionLayer; the setter is renamed on the JVM so it does not
    // clash with setOnDialogContainer above.
    var onDialogContainer: OnDialogContainer?
        get() = mOnDialogContainer
        @JvmName("assignOnDialogContainer") set(value) {
            mOnDialogContainer = value
        }

    /**
     * confirmSift calls hideDialogContainer and then performRefresh. getSiftEntity may return
     * null, which the sort path tolerates but the supply path does not.
     */
    interface OnDialogContainer {
        fun hideDialogContainer()
        fun performRefresh()
        fun getSiftEntity(): SiftEntity?
        fun showValue()
    }

    class SupplyEntity {
        var popDownView: BasePopDown? = null
        /**
         * -1 is kept unless the constructor passes another index.
         */
        var requestIndex = -1
        var dataSearchSupply: DataCarInfo.DataSearchSupply? = null

        constructor(popDownView: BasePopDown?, requestIndex: Int, dataSearchSupply: DataCarInfo.DataSearchSupply?) {
            this.popDownView = popDownView
            this.requestIndex = requestIndex
            this.dataSearchSupply = dataSearchSupply
        }
    }


}
