/*
 * A white drop-down panel that offers the vehicle use filters in a two-column SiftGridView. Its
 * items come from the SiftFactory singleton and are bound through a LongRentUseCarAdapter. The
 * grid is registered in mViewMap under "use_type", and setSelectItems looks up saved selections by
 * that key. Clear resets the grid, and confirm hands off to confirmSiftForLast3Tabs.
 */
package com.alvotra.android.widget.search

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.alvotra.android.R
import com.alvotra.android.manager.SiftFactory
import com.alvotra.android.net.json.SiftEntity
import com.alvotra.android.util.Utils
import com.alvotra.android.widget.search.adapter.LongRentUseCarAdapter

class PopDownUseView : BasePopDown {
    var mUseCarData: SiftEntity.SiftItem? = null
    var mUseCarAdapter: LongRentUseCarAdapter? = null

    constructor(context: Context) : this(context, null)

    /**
     * initView must run first, because initData and initListener look up views that exist only
     * once the layout is inflated.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        val vClear = findViewById(R.id.long_rent_use_btn_clear) as TextView
        // Only the grid's selection state is cleared here; nothing is confirmed or sent outward.
        vClear.setOnClickListener { (findViewById(R.id.long_rent_use_grid_view) as SiftGridView).clearAllState() }
        val vConfirm = findViewById(R.id.long_rent_use_btn_confirm) as TextView
        vConfirm.setOnClickListener { confirmSiftForLast3Tabs() }
    }

    private fun initData() {
        val siftFactory = SiftFactory.getInstance()
        mUseCarData = siftFactory.useCar
        mUseCarAdapter = LongRentUseCarAdapter(mContext, mUseCarData, findViewById(R.id.long_rent_use_grid_view) as SiftGridView)
        val vGridView = findViewById(R.id.long_rent_use_grid_view) as SiftGridView
        vGridView.setAdapter(mUseCarAdapter!!, mUseCarData)
        // The "use_type" key links this grid to the entry of the same key in the map given to
        // setSelectItems.
        mViewMap.put("use_type", findViewById(R.id.long_rent_use_grid_view) as SiftGridView)
    }

    private fun initView() {
        setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
        LayoutInflater.from(mContext!!).inflate(R.layout.widget_sift_down_use, this)
        val vUseGridView = findViewById(R.id.long_rent_use_grid_view) as SiftGridView
        vUseGridView.getGridView().numColumns = 2
    }

    fun setSelectItems(selectItems: HashMap<String, SiftEntity.SiftItem>) {
        for (key in mViewMap.keys) {
            // Each registered grid gets the select of its own key's entry, or null when the map is
            // empty or lacks that key. For example, {"use_type" -> item} gives item.select.
            mViewMap[key]!!.setSelectKvs(if (Utils.isEmpty(selectItems)) null else selectItems[key]?.select)
        }
    }
}
