/*
 * Wraps a DynamicLayoutView so that added label views go into a single row of at most a set number
 * of labels (5 by default). A counter text shows "+N" for the labels that did not fit in the first
 * row. Clicks on that counter go to the listener passed to setOnArrowClickListener.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.DynamicLayoutView;
import com.alvotra.android.util.Utils;

public class CarDetailWrapLabelsView extends RelativeLayout {
    private Context mContext;

    private DynamicLayoutView mLables;
    private TextView mTvCount;

    /**
     * Horizontal margin passed to the label layout, 24dp until setDefaultHorMargin changes it.
     */
    private int mDefaultHorMargin = Utils.dip2px(24);

    public CarDetailWrapLabelsView(Context context) {
        this(context, null);
    }

    public CarDetailWrapLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Child views cannot take focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_detail_wrap_labels, this);
        mLables = (DynamicLayoutView) findViewById(R.id.layout_dynamic);
        mTvCount = (TextView) findViewById(R.id.tv_count);

        mLables.setIsSingleLine(true);
        mLables.setMaxCapacityInRow(5);
        mLables.setMarginHor(mDefaultHorMargin);
    }

    public void setDefaultHorMargin(int margin) {
        mDefaultHorMargin = margin;
        mLables.setMarginHor(mDefaultHorMargin);
    }

    public void setLabelsCapacity(int capacity) {
        mLables.setMaxCapacityInRow(capacity);
    }

    public void setOnArrowClickListener(OnClickListener l) {
        mTvCount.setOnClickListener(l);
    }

    /**
     * Only this one-argument overload sends children into the label layout; the other addView
     * overloads still add to this RelativeLayout itself.
     */
    @Override
    public void addView(View child) {
        mLables.addView(child);
    }

    /**
     * Posted so the first-row count is read after the labels are laid out. For example, allCount 8
     * with 5 labels in the first row shows "+3", and 5 or fewer shows an empty string.
     */
    public void setRemainCount(final int allCount) {
        post(new Runnable() {
            @Override
            public void run() {
                int remainCount = allCount - mLables.getFirstRowCount();
                mTvCount.setText(remainCount > 0 ? "+" + remainCount : "");
            }
        });
    }
}
