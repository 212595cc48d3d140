/*
 * Renders one comment cell of an evaluation list: the commenter's avatar, name and time, then
 * either the plain content or a highlighted special block, and an optional reply underneath. The
 * nested delegate builds one view per cell and rebinds it through setData for cells that have a
 * comment but no header. Clicking anywhere on the cell opens an order detail screen chosen by the
 * comment's role. The reply and go-to-evaluate buttons first notify the hosting context if it
 * implements OnResultListener, then start a screen for result with one of the two request codes
 * below.
 */
package com.alvotra.android.widget.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.order_detail.utils.EvaluateConstants;
import com.alvotra.android.activity.evaluate.EvaluateReplyActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.common.view.PPBorderImageView;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.json.DataEvaluateShow;
import com.alvotra.android.util.Utils;

public class EvaluateShowCommentView extends LinearLayout {
    private PPBorderImageView mImgAvatar;
    private PPBorderImageView mImgReplyAvatar;
    private TextView mTvName;
    private TextView mTvCtime;
    private View mBtnReply;
    private View mLayoutReply;
    private TextView mTvContent;
    private View mLayoutSpecial;
    private TextView mTvSpecial;
    private View mBtnGotoEvaluate;
    private TextView mTvReplyName;
    private TextView mTvReplyCtime;
    private TextView mTvReplyContent;
    private View mLayoutTitle;
    private TextView mTvTitle;
    private Context mContext;
    private int mPositionInRecyclerView;
    /**
     * Request codes handed to startActivityForResult by the go-to-evaluate and reply buttons, so
     * the two results can be told apart by code.
     */
    public final static int REQUEST_REPLY_CODE = 32899;
    public final static int REQUEST_COMMENT_CODE = 32900;
    public final static String EXTRA_REPLY_RESULT = "extra_reply_result";
    public final static String EXTRA_COMMENT_RESULT = "extra_comment_result";
    /**
     * Implemented by the hosting context to learn which cell started a reply or review; the
     * RecyclerView argument is null when this view's direct parent is not a RecyclerView.
     */
    public interface OnResultListener{
        void onReply(RecyclerView recyclerView , int positionInRecyclerView , DataEvaluateShow.ModuleComment moduleComment);
    }

    public EvaluateShowCommentView(Context context) {
        this(context, null);
    }

    public EvaluateShowCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        // Width is fixed to the full screen width and height wraps the inflated content; the 20dp
        // bottom padding separates consecutive comment cells.
        setLayoutParams(new ViewGroup.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, Utils.dip2px(20));
        // Inflates into this LinearLayout itself, so the findViewById lookups below search the
        // inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_comment, this);
        mImgAvatar = (PPBorderImageView) findViewById(R.id.comment_img_avatar);
        mImgReplyAvatar = (PPBorderImageView) findViewById(R.id.reply_img_avatar);
        mTvName = (TextView) findViewById(R.id.comment_tv_name);
        mTvCtime = (TextView) findViewById(R.id.comment_tv_ctime);
        mBtnReply = findViewById(R.id.comment_btn_reply);
        mLayoutReply = findViewById(R.id.comment_layout_reply);
        mTvContent = (TextView) findViewById(R.id.comment_tv_content);
        mLayoutSpecial = findViewById(R.id.comment_layout_special);
        mTvSpecial = (TextView) findViewById(R.id.comment_tv_special);
        mBtnGotoEvaluate = findViewById(R.id.comment_btn_goto_evaluate);
        mTvReplyName = (TextView) findViewById(R.id.reply_tv_name);
        mTvReplyCtime = (TextView) findViewById(R.id.reply_tv_ctime);
        mTvReplyContent = (TextView) findViewById(R.id.reply_tv_content);

        mLayoutTitle = findViewById(R.id.layout_title);
        mTvTitle = (TextView) findViewById(R.id.title_tv_title);

    }

    /**
     * Called again for each bind of a recycled view, so every part whose visibility depends on the
     * data is set both ways; the listeners set here capture this call's comment and position.
     */
    public void setData(final DataEvaluateShow.ModuleComment comment, final int positionInRecyclerView) {
        /**
         * 单击整块跳订单
         */
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order id the click does nothing; otherwise the renter role opens the
                // renter order detail and any other role opens the owner one.
                if(Utils.isEmpty(comment.getOrderId())) return;
                if(comment.getCrole() == EvaluateConstants.C_ROLE_RENTER){
                    JumpCenter.getJumpHelper().toRenterOrderDetail(mContext,comment.getOrderId());
                }else{
                    JumpCenter.getJumpHelper().toOwnerOrderDetail(mContext,comment.getOrderId());
                }
            }
        });
        mPositionInRecyclerView = positionInRecyclerView;
        // Only a null title hides the title row; an empty string still shows the row with blank
        // text.
        if(comment.getTitle() == null){
            mLayoutTitle.setVisibility(GONE);
        }else{
            mLayoutTitle.setVisibility(VISIBLE);
            mTvTitle.setText(comment.getTitle());
        }

        GlideApp.with(this).load(comment.getAvatar()).imgAvatar().into(mImgAvatar);
        mTvName.setText(comment.getDisplayname());
        mTvCtime.setText(comment.getCtime());
        // A special value of 1 swaps the plain content for the special block, which shows the same
        // content text; the go-to-evaluate button shows unless canGoReview is 0.
        if (comment.getSpecial() == 1) {
            mLayoutSpecial.setVisibility(VISIBLE);
            mTvContent.setVisibility(GONE);
            mTvSpecial.setText(comment.getContent());
            mBtnGotoEvaluate.setVisibility(comment.getCanGoReview() == 0 ? GONE : VISIBLE);
            mBtnGotoEvaluate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Notifies the host before launching, passing the parent RecyclerView or null,
                    // the bound position and the comment.
                    if(mContext instanceof OnResultListener){
                        ((OnResultListener)mContext).onReply(getParent() instanceof RecyclerView ? (RecyclerView)getParent() :null , positionInRecyclerView , comment);
                    }
                    // The write screen receives the order id and the comment role, and its result
                    // returns under REQUEST_COMMENT_CODE.
                    Intent intent = new Intent(mContext, EvaluateWriteActivity.class);
                    intent.putExtra("extra_order_id", comment.getOrderId());
                    intent.putExtra("extra_role", comment.getCrole());
                    ((Activity)mContext).startActivityForResult(intent , REQUEST_COMMENT_CODE);
                }
            });
        } else {
            mLayoutSpecial.setVisibility(GONE);
            mTvContent.setVisibility(VISIBLE);
            mTvContent.setText(comment.getContent());
        }
        // The reply button shows only when canReply equals 1, whether or not a reply already
        // exists.
        mBtnReply.setVisibility(comment.getCanReply() == 1 ? VISIBLE : GONE);
        // A null reply hides the nested reply block; otherwise its name, time, content and avatar
        // fill that block.
        if (comment.getReply() == null) {
            mLayoutReply.setVisibility(GONE);
        } else {
            mLayoutReply.setVisibility(VISIBLE);
            mTvReplyName.setText(comment.getReply().getDisplayname());
            mTvReplyCtime.setText(comment.getReply().getCtime());
            mTvReplyContent.setText(comment.getReply().getContent());
            GlideApp.with(this).load(comment.getReply().getAvatar()).imgAvatar().into(mImgReplyAvatar);
        }

        mBtnReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContext instanceof OnResultListener){
                    ((OnResultListener)mContext).onReply(getParent() instanceof RecyclerView ? (RecyclerView)getParent() :null , positionInRecyclerView , comment);
                }
                // The reply screen receives the comment id and role, and its result returns under
                // REQUEST_REPLY_CODE.
                Intent intent = new Intent(mContext, EvaluateReplyActivity.class);
                intent.putExtra("extra_reply_id", comment.getCid());
                intent.putExtra("extra_reply_role", comment.getCrole());
                ((Activity)mContext).startActivityForResult(intent , REQUEST_REPLY_CODE);
            }
        });

    }

    /**
     * Adapter delegate for comment cells; it claims cells with a comment and no module header, so
     * no cell matches both this and DelegateEvaluateShowHeader, which takes every cell with a
     * header.
     */
    public static class DelegateEvaluateShowComment implements ItemViewDelegate<DataEvaluateShow.EvaluateCell> {
        private Context mContext;

        public DelegateEvaluateShowComment(Context context) {
            mContext = context;
        }

        @Override
        public Object getItemViewLayout() {
            // Returns a newly built view object rather than a layout resource id, which the Object
            // return type allows.
            return new EvaluateShowCommentView(mContext);
        }

        @Override
        public boolean isForViewType(DataEvaluateShow.EvaluateCell item, int position) {
            return item.getModuleHeader() == null && item.getComment() != null;
        }

        @Override
        public void convert(ViewHolder holder, DataEvaluateShow.EvaluateCell evaluateCell, int position) {
            // The instanceof check skips binding when the holder's view is of another type; the
            // adapter position is passed on as the comment's list position.
            if (holder.getConvertView() instanceof EvaluateShowCommentView) {
                ((EvaluateShowCommentView) holder.getConvertView()).setData(evaluateCell.getComment() , position);
            }
        }
    }

}
