/*
 * Shows a full-width popup listing discount choices as tappable rows; tapping a row passes its
 * value to the listener and closes the popup. The init block inflates the layout, sets up the
 * window, and adds one centered 48dp row per list entry, with a divider between rows. An animator
 * fades the host activity's window alpha from 1.0 to 0.6 over 300 ms and is started during
 * construction. dismiss reverses that animator. Call setListener before the user taps, or the
 * choice is not delivered.
 */
package com.alvotra.android.car.view.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvotra.android.car.R
import com.alvotra.common.utils.Utils

import kotlinx.android.synthetic.main.popup_renter_manage_discount.view.*

class DiscountPopup(private val context: Context) : PopupWindow() {

    companion object {
        /**
         * List order is the row order. Each value is divided by ten for display, so 95 becomes
         * 9.5. The entry 100 is the unset choice: it gets its own label and color and is shown
         * last.
         */
        val discountList = arrayListOf(95, 90, 85, 80, 75, 70, 65, 60, 55, 50, 100)
    }

    // Null until setListener is called. A tap still dismisses the popup, but no value is reported.
    private var selectListener: ((Int) -> Unit)? = null
    private lateinit var anim: ValueAnimator

    init {
        isFocusable = true
        val contentView = View.inflate(context, R.layout.popup_renter_manage_discount, null)
        contentView.run {
            setContentView(this)
            animationStyle = android.R.style.Animation_InputMethod
            this@DiscountPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this@DiscountPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
            this@DiscountPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT

            ll_renter_manage_discount.setBackgroundColor(Color.WHITE)
            ll_renter_manage_discount.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val divider = GradientDrawable().apply {
                // Gives a one-pixel-high divider between rows, because of SHOW_DIVIDER_MIDDLE
                // above.
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                setColor(ContextCompat.getColor(this@DiscountPopup.context, R.color.grey_level_5))
            }
            ll_renter_manage_discount.dividerDrawable = divider

            discountList.forEach { discount ->
                val textView = TextView(this@DiscountPopup.context).apply {
                    // Example: 85 / 10f = 8.5, giving "8.5 折". Only 100 takes the other branch.
                    text = if (discount != 100) {
                        "${discount / 10f} 折"
                    } else {
                        "未设置"
                    }
                    setTextColor(
                        if (discount != 100) {
                            ContextCompat.getColor(
                                this@DiscountPopup.context, R.color.grey_level_1)
                        } else {
                            ContextCompat.getColor(
                                this@DiscountPopup.context, R.color.purple_assist_dark)
                        }
                    )
                    gravity = Gravity.CENTER
                    // The listener runs before dismiss, so the callback still sees the popup
                    // showing.
                    setOnClickListener {
                        selectListener?.invoke(discount)
                        this@DiscountPopup.dismiss()
                    }
                }

                ll_renter_manage_discount.addView(
                    textView,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dip2px(48f)
                    )
                )

            }
        }
        update()
        // Dims the host activity's window while the popup is shown
        anim = ValueAnimator.ofFloat(1.0f, 0.6f).setDuration(300)
        anim.addUpdateListener {
            // When context is not an Activity, lp is null and no dimming happens, though the
            // animator still runs.
            val lp = (context as? Activity)?.window?.attributes
            lp?.alpha = it.animatedValue as Float
            (context as? Activity)?.window?.run {
                attributes = lp
            }
        }
        anim.start()
    }

    fun setListener(selectListener: (Int) -> Unit) {
        this.selectListener = selectListener
    }

    override fun dismiss() {
        super.dismiss()
        // Plays from the current alpha back to 1.0, which undims the activity window.
        anim.reverse()
    }

}
