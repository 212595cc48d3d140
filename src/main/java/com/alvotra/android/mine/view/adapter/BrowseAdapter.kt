/*
 * Binds each browsed car into a row: loads its image with rounded corners and a placeholder
 * thumbnail, shows a source tag for main cars, and fills name, price and price unit.
 */
package com.alvotra.android.mine.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvotra.android.mine.R
import com.alvotra.android.mine.model.BrowseCarList
import com.alvotra.common.utils.glide.GlideApp

class BrowseAdapter : BaseQuickAdapter<BrowseCarList.BrowseCar, BaseViewHolder>(R.layout.adapter_browse) {
    override fun convert(helper: BaseViewHolder, item: BrowseCarList.BrowseCar?) {
        GlideApp.with(mContext).load(item?.imgUrl)
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(mContext)
                        .load(R.drawable.ic_car_wide)
                        .imageWithCorner(4f))
                .into(helper.getView(R.id.iv_car))
        // A null item compares as null rather than 1, so the tag is hidden, and only carSourceType
        // 1 shows it.
        helper.setVisible(R.id.tv_source_type, item?.carSourceType == BrowseCarList.BrowseCar.CAR_TYPE_MAIN)
        helper.setText(R.id.tv_name, item?.brandModule)
        helper.setText(R.id.tv_price, item?.price)
        helper.setText(R.id.tv_price_unit, item?.priceUnit)
    }
}
