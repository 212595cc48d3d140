/*
 * Binds one coupon per row, choosing between a gift icon and an amount, showing an optional status
 * message, and picking one of three bottom layouts. Because rows are recycled, the extra message,
 * owner block and dotted divider are first collapsed, and only the branch that needs them shows
 * them again. The owner branch registers a child click on the owner block, which the hosting list
 * handles through its child-click listener.
 */
package com.alvotra.android.mine.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvotra.android.mine.R
import com.alvotra.android.mine.model.DataCoupons
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp

/**
 * 展示优惠券
 */
class CouponAdapter : BaseQuickAdapter<DataCoupons.Coupon, BaseViewHolder>(R.layout.adapter_coupon) {

    override fun convert(helper: BaseViewHolder, item: DataCoupons.Coupon) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_desc, item.desc)
        helper.setText(R.id.tv_time, String.format("%s到期", item.etime))
        val couponStatus = item.couponStatus
        // Price block is enabled only when the status show flag is 0; a missing couponStatus
        // leaves it disabled.
        helper.setEnabled(R.id.cl_price, couponStatus?.show == 0)

        val couponTag = item.couponTag
        // Type 2 hides the currency sign and amount and shows the gift icon, while every other
        // type shows the amount. Both branches set all three views, so a recycled row never keeps
        // the previous state.
        if (couponTag.type == 2) {
            helper.setVisible(R.id.tv_yuan, false)
            helper.setVisible(R.id.tv_price, false)
            helper.setVisible(R.id.iv_gift, true)
        } else {
            helper.setVisible(R.id.tv_yuan, true)
            helper.setVisible(R.id.tv_price, true)
            helper.setVisible(R.id.iv_gift, false)
            helper.setText(R.id.tv_price, couponTag.amount)
        }

        if (item.couponStatus != null) {
            helper.setText(R.id.tv_coupon_status, item.couponStatus.msg)
            // In this helper the boolean means visible, so true shows the status text and false
            // collapses it.
            helper.setGone(R.id.tv_coupon_status, true)
        } else {
            helper.setGone(R.id.tv_coupon_status, false)
        }
        helper.setGone(R.id.tv_coupon_extra, false)
        helper.setGone(R.id.cl_owner, false)
        helper.setGone(R.id.view_dotted, false)
        val couponOwner = item.couponOwner
        // couponType 1 is checked first, so any owner data is ignored for such coupons. The owner
        // block's background is cleared so that a recycled row does not keep the bottom drawable.
        if (item.couponType == 1) { // 自己获取的优惠券
            helper.setBackgroundRes(R.id.cl_price, R.drawable.bg_mine_coupon)
            val view = helper.getView<View>(R.id.cl_owner)
            view.background = null
            if (!Utils.isEmpty(item.extraMsg)) {
                helper.setGone(R.id.view_dotted, true)
                helper.setGone(R.id.tv_coupon_extra, true)
                helper.setText(R.id.tv_coupon_extra, item.extraMsg)
            }
        } else if (couponOwner != null) { // 车主优惠券信息
            helper.setGone(R.id.cl_owner, true)
            GlideApp.with(mContext).load(couponOwner.coverPhoto)
                    .imageWithCorner(4f)
                    .thumbnail(GlideApp.with(mContext)
                            .load(R.drawable.ic_car_wide)
                            .imageWithCorner(4f))
                    .into(helper.getView(R.id.img_car))
            helper.setText(R.id.tv_car_make, couponOwner.carMake)
            helper.setText(R.id.tv_giver, couponOwner.giver)
            helper.setText(R.id.tv_price_daily, couponOwner.priceDaily)
            helper.addOnClickListener(R.id.cl_owner)
            // The price block gets the top drawable and the owner block the bottom one, instead of
            // the single full drawable used in the other branches.
            helper.setBackgroundRes(R.id.cl_price, R.drawable.bg_mine_coupon_top)
            helper.setBackgroundRes(R.id.cl_owner, R.drawable.bg_mine_coupon_bottom)
        } else {
            helper.setBackgroundRes(R.id.cl_price, R.drawable.bg_mine_coupon)
            val view = helper.getView<View>(R.id.cl_owner)
            view.background = null
        }
    }
}
