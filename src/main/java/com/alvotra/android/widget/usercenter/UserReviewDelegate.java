/*
 * Binds a "review" module to the widget_user_review layout. Unlike the label and quota delegates,
 * getItemViewLayout returns a layout id, not a view instance. convert reads the module's comment
 * and fills the rating, text, avatar (loaded with Glide), display name and creation date through
 * the ViewHolder.
 */
package com.alvotra.android.widget.usercenter;

import android.widget.ImageView;

import com.alvotra.android.R;
import com.alvotra.common.model.CommentsFrom;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserReviewDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {
    @Override
    public Object getItemViewLayout() {
        return R.layout.widget_user_review;
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "review".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule item, int position) {
        CommentsFrom comment = item.getComment();
        // A module without a comment binds nothing, and the row keeps whatever it already shows.
        if (comment == null) {
            return;
        }
        holder.setRating(R.id.rating, comment.getOverall());
        holder.setText(R.id.tv_content, comment.getComment());

        ImageView imageView = (ImageView) holder.getView(R.id.avator);
        GlideApp.with(imageView.getContext())
                .load(comment.getAvatar())
                .imgAvatar()
                .into(imageView);
        // This id comes from the journey module's R class, not the app's own R, so the review
        // layout must contain a view with that id.
        holder.setText(com.alvotra.android.journey.R.id.tv_name, comment.getDisplayname());
        holder.setText(R.id.tv_time, comment.getDateCreated());
    }
}
