/*
 * Shows a titled group of question items laid out two per row. refreshView sets the title, then
 * walks the items in pairs, building one row view per pair and appending it to the row container,
 * with the last row's right side left null when the count is odd.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataIllega;

import java.util.List;

/**
 * 问题分组，每行展示两个问题
 */
public class OrderActionBriefViewGroup extends LinearLayout {
    private Context mContext;

    private TextView mTitle;
    private LinearLayout mRowViews;

    public OrderActionBriefViewGroup(Context context) {
        super(context);
        initView(context);
    }

    public OrderActionBriefViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_action_brief_view_group, this);
        mTitle = findViewById(R.id.title);
        mRowViews = findViewById(R.id.row_group);
    }

    public void refreshView(DataIllega.IllegalQuestion question) {
        mTitle.setText(question.getTitle());
        List<DataIllega.QuestionItem> datas = question.getQuestionItems();
        // Rows needed for two items each, rounded up: 5 items gives ceil(2.5) = 3 rows, 4 gives 2,
        // and an empty list gives 0 so no row is built.
        int rowCount = (int) Math.ceil(datas.size() / 2.0);
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int leftIndex = rowIndex * 2;
            DataIllega.QuestionItem left = datas.get(leftIndex);
            DataIllega.QuestionItem right = null;
            int rightIndex = leftIndex + 1;
            // The right index exists only when it is at most size - 1; with 5 items, row 2 has
            // left index 4 and right index 5, so right stays null.
            if (rightIndex <= datas.size() - 1) {
                right = datas.get(rightIndex);
            }
            OrderActionBriefViewRow row = new OrderActionBriefViewRow(mContext);
            row.refreshView(left, right);
            // Rows are appended to whatever the container already holds; nothing here removes
            // earlier rows.
            mRowViews.addView(row);
        }
    }

}
