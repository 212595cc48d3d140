/*
 * Shows one selectable cancel-reason row: a check image, the reason title, and an extra panel
 * holding a responsibility note and an underlined link that opens a web page. setData stores the
 * ResponsibleInfo and its index, then draws the row from the info's own selected flag. After that,
 * the parent drives selection through setSelectedItem, and taps on the title area are reported to
 * the listener with this row's index. When hideExpend is set, the extra panel stays hidden on both
 * paths, so setHideExpend must be called before setData.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataCancelMsg;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.WebViewActivity;

public class OrderCancelReasonItem extends LinearLayout {

    private ImageView mCheck;
    private TextView mTvReason;
    private TextView mTvReasonTitle;
    private TextView mTvReasonExtra;
    private TextView mTvReasonGoto;
    private RelativeLayout mRlExtra;
    private LinearLayout mLlTitle;
    private int mPosition;
    private DataCancelMsg.ResponsibleInfo mResponsibleInfo;
    private OnItemSelectListener mOnItemSelectListener;

    /**
     * When true, the extra panel is never shown and only the check image reflects selection.
     */
    private boolean hideExpend = false;

    public void setHideExpend(boolean hide) {
        hideExpend = hide;
    }

    public OrderCancelReasonItem(Context context) {
        this(context, null);
    }

    public OrderCancelReasonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_cancel_order_reason, this);
        mCheck = root.findViewById(R.id.img_check);
        mTvReason = root.findViewById(R.id.tv_reason);
        mTvReasonTitle = root.findViewById(R.id.tv_reason_title);
        mTvReasonExtra = root.findViewById(R.id.tv_reason_extra);
        mTvReasonGoto = root.findViewById(R.id.tv_reason_goto);
        mRlExtra = root.findViewById(R.id.rl_extra);
        mLlTitle = root.findViewById(R.id.ll_reason);
        mTvReasonGoto.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The tap reports mPosition, the index from the latest setData call; with no listener set,
        // taps do nothing.
        mLlTitle.setOnClickListener(view -> {
            if (mOnItemSelectListener != null) {
                mOnItemSelectListener.onItemSelect(mPosition);
            }
        });
    }

    /**
     * The parent calls this on every row with the chosen index. Only the row whose stored index
     * matches shows the checked image and, unless hidden, the extra panel. For example, choosing 2
     * checks row 2 and unchecks all the others.
     */
    public void setSelectedItem(int position) {
        if (!hideExpend) {
            mRlExtra.setVisibility(position == mPosition ? VISIBLE : GONE);
        }
        mCheck.setImageResource(position == mPosition ? R.drawable.ic_order_cancel_reason : R.drawable.ic_order_cancel_reason_un);
    }

    public void setData(DataCancelMsg.ResponsibleInfo info, int position) {
        this.mResponsibleInfo = info;
        this.mPosition = position;
        refreshView();
    }

    private void refreshView() {
        // The first check state comes from the data's flag, not from any index the parent passes
        // in.
        mCheck.setImageResource(mResponsibleInfo.isSelect() ? R.drawable.ic_order_cancel_reason : R.drawable.ic_order_cancel_reason_un);
        mTvReason.setText(mResponsibleInfo.getTitle());
        if (hideExpend) {
            mRlExtra.setVisibility(GONE);
            return;
        }
        mRlExtra.setVisibility(mResponsibleInfo.isSelect() ? VISIBLE : GONE);
        // With no content object, the note and its title keep the state they had when inflated.
        if (mResponsibleInfo.getResponsibleContent() != null) {
            Utils.setColorText(mTvReasonExtra, mResponsibleInfo.getResponsibleContent().getContent(), mResponsibleInfo.getResponsibleContent().getColorWords());
            if (Utils.isEmpty(mResponsibleInfo.getResponsibleContent().getTitle())) {
                mTvReasonTitle.setVisibility(GONE);
            } else {
                mTvReasonTitle.setVisibility(VISIBLE);
                mTvReasonTitle.setText(mResponsibleInfo.getResponsibleContent().getTitle());
            }
        }
        // The click reads the URL at tap time from the info held then, and passes it as the
        // page_url extra to the web view screen.
        if (mResponsibleInfo.getResponsibleGoto() != null) {
            mTvReasonGoto.setText(mResponsibleInfo.getResponsibleGoto().getTitle());
            mTvReasonGoto.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("page_url", mResponsibleInfo.getResponsibleGoto().getUrl());
                getContext().startActivity(intent);
            });
        } else {
            mTvReasonGoto.setVisibility(GONE);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mOnItemSelectListener = listener;
    }

    public interface OnItemSelectListener {

        void onItemSelect(int position);
    }
}
