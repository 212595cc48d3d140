/*
 * Two-cell row of tappable text links. refreshView fills the left and right TextViews from one
 * item each. A cell whose item is null or lacks a title or URL is made INVISIBLE rather than GONE,
 * so it keeps its space and the other cell stays in place. A complete item shows its title and
 * opens its URL in a web view through MessageCenter when tapped.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.order_detail.model.bean.DataIllega;
import com.alvotra.android.util.Utils;

public class OrderActionBriefViewRow extends LinearLayout {

    private Context mContext;
    private TextView mLeftView;
    private TextView mRightView;

    public OrderActionBriefViewRow(Context context) {
        super(context);
        initView(context);
    }

    public OrderActionBriefViewRow(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_action_brief_view_row, this);

        mRightView = (TextView) findViewById(R.id.right);
        mLeftView = (TextView) findViewById(R.id.left);
    }

    public void refreshView(DataIllega.QuestionItem leftItem, DataIllega.QuestionItem rightItem) {
        handleView(leftItem, mLeftView);
        handleView(rightItem, mRightView);
    }

    /**
     * item is final so the click listener can capture it and read its URL at tap time.
     */
    private void handleView(final DataIllega.QuestionItem item, TextView toSetView) {
        if (item == null || Utils.isEmpty(item.getTitle()) || Utils.isEmpty(item.getUrl())) {
            // 空的控件 做隐藏处理
            toSetView.setVisibility(INVISIBLE);
        } else {
            toSetView.setText(item.getTitle());
            toSetView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageCenter.toWebView(mContext,item.getUrl());
                }
            });
        }
    }
}
