/*
 * Binds each CommentsFrom row into adapter_user_center: the overall score goes to the rating bar,
 * and the comment text, display name and creation date are shown exactly as received.
 */
package com.alvotra.android.mine.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.mine.R;
import com.alvotra.common.model.CommentsFrom;
import com.alvotra.common.utils.glide.GlideApp;

public class UserCenterAdapter extends BaseQuickAdapter<CommentsFrom, BaseViewHolder> {
    public UserCenterAdapter() {
        super(R.layout.adapter_user_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsFrom item) {
        helper.setRating(R.id.rating, item.getOverall());
        helper.setText(R.id.tv_content, item.getComment());
        ImageView imgAvatar = helper.getView(R.id.avatar);
        // The avatar is loaded through Glide with the imgAvatar option, using the image view's own
        // context.
        GlideApp.with(imgAvatar.getContext()).load(item.getAvatar()).imgAvatar().into(imgAvatar);
        helper.setText(R.id.tv_name, item.getDisplayname());
        helper.setText(R.id.tv_time, item.getDateCreated());
    }
}
