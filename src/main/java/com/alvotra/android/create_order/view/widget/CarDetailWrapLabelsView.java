/*
 * Hosts a single-line DynamicLayoutView of labels beside a count TextView, both inflated from one
 * layout. addView and removeAllViews are rerouted to the label row, so callers fill it as if it
 * were this layout. The setters change the row's horizontal margin and per-row capacity, and the
 * count view's visibility and click listener.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.DynamicLayoutView;

public class CarDetailWrapLabelsView extends RelativeLayout {

    private DynamicLayoutView mLabels;
    private TextView mTvCount;
    /**
     * Field initializers run before the constructor body, so this value is ready when initView
     * passes it to the label row.
     */
    private int mDefaultHorMargin = Utils.dip2px(30);

    public CarDetailWrapLabelsView(Context context) {
        this(context, null);
    }

    public CarDetailWrapLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Children can't take focus, so focus stays on this view as a whole.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LayoutInflater.from(context).inflate(R.layout.layout_car_detail_wrap_labels, this);
        mLabels = (DynamicLayoutView) findViewById(R.id.layout_dynamic);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mLabels.setIsSingleLine(true);
        mLabels.setMaxCapacityInRow(5);
        mLabels.setMarginHor(mDefaultHorMargin);
    }

    public void setDefaultHorMargin(int marginHor){
        this.mDefaultHorMargin = marginHor;
        mLabels.setMarginHor(mDefaultHorMargin);
    }

    public void setLabelsCapacity(int capacity) {
        mLabels.setMaxCapacityInRow(capacity);
    }

    public void setOnArrowClickListener(OnClickListener l) {
        mTvCount.setOnClickListener(l);
    }

    public void setCountVisibility(int visibility) {
        mTvCount.setVisibility(visibility);
    }

    /**
     * Only this one-argument form is rerouted to the label row; the other addView overloads of
     * RelativeLayout are not overridden.
     */
    @Override
    public void addView(View v) {
        mLabels.addView(v);
    }

    @Override
    public void removeAllViews() {
        mLabels.removeAllViews();
    }

    public void setRemainCount(final int allCount) {
        // Posted so it runs after pending layout work, once the label row can report how many
        // labels fit in its first row.
        post(new Runnable() {
            @Override
            public void run() {
                int remain = allCount - mLabels.getFirstRowCount();
                mTvCount.setText("");
            }
        });
    }
}
