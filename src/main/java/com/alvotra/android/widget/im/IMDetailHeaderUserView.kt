/*
 * Shows a user card in the IM detail header: an avatar, a credit image, a name, and a row of quota
 * cells. setData adds one cell per quota to layout_quotas. modifyFont styles each cell's text.
 */
package com.alvotra.android.widget.im

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alvotra.android.R
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.common.controller.arouter.ARouterPath
import com.alvotra.common.model.DataIMAssist
import com.alvotra.common.model.DataUserInfo
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp
import kotlinx.android.synthetic.main.widget_im_detail_header_user.view.*

class IMDetailHeaderUserView : BaseIMDetailHeaderView {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.widget_im_detail_header_user, this)
    }

    fun setData(user: DataIMAssist.IMAssistUserHeader) {
        GlideApp.with(this)
                .load(user.avatar)
                .imgAvatar()
                .into(img_avatar)
        GlideApp.with(this)
                .load(user.creditImg)
                .into(img_credit)
        tv_name.text = user.name
        // A null quota list adds no cells.
        user.quotas?.let {
            // Zero width with weight 1 makes every cell take an equal share of the row.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            val params1 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            for (quota in it) {
                layout_quotas.addView(FrameLayout(context).apply {
                    addView(TextView(context).apply {
                        // Adds 3dp between the count line and the description line and keeps the
                        // current multiplier.
                        setLineSpacing(Utils.dip2px(3f).toFloat(), lineSpacingMultiplier)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setTextColor(Color.parseColor("#4A4A4A"))
                        gravity = Gravity.CENTER_HORIZONTAL
                        text = modifyFont(quota)
                    }, params1)
                }, params)
            }
        }
        setOnClickListener {
            // Opens the user center for this user in the owner view and with no anchor.
            ARouter.getInstance().build("/mine/mine_user_center").withString("extra_user_id", user.userId)
                    .withInt("extra_show_status", ARouterPath.ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_OWNER_VIEW).withString("extra_anchor", null).navigation(context)
        }
    }

    // Builds "cnt unit", a newline, then disc. For example, cnt "12", unit "days" and disc
    // "rented" give "12 days\nrented".
    private fun modifyFont(quota: DataUserInfo.UserQuota): SpannableString {
        val text = quota.cnt + " " + quota.unit + "\n" + quota.disc
        val colorText = quota.cnt + " " + quota.unit
        return SpannableString(text).apply {
            // Only the count is bold, from 0 to 2 in the example. A null cnt gives a length of 0,
            // so no text is bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, quota.cnt?.length?:0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // Starts one past "cnt unit" to skip the newline, so only the description is grey,
            // from 8 to the end in the example.
            setSpan(ForegroundColorSpan(Color.parseColor("#797979")), colorText.length + 1, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
