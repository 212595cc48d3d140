/*
 * Builds the car header shown above a chat. It inflates its layout, then setData fills the image,
 * make and price, where the price unit is drawn at 12sp and vertically centred by the inner span.
 * Next it branches on car.type: type 0 shows the collect button and an address with an icon, and
 * clicking the header opens the car detail route. Type 1 shows a phone button that confirms
 * through a dialog before calling. A collect click is passed to the hosting IMDetailActivity,
 * which can then update the button through setCollected and setBtnCollectEnable.
 */
package com.alvotra.android.message.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.activity.IMDetailActivity
import com.alvotra.android.message.R
import com.alvotra.common.model.DataIMAssist
import com.alvotra.common.utils.CallPhoneUtil
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp
import com.alvotra.common.view.dialog.CommonTextDialog

class IMDetailHeaderCarView(context: Context) : BaseIMDetailHeaderView(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_im_detail_header_car, this)
    }

    fun setData(car: DataIMAssist.IMAssistCarHeader) {
        // The bundled drawable, with the same 4f corners, is the thumbnail shown until the remote
        // car image arrives.
        GlideApp.with(this)
                .load(car.carImg)
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4f))
                .into(findViewById<ImageView>(R.id.img_car))
        findViewById<TextView>(R.id.tv_Line_1).text = car.make
        // For example, price "299" plus a four-character unit gives a span from index 3 to the
        // end, so only the unit is resized. price must be non-null, otherwise the !! below throws.
        val spannableStringBuilder = SpannableString(car.price + car.priceUnit)
        spannableStringBuilder.setSpan(CustomVerticalCenterSpan(12), car.price!!.length, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_Line_3).text = spannableStringBuilder

        when (car.type) {
            0-> {
                findViewById<ImageView>(R.id.btn_collect).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_phone).visibility = GONE
                // Any positive isCollected value counts as collected.
                setCollected(car.isCollected > 0)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_carlist_subway)
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic
                // minimum size is applied first.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tv_Line_2).setCompoundDrawables(drawable, null, null, null)
                findViewById<TextView>(R.id.tv_Line_2).text = car.address
            }
            1-> {
                findViewById<ImageView>(R.id.btn_collect).visibility = GONE
                findViewById<TextView>(R.id.tv_phone).visibility = VISIBLE
                // transmission 0 selects the first label, and any other value selects the second.
                // The vehicle module is appended after a space.
                val str = if (car.transmission == 0) "自动挡" else "手动挡"
                findViewById<TextView>(R.id.tv_Line_2).text = StringBuilder(str).apply { append(" "); append(car.module) }
                findViewById<TextView>(R.id.tv_phone).setOnClickListener {
                    // An empty number shows a toast instead of the confirmation dialog.
                    if (Utils.isEmpty(car.userPhone)) {
                        ToastUtil.show("抱歉,无法拨打电话,请联系客服!")
                    } else {
                        callPhone(car)
                    }
                }
            }
        }

        // The whole header navigates only for type 0, so a type 1 click does nothing.
        setOnClickListener {
            if (car.type == 0) {
                toCarDetail(context, car.carId)
            }
        }

        // The click is ignored unless the view sits inside an IMDetailActivity.
        findViewById<ImageView>(R.id.btn_collect).setOnClickListener {
            if (context is IMDetailActivity) {
                (context as IMDetailActivity).requestCollect()
            }
        }
    }

    /**
     * Shows the number in a dialog. The call happens only on OK, and only when the context is an
     * IMDetailActivity, which is passed to CallPhoneUtil as a FragmentActivity.
     */
    private fun callPhone(car: DataIMAssist.IMAssistCarHeader) {
        CommonTextDialog(context)
                .setTitleTxt("提示")
                .setContentTxt(car.userPhone)
                .setBtnOkText(R.string.permission_call_phone)
                .setBtnOkListener {
                    if (context is IMDetailActivity) {
                        CallPhoneUtil.callPhone(context as FragmentActivity?, car.userPhone)
                    }
                }
                .setBtnCancelText(R.string.button_cancel)
                .show()
    }

    /**
     * Lets the hosting activity disable the collect button, for instance while a collect request
     * is in flight.
     */
    fun setBtnCollectEnable(enable: Boolean) {
        findViewById<ImageView>(R.id.btn_collect).isEnabled = enable
    }

    /**
     * Swaps the icon only; the stored isCollected value on the data is left unchanged.
     */
    fun setCollected(collected: Boolean) {
        findViewById<ImageView>(R.id.btn_collect).setImageResource(if (collected) R.drawable.ic_im_car_collected else R.drawable.ic_im_car_uncollected)
    }

    /**
     * Both overrides set the paint to the same size before measuring or drawing, so width and
     * glyphs match. This changes textSize on the paint they are given.
     */
    private inner class CustomVerticalCenterSpan(private val fontSizeSp: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            paint.textSize = Utils.sp2px(fontSizeSp).toFloat()
            // The width is measured at the span's own size, not at the TextView's size.
            return paint.measureText(text.subSequence(start, end).toString()).toInt()
        }

        // Draws the span text vertically centered between top and bottom of the line
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            paint.textSize = Utils.sp2px(fontSizeSp).toFloat()
            val fontMetricsInt = paint.fontMetricsInt
            // This shifts the baseline so the glyph centre meets the line centre. With y=40,
            // ascent=-12, descent=4, top=0 and bottom=50: (4+80-12)/2=36, then 36-25=11, so
            // transY=29. The text centre is 29+(-12+4)/2=25, which is the line middle.
            // (bottom+top)/2 uses integer division.
            val transY = y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2.0f - (bottom + top) / 2)
            canvas.drawText(text.subSequence(start, end).toString(), x, transY, paint)
        }
    }
    private fun toCarDetail(context: Context, cid : String) {
        // A missing or empty car id means no navigation.
        if (Utils.isEmpty(cid)) return
        ARouter.getInstance()
                .build("/create_order/car_detail_new")
                .withString("car_id", cid)
                .navigation(context)
    }
}
