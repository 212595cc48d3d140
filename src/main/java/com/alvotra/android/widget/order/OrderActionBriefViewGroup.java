/*
 * Titled block that lays out question items two to a row. refreshView sets the title, walks the
 * item list in pairs, builds an OrderActionBriefViewRow for each pair and appends it to the row
 * container.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.order_detail.model.bean.DataIllega;

import java.util.List;

public class OrderActionBriefViewGroup extends LinearLayout {

    private Context mContext;
    private TextView mTitle;
    private LinearLayout mRowViews;

    public OrderActionBriefViewGroup(Context context) {
        super(context);
        initView(context);
    }

    public OrderActionBriefViewGroup(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_action_brief_view_group, this);

        mTitle = (TextView) findViewById(R.id.title);
        mRowViews = (LinearLayout) findViewById(R.id.row_group);
    }

    /**
     * Rows are appended, never replaced, so calling this twice on the same view duplicates them.
     */
    public void refreshView(DataIllega.IllegalQuestion illegalQuestion) {
        mTitle.setText(illegalQuestion.getTitle());
        List<DataIllega.QuestionItem> itemList = illegalQuestion.getQuestionItems();
        // The row count is the item count halved and rounded up. For example, 5 items give
        // ceil(2.5) = 3 rows, and the last row holds item 4 alone; 0 items give no rows.
        int rowSize = (int)Math.ceil(itemList.size() / 2D);
        for(int i = 0; i < rowSize; i++) {
            int leftIndex = 2 * i;
            DataIllega.QuestionItem leftItem = itemList.get(leftIndex);
            DataIllega.QuestionItem rightItem = null;
            // The right slot is filled only when index leftIndex+1 exists; otherwise null is
            // passed and the row hides that cell.
            if (leftIndex + 1 <= itemList.size() - 1) {
                rightItem = itemList.get(leftIndex + 1);
            }

            OrderActionBriefViewRow row = new OrderActionBriefViewRow(mContext);
            row.refreshView(leftItem, rightItem);
            mRowViews.addView(row);
        }
    }
}
