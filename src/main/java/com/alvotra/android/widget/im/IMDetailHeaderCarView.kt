/*
 * Shows a car card in the IM detail header: an image, the make, a price whose unit is drawn
 * smaller, and a second line and action button chosen by the car's type. setData binds everything
 * and installs the click handlers. The collect and phone actions go through the hosting
 * IMDetailActivity, so they only act when the view's context is that activity. setCollected and
 * setBtnCollectEnable let a caller change the collect button later without rebinding.
 */
package com.alvotra.android.widget.im

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alvotra.android.R
import com.alvotra.android.activity.im.IMDetailActivity
import com.alvotra.android.handlercenter.JumpHelper
import com.alvotra.common.view.dialog.CommonBaseDialog
import com.alvotra.android.ui.common.dialog.CommonDialog
import com.alvotra.common.model.DataIMAssist
import com.alvotra.common.utils.CallPhoneUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp
import com.sobot.chat.utils.ToastUtil
import kotlinx.android.synthetic.main.widget_im_detail_header_car.view.*

class IMDetailHeaderCarView : BaseIMDetailHeaderView {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.widget_im_detail_header_car, this)
    }

    fun setData(car: DataIMAssist.IMAssistCarHeader) {
        // The placeholder car drawable, given the same corner treatment, shows as a thumbnail
        // until the photo loads.
        GlideApp.with(this)
                .load(car.carImg)
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4f))
                .into(img_car)
        tv_Line_1.text = car.make
        var priceStr = car.price + car.priceUnit
        // The span covers only the unit suffix. A price of "120" with a unit of "/d" gives "120/d"
        // and a span from 3 to 5, so the number keeps the TextView's size and the unit is drawn at
        // 12sp.
        val spannedPrice = SpannableString(priceStr).apply {
            setSpan(
                    CustomVerticalCenterSpan(12), car.price.length,
                    priceStr.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        tv_Line_3.text = spannedPrice
        // Type 0 shows the collect button and the address, and type 1 shows the phone button and
        // the transmission. Any other type runs neither branch, so the layout's default visibility
        // stays.
        when (car.type) {
            0 -> {
                btn_collect.visibility = VISIBLE
                tv_phone.visibility = GONE
                setCollected(car.isCollected > 0)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_carlist_subway)
                drawable?.let {
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its minimum size.
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                }
                tv_Line_2.setCompoundDrawables(drawable, null, null, null)
                tv_Line_2.text = car.address

            }
            1 -> {
                btn_collect.visibility = View.GONE
                tv_phone.visibility = View.VISIBLE
                // A transmission of 0 picks the first label, and every other value picks the
                // second.
                val transmission = if (car.transmission == 0) "自动挡" else "手动挡"
                tv_Line_2.text = StringBuffer(transmission).append(" ").append(car.module)
                tv_phone.setOnClickListener {
                    if (Utils.isEmpty(car.userPhone)) {
                        ToastUtil.showToast(context, "抱歉,无法拨打电话,请联系客服!")
                    } else {
                        callPhone(car)
                    }
                }
            }

        }

        // The whole card is clickable, but only type 0 opens the car detail page.
        setOnClickListener {
            if (car.type == 0) {
                JumpHelper.toCarDetail(context, car.carId)
            }
        }
        btn_collect.setOnClickListener {
            // In any context other than IMDetailActivity, this tap does nothing.
            if (context is IMDetailActivity) {
                (context as IMDetailActivity).requestCollect()
            }
        }
    }

    // Asks for confirmation with the number as the dialog text. OK dials only when the view is
    // hosted by IMDetailActivity, and cancel just closes the dialog.
    private fun callPhone(car: DataIMAssist.IMAssistCarHeader) {
        //拨打车主电话
        val dialog = CommonDialog(context)
        dialog.setTitleTxt("提示").setContentTxt(car.userPhone)
        dialog.setBtnOkText(R.string.permission_call_phone)
                .setBtnOkListener(object : CommonBaseDialog.CommonDialogListener {
                    override fun onClick(view: View) {
                        if (context is IMDetailActivity)
                            CallPhoneUtil.callPhone((context as IMDetailActivity), car.userPhone)
                    }
                })
        dialog.setBtnCancelText(R.string.button_cancel, null)
        dialog.show()
    }

    fun setBtnCollectEnable(enable: Boolean) {
        btn_collect.isEnabled = enable
    }

    fun setCollected(collected: Boolean) {
        btn_collect.setImageResource(if (collected) R.drawable.ic_im_car_collected else R.drawable.ic_im_car_uncollected)
    }

    private inner class CustomVerticalCenterSpan constructor(private val fontSizeSp: Int) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Sets the paint to the span's size before measuring, so the reserved width matches
            // what draw renders.
            paint.textSize = Utils.sp2px(fontSizeSp)
            return paint.measureText((text.subSequence(start, end)).toString()).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
                          bottom: Int, paint: Paint) {
            paint.textSize = Utils.sp2px(fontSizeSp)
            val m = paint.fontMetricsInt
            // Shifts the baseline so the glyph's center meets the line's center. With top 0,
            // bottom 40, y 30, ascent -12 and descent 4, the glyph center is 26 and the line
            // center is 20, so the text is drawn at 24.
            canvas.drawText(text.subSequence(start, end).toString(), x, y -
                    ((m.descent + y + y + m.ascent).toFloat() / 2 - (bottom + top) / 2), paint)
        }
    }
}
