/*
 * Lets the user pick a price range on a two-thumb RangeBar and shows the chosen range as text. The
 * bounds and unit come from XML attributes or setters. setPriceScales loads the breakpoint prices,
 * gives each segment between breakpoints mRate ticks, and installs a listener that turns thumb
 * indices into prices through scale2Price. setOriginPrice and clearAllState go the other way
 * through price2Scale, so both depend on the breakpoints that setPriceScales loads.
 */
package com.alvotra.android.widget.search

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater

import com.alvotra.common.view.widget.RangeBar
import com.alvotra.android.R
import com.alvotra.android.util.ResourceUtil
import com.alvotra.android.util.Utils

import kotlinx.android.synthetic.main.layout_sift_rangebar.view.*

class NewSiftRangeBarView : BaseSiftView {

    private var STR_NOLIMIT: String = ResourceUtil.getString(R.string.no_limit)
    private var mPriceUnit: String = ""
    private var mPriceList: MutableList<String> = mutableListOf()
    private var mStringPriceList: MutableList<String> = mutableListOf()
    // Ticks per segment between adjacent breakpoints: five prices give four segments of 25 ticks
    // each.
    private var mRate: Int = 0

    //选择的左右滑块标尺的最小值
    private var mLeftPrice: Int = 0
    private var mRightPrice: Int = 0
    //不可调整的最小值最大值边界
    private var mMinPrice: Int = 0
    private var mMaxPrice: Int = 0


    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        var typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.NewSiftRangeBarView)
        mMinPrice = typedArray.getInt(R.styleable.NewSiftRangeBarView_min_price, 0)
        // Without the attribute the upper bound is 9999 until setPriceMinToMax or setPriceScales
        // replaces it.
        mMaxPrice = typedArray.getInt(R.styleable.NewSiftRangeBarView_max_price, 9999)
        mPriceUnit = typedArray.getString(R.styleable.NewSiftRangeBarView_price_unit)
        typedArray.recycle()
    }

    override fun init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_sift_rangebar, this)

        //设置边距
        seekbar.setMPadding(Utils.dip2px(10f))

        seekbar.setBarWeight(Utils.dip2px(4f))
        //设置条的背景颜色
        seekbar.setBarColor(ContextCompat.getColor(mContext, R.color.gray))
        //设置移动的按钮
        seekbar.setThumbImageNormal(R.drawable.ic_seek_thumb)
        seekbar.setThumbImagePressed(R.drawable.ic_seek_thumb)
        //设置RangeBar选择器颜色
        seekbar.setConnectingLineColor(ContextCompat.getColor(mContext, R.color.pp_red))
        seekbar.setScales(mPriceList)
        if (mPriceList != null && mPriceList.size > 0) {
            mRate = (100 / (mPriceList.size - 1))
        }
        //标尺左右滑块定位刻度默认是100
        seekbar.setTickCount(100)
        seekbar.setIsShowAllText(true)
        tv_price.text = getPriceText()
    }

    // Returns null when the range spans 0 to mMaxPrice, meaning no price filter; otherwise a
    // string such as "100,300".
    fun getCustomPriceValue(): String? {
        return if (mLeftPrice == 0 && mRightPrice == mMaxPrice) {
            null
        } else {
            "$mLeftPrice,$mRightPrice"
        }
    }

    /**
     * 筛选价格标尺
     */
    fun setPriceScales(priceList: List<String>, priceStringList: List<String>, maxPrice: Int) {
        mMaxPrice = maxPrice
        if (priceList.size > 0) {
            mPriceList.clear()
            mPriceList.addAll(priceList)
            // mPriceList holds the numeric breakpoints that the conversions parse with toInt, and
            // mStringPriceList holds the labels drawn on the bar.
            mStringPriceList.addAll(priceStringList)
            seekbar.setScales(mStringPriceList)
            if (mPriceList != null && mPriceList.size > 0) {
                mRate = (100 / maxOf(1, mPriceList.size - 1))
            }
            // Four breakpoints give mRate 33 and 99 ticks rather than 100, which is why
            // scale2Price treats 99 as the top.
            seekbar.setTickCount(mRate * (mPriceList.size - 1))

            //设置监听
            seekbar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
                override fun onIndexChangeListener(rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int, isUser: Boolean) {
                    mRightPrice = scale2Price(rightThumbIndex)
                    mLeftPrice = scale2Price(leftThumbIndex)
                    tv_price.text = getPriceText()
                    // Prices and text follow every index change, but the modify listener is called
                    // only when isUser is true.
                    if (isUser) {
                        mOnModifyChangedListener?.onModifyChanged()
                    }
                }
            })
        }
    }

    fun setPriceMinToMax(maxPrice: Int, minPrice: Int) {
        mMinPrice = minPrice
        mMaxPrice = maxPrice
    }

    /**
     * 筛选价格单位
     */
    fun setPriceUnit(priceUnit: String) {
        mPriceUnit = priceUnit
    }

    // Property forms used by PopDownPriceView; the setters are renamed on the JVM so they do not
    // clash with setPriceUnit and BaseSiftView.setOnModifyChangedListener.
    var priceUnit: String
        get() = mPriceUnit
        @JvmName("assignPriceUnit") set(value) {
            setPriceUnit(value)
        }

    var onModifyChangedListener: OnModifyChangedListener?
        get() = mOnModifyChangedListener
        @JvmName("assignOnModifyChangedListener") set(value) {
            setOnModifyChangedListener(value)
        }

    /**
     * 设置标尺上面的滑块的初始化位置
     */
    fun setOriginPrice(leftPrice: Int, rightPrice: Int) {
        mLeftPrice = leftPrice
        mRightPrice = rightPrice
        seekbar.setThumbIndices(price2Scale(leftPrice), price2Scale(rightPrice))
    }


    /**
     * 通过自定义价格得到标尺的刻度位置
     */
    private fun price2Scale(price: Int): Int {
        // Finds the first breakpoint at or above the price and interpolates within the segment
        // below it. With prices 0,100,200,300,400, max 500 and mRate 25, the price 150 stops at
        // index 2: tick length (200-100)/25 = 4, result 25*1 + 50/4 = 37. Index 0 reads
        // mPriceList[-1], throws and is skipped by the catch.
        return when {
            price == 0 -> 0
            price == mMaxPrice -> 100
            else -> {
                for (index in 0..mPriceList.size) {
                    var priceRangeMax: Int
                    try {
                        // At the last index the bound is mMaxPrice, so 450 falls in the segment
                        // from 300 with tick length 8 and gives 75 + 150/8 = 93.
                        if (index + 1 == mPriceList.size) {
                            priceRangeMax = mMaxPrice
                        } else {
                            priceRangeMax = mPriceList[index].toInt()
                        }
                        if (price <= priceRangeMax) {
                            val tickLengh = (priceRangeMax - mPriceList[index - 1].toInt()) / mRate
                            return mRate * (index - 1) + (price - mPriceList[index - 1].toInt()) / tickLengh
                        }
                    } catch (ignore: Exception) {
                    }
                }

                // Reached when no bound fits or every candidate threw, for example on a
                // non-numeric entry or a zero tick length, which puts the thumb at tick 0.
                return 0
            }
        }

    }

    //根据刻度算出范围价格
    private fun scale2Price(scale: Int): Int {
        // Inverse of price2Scale. With the same list, scale 37 gives startIndex 1, segment 100 to
        // 200, step 4 and offset 12, so 148; because of integer division, 150 comes back as 148.
        var resultPrice = 0
        when {
            scale <= 0 -> return mMinPrice
            // The cutoff is 99 rather than 100 so that the top tick still maps to mMaxPrice when
            // the tick count is 99.
            scale >= 99 -> return mMaxPrice
            else -> {
                val startIndex = scale / mRate

                if (startIndex < mPriceList.size) {
                    if (startIndex + 1 >= mPriceList.size) {
                        return mMaxPrice
                    }
                    var startPrice = mPriceList[startIndex].toInt()
                    // The segment that starts at the second-to-last breakpoint ends at mMaxPrice,
                    // matching the bound that price2Scale uses at the last index.
                    val startPriceMax = if (startIndex + 1 >= mPriceList.size - 1) {
                        mMaxPrice
                    } else {
                        mPriceList[startIndex + 1].toInt()
                    }
                    when {
                        startIndex > 0 -> {
                            val step = (startPriceMax - startPrice) / mRate
                            val offset = scale - mRate * startIndex
                            startPrice += step * offset
                        }
                        else -> {
                            // The first segment adds step * scale from the 0th value, matching
                            // price2Scale.
                            val endPrice = startPriceMax
                            val step = (endPrice - startPrice) / mRate
                            startPrice += step * scale
                        }
                    }
                    resultPrice = startPrice
                } else {
                    return resultPrice
                }
            }
        }
        return resultPrice
    }

    // Resets both thumbs to the full range; price2Scale maps mMaxPrice to 100 but maps mMinPrice
    // to tick 0 only when it is 0.
    override fun clearAllState() {
        mLeftPrice = mMinPrice
        mRightPrice = mMaxPrice
        seekbar.setLeftTick(price2Scale(mLeftPrice))
        seekbar.setRightTick(price2Scale(mRightPrice))
        tv_price.text = getPriceText()
    }

    // The full range shows the custom-price label, and an open top shows, for example, "200 - "
    // plus the no-limit text. Anything else shows both ends followed by mPriceUnit, which the
    // other two forms leave out.
    private fun getPriceText(): String {
        return when {
            mLeftPrice <= mMinPrice && mRightPrice >= mMaxPrice -> ResourceUtil.getString(R.string.search_sift_price_custom)
            mLeftPrice > mMinPrice && mRightPrice >= mMaxPrice -> mLeftPrice.toString() + " - " + STR_NOLIMIT
            else -> mLeftPrice.toString() + " - " + mRightPrice.toString() + mPriceUnit
        }
    }
}
