/*
 * A price-range filter view that places price breakpoints along a RangeBar and converts between
 * thumb ticks and prices in both directions. setPriceScales loads the breakpoints, labels and
 * upper bound, sets the ticks per segment and installs the listener that turns ticks into prices
 * through scale2Price. setOriginPrice and clearAllState go the other way through price2Scale. Both
 * conversions read mPriceList, mRate and mMaxPrice, so setPriceScales has to run before the thumbs
 * show meaningful prices.
 */
package com.alvotra.android.create_order.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvotra.android.create_order.R
import com.alvotra.common.utils.ResourceUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.view.widget.RangeBar
import kotlinx.android.synthetic.main.layout_sift_rangebar.view.*
import java.util.ArrayList

class NewSiftRangeBarView : BaseSiftView {
    private var mLeftPrice = 0
    private var mRightPrice = 0
    private var mPriceUnit: String = ""
    /**
     * Breakpoint prices as numeric strings; entry i starts segment i, and in both conversions the
     * last entry's value is replaced by mMaxPrice.
     */
    private val mPriceList: MutableList<String?> = ArrayList()
    private val mStringPriceList: MutableList<String?> = ArrayList()
    /**
     * Ticks per segment; both conversions divide by it, so it has to be non-zero before a thumb
     * moves.
     */
    private var mRate = 0
    private var mMinPrice = 0
    private var mMaxPrice = 0

    constructor(context: Context) : this(context, null)
    /**
     * Reads the lower bound, the upper bound (9999 when absent) and the unit appended to the price
     * text.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val typedArray =
            mContext.obtainStyledAttributes(attributeSet, R.styleable.NewSiftRangeBarView)
        mMinPrice = typedArray.getInt(R.styleable.NewSiftRangeBarView_min_price, 0)
        mMaxPrice = typedArray.getInt(R.styleable.NewSiftRangeBarView_max_price, 9999)
        mPriceUnit =
            typedArray.getString(R.styleable.NewSiftRangeBarView_price_unit).orEmpty()
        typedArray.recycle()
    }

    override fun init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_sift_rangebar, this)
        seekbar.mPadding = Utils.dip2px(10f)
        seekbar.barWeight = Utils.dip2px(4f)
        seekbar.barColor = ContextCompat.getColor(mContext, R.color.gray)
        seekbar.setThumbImageNormal(R.drawable.ic_seek_thumb)
        seekbar.setThumbImagePressed(R.drawable.ic_seek_thumb)
        seekbar.connectingLineColor = ContextCompat.getColor(mContext, R.color.pp_red)

        seekbar.setScales(mPriceList)
        if (mPriceList.size > 0) {
            mRate = 100 / (mPriceList.size - 1)
        }
        seekbar.setTickCount(100)
        seekbar.setIsShowAllText(true)
        tv_price.text = priceText
    }

    /**
     * Null only when the range runs from 0 to mMaxPrice; otherwise both prices joined by a comma,
     * e.g. "100,300".
     */
    val customPriceValue: String?
        get() = if (mLeftPrice == 0 && mRightPrice == mMaxPrice) null else {
            "$mLeftPrice,$mRightPrice"
        }


    fun setPriceScales(
        priceList: List<String>,
        priceStringList: List<String?>,
        maxPrice: Int
    ) {
        mMaxPrice = maxPrice
        if (priceList.size > 0) {
            mPriceList.clear()
            mPriceList.addAll(priceList)
            mStringPriceList.clear()
            mStringPriceList.addAll(priceStringList)
            seekbar.setScales(mStringPriceList)
            if (mPriceList.size > 0) {
                // The bar has 100 ticks split evenly across mPriceList.size - 1 segments. For
                // example, 5 entries give 25 ticks per segment; a single entry counts as one.
                mRate = 100 / maxOf(1, mPriceList.size - 1)
            }
            // This can fall short of 100: 4 entries give mRate 33 and 99 ticks, and scale2Price
            // maps any scale of 99 or more to mMaxPrice.
            seekbar.setTickCount(mRate * (mPriceList.size - 1))
            seekbar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
                override fun onIndexChangeListener(
                    rangeBar: RangeBar,
                    leftThumbIndex: Int,
                    rightThumbIndex: Int,
                    isChanged: Boolean
                ) {
                    // Both thumbs are re-read on every move; the modify listener fires only when
                    // the bar reports isChanged.
                    mRightPrice = scale2Price(rightThumbIndex)
                    mLeftPrice = scale2Price(leftThumbIndex)
                    tv_price.text = priceText
                    if (isChanged) mOnModifyChangedListener?.onModifyChanged()
                }
            })
        }
    }

    fun setPriceMinToMax(maxPrice: Int, minPrice: Int) {
        mMinPrice = minPrice
        mMaxPrice = maxPrice
    }

    /**
     * 设置单位
     */
    fun setPriceUnit(priceUnit: String) {
        mPriceUnit = priceUnit
    }

    /**
     * 更新价格
     */
    fun setOriginPrice(leftPrice: Int, rightPrice: Int) {
        // Stores the prices exactly as given, so they are not rounded to what the ticks can
        // express.
        mLeftPrice = leftPrice
        mRightPrice = rightPrice
        seekbar.setThumbIndices(price2Scale(leftPrice), price2Scale(rightPrice))
    }

    /**
     * 价格转换刻度
     */
    private fun price2Scale(price: Int): Int {
        if (price == 0) return 0
        if (price == mMaxPrice) return 100
        val length = mPriceList.size
        var i = 0
        // At i = 0 a match fails on mPriceList[-1] and at i = length on mPriceList[length]; the
        // catch skips both, so only i from 1 to length - 1 can return.
        while (i <= length) {
            // 某一段解析失败时跳过，继续查找下一段
            try {
                val priceLimit: Int? =
                    if (i + 1 == mPriceList.size) mMaxPrice else mPriceList[i]?.toInt()
                priceLimit?.takeIf { price <= it }?.run {
                    val priceLimitBefore = mPriceList[i - 1]!!.toInt()
                    val perPrice = this - priceLimitBefore
                    // With entries 0, 100, 200, 300, 500, mRate is 25; price 150 matches at i = 2,
                    // width 100 gives 4 per tick, 50 / 4 = 12, so 25 + 12 = 37.
                    return (i - 1) * mRate + (price - priceLimitBefore) / (perPrice / mRate)
                }
            } catch (ignore: Exception) {
            }
            i++
        }
        // Reached when no segment holds the price, e.g. a price above mMaxPrice, which then maps
        // to the left end.
        return 0
    }

    /**
     * 刻度转换价格
     */
    private fun scale2Price(scale: Int): Int {
        var result = 0
        // The left end reads mMinPrice rather than the first entry.
        if (scale <= 0) return mMinPrice
        if (scale >= 99) return mMaxPrice
        // Same entries: scale 37 gives index 1, 12 ticks in, (200 - 100) / 25 = 4 per tick, so
        // 148, not the 150 that produced 37, as both directions divide in integers.
        val index = scale / mRate
        if (index < mPriceList.size) {
            if (index + 1 >= mPriceList.size) return mMaxPrice
            val leftPrice = mPriceList[index]!!.toInt()
            val ticksIntoSegment: Int
            val pricePerTick: Int
            if (index > 0) {
                ticksIntoSegment = scale - index * mRate
                // The last segment ends at mMaxPrice; with mMaxPrice 600, scale 80 gives 300 + 5 *
                // 12 = 360.
                val segmentEndPrice: Int = if (index + 1 >= mPriceList.size - 1) mMaxPrice else mPriceList[index + 1]!!.toInt()
                pricePerTick = (segmentEndPrice - leftPrice) / mRate
            } else {
                // The first segment counts from its first entry, matching price2Scale. For example,
                // with mRate 50 and entries 0 and 100, a scale of 10 gives 0 + 10 * 2 = 20.
                ticksIntoSegment = scale
                pricePerTick = (mPriceList[index + 1]!!.toInt() - leftPrice) / mRate
            }
            result = leftPrice + ticksIntoSegment * pricePerTick
        }
        return result
    }

    override fun clearAllState() {
        // Resets to the bounds and moves the ticks directly; the right thumb goes to tick 100
        // since mRightPrice equals mMaxPrice.
        mLeftPrice = mMinPrice
        mRightPrice = mMaxPrice
        seekbar.setLeftTick(price2Scale(mLeftPrice))
        seekbar.setRightTick(price2Scale(mRightPrice))
        tv_price.text = priceText
    }

    private val priceText: String
        /**
         * Full range shows a resource string; an open upper end shows the left price and
         * STR_NO_LIMIT without the unit; otherwise both prices followed by mPriceUnit.
         */
        private get() = if (mLeftPrice <= mMinPrice && mRightPrice >= mMaxPrice) {
            ResourceUtil.getString(R.string.search_sift_price_custom)
        } else if (mLeftPrice > mMinPrice && mRightPrice >= mMaxPrice) {
            "$mLeftPrice - $STR_NO_LIMIT"
        } else {
            "$mLeftPrice - $mRightPrice$mPriceUnit"
        }

    private companion object {
        private const val STR_NO_LIMIT = "不限"
    }
}
