package com.alvotra.android.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.alvotra.android.R

/**
 * A footer row that inflates a single layout and writes a vehicle count into its text view.
 */
class SearchFootView : RelativeLayout {
    /**
     * 当前内容所在的上下文
     */
    private var mContext: Context? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        // Passing true attaches the inflated layout directly to this view.
        LayoutInflater.from(mContext).inflate(R.layout.item_foot_count_num_view, this, true)
    }

    fun setData(number: Int) {
        val vTvNumber = findViewById<TextView>(R.id.tv_foot_number)
        // For example, a number of 12 shows "共12个车源".
        vTvNumber.text = "共" + number + "个车源"
    }
}
