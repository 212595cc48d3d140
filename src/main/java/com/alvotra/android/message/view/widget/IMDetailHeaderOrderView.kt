/*
 * Builds the order header. It inflates its layout, then setData loads the car image, shows the
 * plate when there is one, and fills three text lines parsed from HTML, with the first line sized
 * by the data. Clicking the header picks between the renter and owner order detail routes using
 * the role field and passes the order id.
 */
package com.alvotra.android.message.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.message.R
import com.alvotra.common.model.DataIMAssist
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp

class IMDetailHeaderOrderView(context: Context) : BaseIMDetailHeaderView(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_im_detail_header_order, this)
    }

    fun setData(order: DataIMAssist.IMAssistOrderHeader) {
        GlideApp.with(this)
                .load(order.carImg)
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4f))
                .into(findViewById<ImageView>(R.id.img_car))
        // The plate view is made visible only for a non-empty plate; otherwise it keeps its
        // inflated visibility.
        if (!TextUtils.isEmpty(order.plate)) {
            findViewById<TextView>(R.id.tv_plate).text = order.plate
            findViewById<TextView>(R.id.tv_plate).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_Line_1).text = Utils.fromHtml(order.lineA)
        // lineASize is interpreted as sp, for example 16f gives 16sp text.
        findViewById<TextView>(R.id.tv_Line_1).setTextSize(TypedValue.COMPLEX_UNIT_SP, order.lineASize)
        findViewById<TextView>(R.id.tv_Line_2).text = Utils.fromHtml(order.lineB)
        findViewById<TextView>(R.id.tv_Line_3).text = Utils.fromHtml(order.lineC)
        // Only a role of exactly "0" opens the renter page; any other value, including null, opens
        // the owner page.
        setOnClickListener { if ("0" == order.role) toRenterOrderDetail(context, order.orderId) else toOwnerOrderDetail(context, order.orderId) }
    }

    private fun toRenterOrderDetail(context: Context, orderId: String) {
        ARouter.getInstance()
                .build("/order_detail/order_detail_renter")
                .withString("order_id", orderId)
                .navigation(context)
    }

    private fun toOwnerOrderDetail(context: Context, orderId: String) {
        ARouter.getInstance()
                .build("/order_detail/order_detail_owner")
                .withString("order_id", orderId)
                .navigation(context)
    }
}
