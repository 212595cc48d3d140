/*
 * Builds the user header. setData loads the avatar and credit badge and sets the name. It then
 * adds one equal-width cell to the quotas row for each quota, each holding a centred two-line
 * TextView styled by modifyFont. Clicking the header opens the user centre route with the user id
 * and a fixed status value. Cells are appended and never cleared here, so each setData call adds
 * another set.
 */
package com.alvotra.android.message.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.message.R
import com.alvotra.common.model.DataIMAssist
import com.alvotra.common.model.DataUserInfo
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp
import com.alvotra.common.view.widget.PPBorderImageView

class IMDetailHeaderUserView(context: Context) : BaseIMDetailHeaderView(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_im_detail_header_user, this)
    }
    fun setData(user: DataIMAssist.IMAssistUserHeader) {
        GlideApp.with(this)
                .load(user.avatar)
                .imgAvatar()
                .into(findViewById<PPBorderImageView>(R.id.img_avatar))
        GlideApp.with(this)
                .load(user.creditImg)
                .into(findViewById<ImageView>(R.id.img_credit))
        findViewById<TextView>(R.id.tv_name).text = user.name
        val quotas: List<DataUserInfo.UserQuota>? = user.quotas
        quotas?.forEach { item ->
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            val textLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // also adds the FrameLayout to the row and returns it, so addView then places the
            // TextView inside that cell.
            FrameLayout(context).also { findViewById<LinearLayout>(R.id.layout_quotas).addView(it, layoutParams)
            }.addView(TextView(context).apply {
                // Adds 3dp of extra spacing and keeps the current multiplier.
                setLineSpacing(Utils.dip2px(3f).toFloat(), lineSpacingMultiplier)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(Color.parseColor("#4A4A4A"))
                gravity = Gravity.CENTER_HORIZONTAL
                text = modifyFont(item)
            }, textLayoutParams)
        }
        // The anchor extra is passed explicitly as null.
        setOnClickListener { ARouter.getInstance()
            .build("/mine/mine_user_center")
            .withString("extra_user_id", user.userId)
            .withInt("extra_show_status", 3)
            .withString("extra_anchor", null)
            .navigation(context) }
    }

    private fun modifyFont(quota: DataUserInfo.UserQuota): SpannableString {
        // Example: cnt "12", a one-character unit U and disc D give total "12 U\nD" and firstLine
        // "12 U" (length 4). The bold span covers 0..2, only the count digits, and the grey span
        // starts at 5, just after the newline.
        val total = quota.cnt.toString() + " " + quota.unit + "\n" + quota.disc
        val firstLine = quota.cnt.toString() + " " + quota.unit

        val spannableString = SpannableString(total)
        // The bold span uses cnt's own length, falling back to 0 when cnt is null.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, quota.cnt?.length ?: 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#797979")), firstLine.length + 1, total.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
