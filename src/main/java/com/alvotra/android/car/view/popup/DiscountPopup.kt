/*
 * Builds a full-width popup that lists the values in discountList as tappable rows and dims the
 * host Activity's window while it is open. All setup happens in init: it inflates the layout, adds
 * one 48dp TextView per value, and starts an animator that lowers the window alpha from 1 to 0.6.
 * The caller registers a callback with setListener. Tapping a row passes that row's value to the
 * callback and dismisses the popup, and dismiss reverses the dimming. The context must be an
 * Activity, because the animator casts it to reach the window.
 */
package com.alvotra.android.car.view.popup

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvotra.android.car.R
import com.alvotra.common.utils.Utils

class DiscountPopup(var context: Context) : PopupWindow() {
    private var anim: ValueAnimator? = null
    private var selectListener: ((discount: Int) -> Unit)? = null

    companion object {
        /**
         * Each value becomes one row, in this order, so 100 is the last row. The text color
         * depends on the value.
         */
        val discountList = arrayListOf(95, 90, 85, 80, 75, 70, 65, 60, 55, 50, 100)
    }

    init {
        isFocusable = true
        isOutsideTouchable = false
        val mView = View.inflate(context, R.layout.popup_renter_manage_discount, null)
        contentView = mView
        animationStyle = android.R.style.Animation_InputMethod
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        mView.findViewById<LinearLayout>(R.id.ll_renter_manage_discount)
            .setBackgroundColor(Color.WHITE)
        mView.findViewById<LinearLayout>(R.id.ll_renter_manage_discount).showDividers =
            LinearLayout.SHOW_DIVIDER_MIDDLE
        val gd = GradientDrawable()
        // The divider is 1px tall. SHOW_DIVIDER_MIDDLE draws it only between rows, never above the
        // first row or below the last.
        gd.setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        gd.setColor(ContextCompat.getColor(context, R.color.grey_level_5))
        mView.findViewById<LinearLayout>(R.id.ll_renter_manage_discount).dividerDrawable = gd
        // 100 stands for "no discount set"
        for (d in discountList) {
            val tv = TextView(context)
            // The label is d/10f with a 折 suffix. For example, 85 gives "8.5 折" and 50 gives "5.0
            // 折".
            tv.setText(if (d == 100) "未设置" else "${d / 10f} 折")
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (d == 100) R.color.purple_assist_dark else R.color.grey_level_1
                )
            )
            tv.gravity = Gravity.CENTER
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dip2px(48f)
            )
            // Each listener captures its own d, so a row reports the value it was built from. If
            // no listener has been set, the tap only dismisses.
            tv.setOnClickListener {
                selectListener?.invoke(d)
                dismiss()
            }
            mView.findViewById<LinearLayout>(R.id.ll_renter_manage_discount)
                .addView(tv, layoutParams)
        }
        update()
        // The animator starts at construction, not when the popup is shown, so the window dims as
        // soon as the popup object is created.
        anim = ValueAnimator.ofFloat(1f, 0.6f).setDuration(300)
        // dims the host window while the popup is shown
        anim?.addUpdateListener { animation ->
            val lp: WindowManager.LayoutParams? =
                (this@DiscountPopup.context as Activity).window?.attributes
            lp?.alpha = animation.animatedValue as Float
            (this@DiscountPopup.context as Activity).window?.attributes = lp
        }
        anim?.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Reversing runs alpha from its current value back to 1, which undoes the dimming that
        // init started.
        anim?.reverse()
    }

    fun setListener(selectListener: (Int) -> Unit) {
        this.selectListener = selectListener
    }
}
