/*
 * A centred LinearLayout that inflates a seven-day row. It keeps the row's DailyCellLayout
 * children in a list so that callers can reach a day by position through getDayCell.
 */
package com.alvotra.common.view.widget.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotra.common.R;

import java.util.ArrayList;
import java.util.List;

public class WeeklyCellLayout extends LinearLayout {
    private View mView = null;
    private List<DailyCellLayout> mDayViews;

    public WeeklyCellLayout(Context context) {
        this(context, null);
    }

    public WeeklyCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setGravity(Gravity.CENTER);
        // Inflating with this layout as the root attaches the row to it and returns this layout
        // itself, so mView is the same view.
        mView = LayoutInflater.from(context).inflate(R.layout.view_week_values, this);
        mDayViews = new ArrayList<>(7);
        // The order matters: index 0 is ec_7 and indices 1 to 6 are ec_1 to ec_6. getDayCell
        // accepts 0 to 6 and throws for any other index.
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_7));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_1));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_2));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_3));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_4));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_5));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_6));
    }

    public DailyCellLayout getDayCell(int index) {
        return mDayViews.get(index);
    }
}
