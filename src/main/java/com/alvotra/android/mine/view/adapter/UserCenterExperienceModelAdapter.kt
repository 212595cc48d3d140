/*
 * Binds a user label row: the icon is loaded with a placeholder, and the title and count come from
 * the label's description split on a middle dot.
 */
package com.alvotra.android.mine.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvotra.android.mine.R
import com.alvotra.common.model.DataUserInfo
import com.alvotra.common.utils.glide.GlideApp

class UserCenterExperienceModelAdapter : BaseQuickAdapter<DataUserInfo.UserLabel, BaseViewHolder>(R.layout.layout_user_experience_model_item) {


    override fun convert(helper: BaseViewHolder, item: DataUserInfo.UserLabel) {
        GlideApp.with(mContext)
                .load(item.img)
                .placeholder(R.drawable.ic_car_wide)
                .into(helper.getView(R.id.icon))
        var title: String? = null
        var count: String? = null
        val discs = item.disc?.split("·")
        // Only exactly two parts fill both values; for example "A·3" gives title "A" and count
        // "3". A null disc or any other part count leaves both null, which clears both views.
        if (discs != null && discs.size == 2) {
            title = discs[0]
            count = discs[1]
        }
        helper.setText(R.id.title, title)
        helper.setText(R.id.tv_count, count)
    }
}
