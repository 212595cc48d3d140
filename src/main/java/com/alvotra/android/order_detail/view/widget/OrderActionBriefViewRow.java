/*
 * Shows one row of two question cells. Each side shows its item's title and opens the item's URL
 * in a web view when tapped; a side with no item, title or URL is made invisible.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataIllega;
import com.alvotra.common.controller.WebViewHelper;

/**
 * 问题分组中的一行，左右各一个问题
 */
public class OrderActionBriefViewRow extends LinearLayout {
    private Context mContext;

    private TextView mLeftView;
    private TextView mRightView;

    public OrderActionBriefViewRow(Context context) {
        super(context);
        initView(context);
    }

    public OrderActionBriefViewRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_action_brief_view_row, this);
        mRightView = findViewById(R.id.right);
        mLeftView = findViewById(R.id.left);
    }

    /**
     * Either argument may be null, as the group passes null on the right for an odd item count.
     */
    public void refreshView(DataIllega.QuestionItem leftData, DataIllega.QuestionItem rightData) {
        handleView(leftData, mLeftView);
        handleView(rightData, mRightView);
    }

    private void handleView(DataIllega.QuestionItem data, TextView view) {
        // INVISIBLE rather than GONE keeps the cell's space in the row; a null item, an empty
        // title or an empty URL each hide it.
        if (data == null || TextUtils.isEmpty(data.getTitle()) || TextUtils.isEmpty(data.getUrl())) {
            view.setVisibility(INVISIBLE);
        } else {
            view.setText(data.getTitle());
            // The listener captures this item, so each tap opens that item's URL through
            // WebViewHelper with the row's context.
            view.setOnClickListener(v -> {
                new WebViewHelper.Builder()
                        .setContext(mContext)
                        .setUrl(data.getUrl())
                        .toWebView();
            });
        }
    }

}
