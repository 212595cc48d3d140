/*
 * Binds each comment item to layout_evaluate: a Glide avatar, name, time, an optional reply
 * button, then either a special block or plain content, and an optional reply section. Clicks on
 * the reply and evaluate views reach the adapter's child click listener.
 */
package com.alvotra.android.order_detail.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.common.utils.glide.GlideApp;

public class EvaluateAdapter extends BaseQuickAdapter<DataEvaluateShow.ModuleComment, BaseViewHolder> {
    public EvaluateAdapter() {
        super(R.layout.layout_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataEvaluateShow.ModuleComment item) {
        GlideApp.with(mContext).load(item.getAvatar()).imgAvatar().into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getDisplayname());
        helper.setText(R.id.tv_date, item.getCtime());
        // setGone shows the view when passed true, so the reply button appears only when canReply
        // is 1.
        helper.setGone(R.id.tv_reply, item.getCanReply() == 1);
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.tv_evaluate);
        // A special value of 1 puts the content into the special block and hides the plain
        // content; the evaluate button then shows for any canGoReview other than 0. Both branches
        // set ll_special and tv_content, so a recycled holder does not keep the last item's state.
        if (item.getSpecial() == 1) {
            helper.setGone(R.id.ll_special, true);
            helper.setGone(R.id.tv_content, false);
            helper.setText(R.id.tv_special, item.getContent());
            helper.setGone(R.id.tv_evaluate, item.getCanGoReview() == 0 ? false : true);
        } else {
            helper.setGone(R.id.ll_special, false);
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        }
        DataEvaluateShow.CommentReply reply = item.getReply();
        // With no reply the reply block is hidden; otherwise its name, time and content are filled
        // in.
        if (reply == null) {
            helper.setGone(R.id.cl_reply, false);
        } else {
            helper.setGone(R.id.cl_reply, true);
            helper.setText(R.id.tv_reply_name, reply.getDisplayname());
            helper.setText(R.id.tv_reply_date, reply.getCtime());
            helper.setText(R.id.tv_reply_content, reply.getContent());
        }
    }
}
