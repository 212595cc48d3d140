/*
 * Builds a price filter panel with two exclusive inputs, a grid of preset price brackets and a
 * range bar. The constructor inflates the layout, wires listeners, then derives the range bar's
 * scale labels and bounds from the long-rent price brackets in SiftFactory. A change in either
 * widget clears the other before notifySupplyChanged, so at most one holds a selection.
 * setSelectItem sends a custom "min,max" value to the range bar and any other selection to the
 * grid.
 */
package com.alvotra.android.widget.search

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alvotra.android.R
import com.alvotra.android.manager.SiftFactory
import com.alvotra.android.net.json.DataConfiguration
import com.alvotra.android.net.json.SiftEntity
import com.alvotra.android.util.ResourceUtil
import com.alvotra.android.util.Utils

/**
 * Price filter pop-down for the long-term rental search.
 */
class PopDownPriceView : BasePopDown {
    /**
     * Long-rent price brackets, read once in initData.
     */
    private var mPriceData: SiftEntity.SiftItem? = null
    /**
     * Parallel lists filled in initData: raw bounds for the range bar scales and their display
     * labels, matched by index.
     */
    private val mPriceSegmentList = mutableListOf<String>()
    private val mPriceStringList = mutableListOf<String>()
    /**
     * Whole-scale bounds; replaced only when the first lower bound or the last upper bound parses
     * as an integer.
     */
    private var mMinPrice = 0
    private var mMaxPrice = 99999

    constructor(context: Context) : this(context, null)
    /**
     * Order matters: initView inflates the layout that initListener and initData look up by id.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initView()
        this.initListener()
        this.initData()
    }

    private fun initView() {
        setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
        LayoutInflater.from(mContext).inflate(R.layout.widget_pop_down_price, this)
        val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
        newSiftRangeBarView.priceUnit = ResourceUtil.getString(R.string.yuan_price_month)
    }

    private fun initData() {
        // With no item or no list, the scale lists stay empty and the range bar still gets them
        // with the default max.
        mPriceData = SiftFactory.getInstance().longRentPrice
        mPriceData?.list?.let { list ->
            val siftGridView: SiftGridView = findViewById(R.id.long_rent_sift_price_grid)
            siftGridView.setData(SiftFactory.getInstance().longRentPrice)

            // Each key is "lower,upper": the first bracket adds both bounds, middle ones only
            // their upper bound, the last adds a fixed label instead of a number. Keys "0,1500",
            // "1500,3000", "3000,5000" give segments 0, 1500, 3000 and the label, strings "¥0",
            // "¥1500", "¥3000" and the label, mMinPrice 0 and mMaxPrice 5000.
            val lastIndex = list.size - 1
            for (i in 0..lastIndex) {
                val kv = list[i] as DataConfiguration.KeyValue
                val priceMinAndMaxs = kv.key.split(",")
                // 说明是最后一个,结束一级分组范围
                if (i + 1 >= list.size) {
                    // A missing or non-numeric upper bound leaves mMaxPrice at its previous value.
                    try {
                        mMaxPrice = priceMinAndMaxs[1].toInt()
                    } catch (e: Exception) {
                    }
                    mPriceSegmentList.add("不限")
                    mPriceStringList.add("不限")
                } else if (priceMinAndMaxs.size >= 2) {
                    // A single bracket only reaches the last-item branch, so mMinPrice stays 0.
                    if (i == 0) {
                        try {
                            mMinPrice = priceMinAndMaxs[0].toInt()
                        } catch (e: java.lang.Exception) {
                        }
                        mPriceSegmentList.add(priceMinAndMaxs[0])
                        mPriceStringList.add("¥" + priceMinAndMaxs[0])
                    }
                    mPriceSegmentList.add(priceMinAndMaxs[1])
                    mPriceStringList.add("¥" + priceMinAndMaxs[1])
                }
            }
        }


        // Registers both widgets in the inherited view map under fixed keys.
        mViewMap["sift_price_rangbar"] = findViewById(R.id.long_rent_sift_price_rangebar) as NewSiftRangeBarView
        mViewMap["sift_price_grid"] = findViewById(R.id.long_rent_sift_price_grid)

        val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
        newSiftRangeBarView.setPriceScales(mPriceSegmentList, mPriceStringList, mMaxPrice)
    }


    /**
     * Null resets both widgets.
     */
    fun setSelectItem(priceItem: SiftEntity.SiftItem?) {
        if (null == priceItem) {
            val siftGridView: SiftGridView = findViewById(R.id.long_rent_sift_price_grid)
            siftGridView.clearAllState()
            val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
            newSiftRangeBarView.clearAllState()
            return
        }

        // A custom "min,max" value goes to the range bar only when it splits into exactly two
        // parts; the grid selection is cleared either way.
        if (!Utils.isEmpty(priceItem.customValue)) {
            val prices = priceItem.customValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (2 == prices.size) {
                val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
                newSiftRangeBarView.setOriginPrice(prices[0].toInt(), prices[1].toInt())
            }

            val siftGridView: SiftGridView = findViewById(R.id.long_rent_sift_price_grid)
            siftGridView.selectKvs = null
        } else {
            val siftGridView: SiftGridView = findViewById(R.id.long_rent_sift_price_grid)
            // A preset selection goes to the grid, and the range bar returns to the full scale
            // from initData.
            siftGridView.selectKvs = priceItem.select

            val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
            newSiftRangeBarView.setOriginPrice(mMinPrice, mMaxPrice)
        }


    }


    private fun initListener() {
        val siftGridView: SiftGridView = findViewById(R.id.long_rent_sift_price_grid)
        // Picking a grid bracket clears the range bar, keeping the inputs exclusive.
        siftGridView.setOnModifyChangedListener(object : BaseSiftView.OnModifyChangedListener {
            override fun onModifyChanged() {
                val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
                newSiftRangeBarView.clearAllState()
                notifySupplyChanged()
            }
        })

        val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
        // Moving the range bar clears the grid for the same reason.
        newSiftRangeBarView.onModifyChangedListener = object : BaseSiftView.OnModifyChangedListener {
            override fun onModifyChanged() {
                val siftGridView: SiftGridView = findViewById(R.id.long_rent_sift_price_grid)
                siftGridView.clearAllState()

                notifySupplyChanged()
            }

        }

        // 清空
        val long_rent_btn_clear: TextView = findViewById(R.id.long_rent_btn_clear)
        // Resets both widgets without calling notifySupplyChanged.
        long_rent_btn_clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val siftGridView: SiftGridView = findViewById(R.id.long_rent_sift_price_grid)
                siftGridView.clearAllState()
                val newSiftRangeBarView: NewSiftRangeBarView = findViewById(R.id.long_rent_sift_price_rangebar)
                newSiftRangeBarView.clearAllState()


            }
        })

        // 确认
        val long_rent_btn_confirm: TextView = findViewById(R.id.long_rent_btn_confirm)
        long_rent_btn_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                confirmSiftForLast3Tabs()

            }
        })



    }

}
