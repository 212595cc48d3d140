/*
 * Binds a comment the user wrote to another party: a cover image with a placeholder thumbnail, the
 * name, time and price, and a status label colored by whether the review is done.
 */
package com.alvotra.android.mine.view.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvotra.android.mine.R
import com.alvotra.android.mine.model.CommentsToOther
import com.alvotra.common.utils.glide.GlideApp

class MyEvaluateAdapter : BaseQuickAdapter<CommentsToOther, BaseViewHolder>(R.layout.adapter_my_evaluate) {
    /**
     * Both colors are parsed once per adapter instance rather than on every bind.
     */
    private val doneColor = Color.parseColor("#7B7B7B")
    private val otherColor = Color.parseColor("#8251DD")

    override fun convert(helper: BaseViewHolder, item: CommentsToOther) {
        GlideApp.with(mContext)
                .load(item.cover)
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(mContext)
                        .load(R.drawable.ic_car_wide)
                        .imageWithCorner(4f))
                .into(helper.getView(R.id.im_car_avatar_useless))
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_time, item.time)
        helper.setText(R.id.tv_price, item.price)
        val tvType: TextView = helper.getView(R.id.tv_type)
        tvType.text = item.statusText
        // Only reviewDone 1 takes doneColor, and any other value, such as 0, falls to otherColor.
        // Both branches set a color, so recycled rows are reset.
        if (item.reviewDone == 1) {
            tvType.setTextColor(doneColor)
        } else {
            tvType.setTextColor(otherColor)
        }
    }
}
