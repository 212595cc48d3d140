/*
 * Renders one review comment in a list: an optional title, the commenter's avatar, name and time,
 * the comment body, a reply button and an optional reply block. setData binds all of these from
 * one ModuleComment and replaces every click listener, so a recycled view never keeps actions for
 * an earlier comment. Tapping the whole view opens the renter or owner order detail by route,
 * chosen by the comment's role. The reply and go-to-evaluate buttons first tell the optional
 * IOnResultListener which list and position were tapped. They then start a screen for a result
 * with one of the two request codes, so the hosting Activity's onActivityResult is where the
 * outcome arrives.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.evaluate.EvaluateReplyActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.PPBorderImageView;

public class EvaluateShowCommentView extends LinearLayout {
    public static final String EXTRA_COMMENT_RESULT = "extra_comment_result";//写评论
    public static final String EXTRA_REPLY_RESULT = "extra_reply_result";//写回复
    /**
     * Request codes passed to startActivityForResult below; the hosting Activity tells a
     * write-review result (REQUEST_COMMENT_CODE) from a reply result (REQUEST_REPLY_CODE) by these
     * values.
     */
    public static final int REQUEST_COMMENT_CODE = 0x8084;
    public static final int REQUEST_REPLY_CODE = 0x8083;

    private TextView mTvTitle;
    private View mLayoutTitle;
    private TextView mTvName;
    private TextView mTvCtime;
    private PPBorderImageView mImgAvatar;
    private PPBorderImageView mImgReplyAvatar;
    private TextView mTvReplyName;
    private TextView mTvReplyCtime;
    private TextView mTvReplyContent;
    private TextView mTvContent;
    private View mBtnReply;
    private View mBtnGotoEvaluate;
    private View mLayoutReply;

    private View mLayoutSpecial;
    private TextView mTvSpecial;

    public EvaluateShowCommentView(Context context) {
        this(context, null);
    }

    public EvaluateShowCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Width is pinned to the full screen width and height wraps the content; the bottom
        // padding is 20dp converted to pixels.
        setLayoutParams(new ViewGroup.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, Utils.dip2px(20.0F));
        // Inflating with this as root attaches the layout's children to this view, which the
        // findViewById calls below depend on, so this must run first.
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_comment, this);
        mImgAvatar = findViewById(R.id.comment_img_avatar);
        mImgReplyAvatar = findViewById(R.id.reply_img_avatar);
        mTvName = findViewById(R.id.comment_tv_name);
        mTvCtime = findViewById(R.id.comment_tv_ctime);
        mBtnReply = findViewById(R.id.comment_btn_reply);
        mLayoutReply = findViewById(R.id.comment_layout_reply);
        mTvContent = findViewById(R.id.comment_tv_content);
        mLayoutSpecial = findViewById(R.id.comment_layout_special);
        mTvSpecial = findViewById(R.id.comment_tv_special);
        mBtnGotoEvaluate = findViewById(R.id.comment_btn_goto_evaluate);
        mTvReplyName = findViewById(R.id.reply_tv_name);
        mTvReplyCtime = findViewById(R.id.reply_tv_ctime);
        mTvReplyContent = findViewById(R.id.reply_tv_content);
        mLayoutTitle = findViewById(R.id.layout_title);
        mTvTitle = findViewById(R.id.title_tv_title);
    }

    /**
     * Optional; when null, the button clicks still open their screens but no one is told which row
     * was tapped.
     */
    private IOnResultListener mResultListener;

    public void setOnResultListener(IOnResultListener listener) {
        this.mResultListener = listener;
    }

    /**
     * Meant to be called on each bind; positionInRecyclerView is not used here except to be handed
     * unchanged to the listener.
     */
    public void setData(final DataEvaluateShow.ModuleComment comment, final int positionInRecyclerView) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order id the whole-view click does nothing.
                if (TextUtils.isEmpty(comment.getOrderId())) {
                    return;
                }
                // Role 1 opens the renter order detail; any other role value opens the owner order
                // detail, both with the same order_id extra.
                if (comment.getCrole() == 1) {//当前房客
                    ARouter.getInstance().build("/order_detail/order_detail_renter")
                            .withString("order_id", comment.getOrderId())
                            .navigation(getContext());
                } else {
                    ARouter.getInstance().build("/order_detail/order_detail_owner")
                            .withString("order_id", comment.getOrderId())
                            .navigation(getContext());
                }
            }
        });
        // Only a null title hides the header; an empty string still shows the header with blank
        // text.
        if (comment.getTitle() == null) {
            mLayoutTitle.setVisibility(GONE);
        } else {
            mLayoutTitle.setVisibility(VISIBLE);
            mTvTitle.setText(comment.getTitle());
        }
        //设置评论的用户头像，用户名，时间
        GlideApp.with(this)
                .load(comment.getAvatar())
                .imgAvatar()
                .into(mImgAvatar);
        mTvName.setText(comment.getDisplayname());
        mTvCtime.setText(comment.getCtime());
        // Special is 1: the content is shown in the special block and the normal content view is
        // hidden. Any other value does the reverse, and the go-to-evaluate button, which sits in
        // the special block, keeps no new listener.
        if (comment.getSpecial() == 1) {
            mLayoutSpecial.setVisibility(VISIBLE);
            mTvContent.setVisibility(GONE);
            mTvSpecial.setText(comment.getContent());
            // canGoReview 0 hides the button; any other value shows it.
            mBtnGotoEvaluate.setVisibility(comment.getCanGoReview() == 0 ? View.GONE : View.VISIBLE);
            mBtnGotoEvaluate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mResultListener != null) {
                        // The parent is passed only when this view sits directly in a
                        // RecyclerView; otherwise the listener gets null together with the
                        // position.
                        mResultListener.onReply(getParent() instanceof RecyclerView ? (RecyclerView) getParent() : null, positionInRecyclerView, comment);
                    }
                    // The cast below requires this view's context to be an Activity; a plain or
                    // wrapped Context would throw ClassCastException.
                    Intent intent = new Intent(getContext(), EvaluateWriteActivity.class);
                    intent.putExtra("order_id", comment.getOrderId());
                    ((Activity) getContext()).startActivityForResult(intent, REQUEST_COMMENT_CODE);
                }
            });
        } else {
            mLayoutSpecial.setVisibility(GONE);
            mTvContent.setVisibility(VISIBLE);
            mTvContent.setText(comment.getContent());
        }

        // The reply button shows only for canReply 1, but its click listener is set below in every
        // case.
        mBtnReply.setVisibility(comment.getCanReply() == 1 ? VISIBLE : GONE);

        //评论的回复相关
        if (comment.getReply() == null) {
            mLayoutReply.setVisibility(GONE);
        } else {
            // All reply fields come from the nested reply object, which is non-null in this
            // branch.
            mLayoutReply.setVisibility(VISIBLE);
            mTvReplyName.setText(comment.getReply().getDisplayname());
            mTvReplyCtime.setText(comment.getReply().getCtime());
            mTvReplyContent.setText(comment.getReply().getContent());
            GlideApp.with(EvaluateShowCommentView.this)
                    .load(comment.getReply().getAvatar())
                    .imgAvatar()
                    .into(mImgReplyAvatar);
        }
        // Same order as the evaluate button: notify the listener first, then open the reply screen
        // with the comment id and role for REQUEST_REPLY_CODE.
        mBtnReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mResultListener != null) {
                    mResultListener.onReply(getParent() instanceof RecyclerView ? (RecyclerView) getParent() : null, positionInRecyclerView, comment);
                }
                Intent intent = new Intent(getContext(), EvaluateReplyActivity.class);
                intent.putExtra("extra_reply_id", comment.getCid());
                intent.putExtra("extra_reply_role", comment.getCrole());
                ((Activity) getContext()).startActivityForResult(intent, REQUEST_REPLY_CODE);
            }
        });
    }

    /**
     * Implemented by the host to note which row and comment started a screen, so it can refresh
     * that row when the result comes back.
     */
    public interface IOnResultListener {
        void onReply(RecyclerView rvContent, int position, DataEvaluateShow.ModuleComment comment);
    }
}
