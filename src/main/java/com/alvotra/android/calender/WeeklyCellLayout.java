/*
 * Inflates a row of seven DailyCellLayout views and exposes them by position.
 */
package com.alvotra.android.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotra.android.R;

import java.util.ArrayList;
import java.util.List;

public class WeeklyCellLayout extends LinearLayout
{

    private View mView = null;

    private List<DailyCellLayout> mDayViews = null;

    public WeeklyCellLayout(Context context)
    {
        this(context, null);
    }

    public WeeklyCellLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setGravity(Gravity.CENTER);
        // Passing this as root attaches the inflated children to this layout, and the returned
        // view is this layout itself.
        mView = LayoutInflater.from(context).inflate(R.layout.view_week_values, this);
        mDayViews = new ArrayList<>(7);
        // ec_7 is added first, so index 0 returns ec_7 and indices 1 to 6 return ec_1 to ec_6.
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_7));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_1));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_2));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_3));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_4));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_5));
        mDayViews.add((DailyCellLayout) mView.findViewById(R.id.ec_6));
    }

    /**
     * The index must be 0 to 6; any other value makes the list throw IndexOutOfBoundsException.
     */
    public DailyCellLayout getDayCell(int index)
    {
        return mDayViews.get(index);
    }

}
