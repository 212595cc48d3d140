/*
 * Hosts the four filter panels (sort, brand, price, use) inflated from one layout, and shows one
 * at a time by tab type with a slide-down animation. Each panel gets a callback object that
 * forwards refresh, sift-entity lookups and hide requests to one outer OnDialogContainer. Only the
 * sort panel forwards showValue. The constructor must run initView, which inflates and registers
 * the panels, before initListener and constructViews. Until setOnDialogContainer is called, the
 * forwarded calls do nothing and getSiftEntity returns null.
 */
package com.alvotra.android.widget.search

import android.content.Context
import androidx.core.view.ViewCompat
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.alvotra.android.R
import com.alvotra.common.model.DataCarInfo
import com.alvotra.android.net.json.SiftEntity

class SearchConditionLayer : FrameLayout {
    private var mContext: Context? = null
    /**
     * The panel now visible; it is null before the first showSiftByTypeLayout call.
     */
    private var mCurrentlayout: View? = null
    /**
     * Maps each SearchTabView type constant to its panel, so a tab type picks its panel directly.
     */
    private val mLayoutArray = SparseArray<RelativeLayout>()

    /**
     * The outer receiver of every panel callback; each use is null-checked.
     */
    private var onDialogContainer: OnDialogContainer? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
        initListener()
        constructViews()
    }

    private fun initListener() {
        // The brand, price and use callbacks are the same except for showValue, which is empty for
        // these three.
        findViewById<PopDownBrandView>(R.id.long_rent_brand).onDialogContainer = object : BasePopDown.OnDialogContainer{
            override fun showValue() {
            }

            override fun performRefresh() {
                if(onDialogContainer != null) onDialogContainer!!.refresh()
            }

            override fun hideDialogContainer() {
                hideDialog()
            }

            override fun getSiftEntity(): SiftEntity? {
                if(onDialogContainer != null) return onDialogContainer!!.getSiftEntity()
                return null
            }
        }
        findViewById<PopDownPriceView>(R.id.long_rent_price).onDialogContainer = object : BasePopDown.OnDialogContainer{
            override fun showValue() {

            }

            override fun performRefresh() {
                if(onDialogContainer != null) onDialogContainer!!.refresh()
            }

            override fun hideDialogContainer() {
                hideDialog()
            }

            override fun getSiftEntity(): SiftEntity? {
                if(onDialogContainer != null) return onDialogContainer!!.getSiftEntity()
                return null
            }
        }
        findViewById<PopDownUseView>(R.id.long_rent_use).onDialogContainer = object : BasePopDown.OnDialogContainer{
            override fun showValue() {

            }

            override fun performRefresh() {
                if(onDialogContainer != null) onDialogContainer!!.refresh()
            }

            override fun hideDialogContainer() {
                hideDialog()
            }

            override fun getSiftEntity(): SiftEntity? {
                if(onDialogContainer != null) return onDialogContainer!!.getSiftEntity()
                return null
            }
        }
        // Only the sort panel's showValue reaches the outer container, through showSortVaule.
        findViewById<PopDownSortView>(R.id.long_rent_sort).onDialogContainer = object : BasePopDown.OnDialogContainer{
            override fun showValue() {
                if(onDialogContainer != null) {
                    onDialogContainer!!.showSortVaule()
                    return
                }
            }

            override fun performRefresh() {
                if(onDialogContainer != null) onDialogContainer!!.refresh()
            }

            override fun hideDialogContainer() {
                hideDialog()
            }

            override fun getSiftEntity(): SiftEntity? {
                if(onDialogContainer != null) return onDialogContainer!!.getSiftEntity()
                return null
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_condition, this)

        val vLongRentSort = findViewById<PopDownSortView>(R.id.long_rent_sort)
        // These types must match the keys in mLayoutArray and the types showSiftByTypeLayout
        // takes.
        vLongRentSort.mPopDownType = SearchTabView.TYPE_SORT
        val vLongRentBrand = findViewById<PopDownBrandView>(R.id.long_rent_brand)
        vLongRentBrand.mPopDownType = SearchTabView.TYPE_BRAND
        val vLongRentPriceView = findViewById<PopDownPriceView>(R.id.long_rent_price)
        vLongRentPriceView.mPopDownType = SearchTabView.TYPE_PRICE
        val vLongRentUseView = findViewById<PopDownUseView>(R.id.long_rent_use)
        vLongRentUseView.mPopDownType = SearchTabView.TYPE_USE

        // These casts need every panel to be a RelativeLayout; any other type throws
        // ClassCastException here.
        mLayoutArray.put(SearchTabView.TYPE_SORT, vLongRentSort as RelativeLayout)
        mLayoutArray.put(SearchTabView.TYPE_BRAND, vLongRentBrand as RelativeLayout)
        mLayoutArray.put(SearchTabView.TYPE_PRICE, vLongRentPriceView as RelativeLayout)
        mLayoutArray.put(SearchTabView.TYPE_USE, vLongRentUseView as RelativeLayout)
    }

    /**
     * Only the sort panel is given data here; the other panels get theirs through setSupplyMsgs.
     */
    fun constructViews() {
        findViewById<PopDownSortView>(R.id.long_rent_sort).setData()
    }

    /**
     * The same supply message, null included, is passed on to the brand, price and use panels;
     * sort is not included.
     */
    fun setSupplyMsgs(dataSearchSupply: DataCarInfo.DataSearchSupply?) {
        findViewById<PopDownBrandView>(R.id.long_rent_brand).setSupllyMsg(dataSearchSupply)
        findViewById<PopDownPriceView>(R.id.long_rent_price).setSupllyMsg(dataSearchSupply)
        findViewById<PopDownUseView>(R.id.long_rent_use).setSupllyMsg(dataSearchSupply)
    }

    /**
     * @param type
     * *             1  =====  默认排序
     * *             2  =====  品牌/车系
     * *             3  =====  价格
     * *             4  =====  用途
     */
    fun showSiftByTypeLayout(type: Int) {
        // type must be one of the four keys put in mLayoutArray. For example, 3 picks the price
        // panel.
        val showLayout = mLayoutArray.get(type)
        showLayout.visibility = View.VISIBLE
        // The check is by identity, so showing the panel that is already current leaves it visible
        // and only replays the animation.
        if (mCurrentlayout != null && mCurrentlayout !== showLayout) {
            mCurrentlayout!!.visibility = View.GONE
        }
        mCurrentlayout = showLayout
        // The move is posted so that it runs after layout, once the panel has a measured height.
        // For example, a height of 400 starts it at -280 and slides it to 0 over 250 ms.
        handler.post {
            ViewCompat.setTranslationY(mCurrentlayout, (-0.7 * showLayout.height).toFloat())
            ViewCompat.animate(showLayout).setDuration(250).translationY(0f).setInterpolator(AccelerateInterpolator()).start()
        }
    }

    /**
     * @param siftEntity 初始化是哪个筛选条件的内容
     */
    fun setSelect(siftEntity: SiftEntity) {
        // Every panel is reset from the one entity, so the panels reflect the same filter state
        // before any of them is shown.
        val vLongRentBrand = findViewById<PopDownBrandView>(R.id.long_rent_brand)
        vLongRentBrand.setSelectItem(siftEntity.selectBrand, siftEntity.selectGenre, true)
        val vLongRentPriceView = findViewById<PopDownPriceView>(R.id.long_rent_price)
        vLongRentPriceView.setSelectItem(siftEntity.priceItem)
        val vLongRentUseView = findViewById<PopDownUseView>(R.id.long_rent_use)
        vLongRentUseView.setSelectItems(siftEntity.longRentUseItem)
        val vLongRentSort = findViewById<PopDownSortView>(R.id.long_rent_sort)
        vLongRentSort.setSelectItem(siftEntity.sort)
    }

    /**
     * The panel callbacks close the dialog through this method; it does nothing without an outer
     * container.
     */
    fun hideDialog(){
        if(onDialogContainer != null) onDialogContainer!!.hideDialog()
    }

    fun setOnDialogContainer(onDialogContainer: OnDialogContainer) {
        this.onDialogContainer = onDialogContainer
    }

    /**
     * Implemented by the screen that owns this layer, so the panels can reach the shared
     * SiftEntity and trigger a refresh.
     */
    interface OnDialogContainer{
        fun hideDialog()
        fun getSiftEntity(): SiftEntity?
        fun refresh()
        fun showSortVaule()
    }
}
