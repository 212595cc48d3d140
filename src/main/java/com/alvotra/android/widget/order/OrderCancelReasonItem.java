/*
 * Single selectable cancel-reason row: a check icon, the reason text, and an expandable panel with
 * a responsibility description and an underlined link. setData stores the reason and its index,
 * then draws the row from the reason's own select flag. Tapping the title row changes nothing
 * locally; it only reports the index to the listener, which then calls setSelectedItem on every
 * row with the chosen index. When hideExpend is set before setData, the panel stays gone and only
 * the check icon follows selection.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.order_detail.model.bean.DataCancelMsg;
import com.alvotra.android.util.Utils;

public class OrderCancelReasonItem extends LinearLayout {
    private Context mContext;
    private ImageView mCheck;
    private TextView mTvReason;
    private RelativeLayout mRlExtra;
    private TextView mTvReasonTitle;
    private TextView mTvReasonExtra;
    private TextView mTvReasonGoto;
    private LinearLayout mLlTitle;
    /**
     * The index this row reports when tapped and compares against in setSelectedItem; it is 0
     * until setData runs.
     */
    private int mPosition;
    private DataCancelMsg.ResponsibleInfo mResponsibleInfo;
    private OnitemSelectListener mOnitemSelectListener;
    private boolean hideExpend = false;

    public OrderCancelReasonItem(Context context) {
        this(context, null);
    }

    public OrderCancelReasonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_cancel_order_reason, this);
        mCheck = (ImageView) view.findViewById(R.id.img_check);
        mTvReason = (TextView) view.findViewById(R.id.tv_reason);
        mTvReasonTitle = (TextView) view.findViewById(R.id.tv_reason_title);
        mTvReasonExtra = (TextView) view.findViewById(R.id.tv_reason_extra);
        mTvReasonGoto = (TextView) view.findViewById(R.id.tv_reason_goto);
        mRlExtra = (RelativeLayout) view.findViewById(R.id.rl_extra);
        mLlTitle = (LinearLayout) view.findViewById(R.id.ll_reason);

        // setFlags replaces every paint flag with underline alone, so any other flags already on
        // this paint are dropped.
        mTvReasonGoto.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mLlTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnitemSelectListener) {
                    mOnitemSelectListener.onItemSelect(mPosition);
                }
            }
        });
    }

    /**
     * The check icon, and the panel unless hidden, follow whether selectPosition equals this row's
     * index. For example, with rows 0 to 2 and selectPosition 1, only row 1 shows as checked and
     * expanded.
     */
    public void setSelectedItem(int selectPosition) {
        if(!hideExpend)
            mRlExtra.setVisibility(selectPosition == mPosition ? View.VISIBLE : View.GONE);
        mCheck.setImageResource(selectPosition == mPosition ? R.drawable.ic_order_cancel_reason : R.drawable.ic_order_cancel_reason_un);
    }

    /**
     * Has to be called before setData to affect the first draw, because refreshView reads the flag
     * there.
     */
    public void setHideExpend(boolean hide) {
        hideExpend = hide;
    }

    /**
     * Selection is read from the panel's visibility, so while hideExpend is true this returns
     * false for every row, including the checked one.
     */
    public boolean isSelect() {
        return mRlExtra.getVisibility() == VISIBLE;
    }

    public void setData(DataCancelMsg.ResponsibleInfo info, int position) {
        this.mResponsibleInfo = info;
        this.mPosition = position;
        refreshView();
    }

    private void refreshView() {
        mCheck.setImageResource(mResponsibleInfo.isSelect() ? R.drawable.ic_order_cancel_reason : R.drawable.ic_order_cancel_reason_un);
        mTvReason.setText(mResponsibleInfo.getTitle());
        if(hideExpend){
            mRlExtra.setVisibility(GONE);
            return;
        }
        mRlExtra.setVisibility(mResponsibleInfo.isSelect() ? VISIBLE : GONE);

        // The description and its title are set only when responsible content exists; otherwise
        // these views keep what the layout gave them.
        if (null != mResponsibleInfo.getResponsibleContent()) {
            Utils.setColorText(mTvReasonExtra, mResponsibleInfo.getResponsibleContent().getContent(), mResponsibleInfo.getResponsibleContent().getColorWords());
            if (Utils.isEmpty(mResponsibleInfo.getResponsibleContent().getTitle())) {
                mTvReasonTitle.setVisibility(GONE);
            } else {
                mTvReasonTitle.setVisibility(VISIBLE);
                mTvReasonTitle.setText(mResponsibleInfo.getResponsibleContent().getTitle());
            }
        }

        // The link listener reads the goto URL from the stored reason when tapped, not when it is
        // set up.
        if (null != mResponsibleInfo.getResponsibleGoto()) {
            mTvReasonGoto.setText(mResponsibleInfo.getResponsibleGoto().getTitle());
            mTvReasonGoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpCenter.getJumpHelper().toWebView(mContext, mResponsibleInfo.getResponsibleGoto().getUrl(), null);
                }
            });
        } else {
            mTvReasonGoto.setVisibility(View.GONE);
        }
    }

    public void setOnitemSelectListener(OnitemSelectListener onitemSelectListener) {
        this.mOnitemSelectListener = onitemSelectListener;
    }

    public interface OnitemSelectListener {
        void onItemSelect(int position);
    }
}
