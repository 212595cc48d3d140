/*
 * Shows an order card in the IM detail header: a car image, an optional plate, and three lines
 * given as HTML markup. Tapping the card opens either the renter or the owner order detail.
 */
package com.alvotra.android.widget.im

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import com.alvotra.android.R
import com.alvotra.android.handlercenter.JumpHelper
import com.alvotra.common.model.DataIMAssist
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp
import kotlinx.android.synthetic.main.widget_im_detail_header_order.view.*

class IMDetailHeaderOrderView : BaseIMDetailHeaderView {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.widget_im_detail_header_order, this)
    }

    fun setData(order: DataIMAssist.IMAssistOrderHeader) {
        GlideApp.with(this)
            .load(order.carImg)
            .imageWithCorner(4f)
            .thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4f))
            .into(img_car)
        // An empty plate leaves the plate view at its layout-defined visibility.
        if (!TextUtils.isEmpty(order.plate)) {
            tv_plate.text = order.plate
            tv_plate.visibility = VISIBLE
        }

        tv_Line_1.text = Utils.fromHtml(order.lineA)
        // lineASize is read as sp, so the first line's size comes from the data.
        tv_Line_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, order.lineASize)
        tv_Line_2.text = Utils.fromHtml(order.lineB)
        tv_Line_3.text = Utils.fromHtml(order.lineC)
        setOnClickListener {
            // Role "0" goes to the renter detail, and any other value, including null, goes to the
            // owner detail.
            if ("0" == order.role) {
                JumpHelper.toRenterOrderDetail(context, order.orderId)
            } else {
                JumpHelper.toOwnerOrderDetail(context, order.orderId)
            }
        }
    }
}
