/*
 * Day cell text view that adds four custom drawable states (current month, in range, selected and
 * unselectable) so that a state-list drawable in resources can style each day. Each setter stores
 * its flag and refreshes the drawable state only when the value changes, and onCreateDrawableState
 * merges in the flags that are on.
 */
package com.alvotra.android.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvotra.android.R;

public class PPDayCellTextView extends TextView {
    /**
     * Single-attribute arrays, in the form that mergeDrawableStates takes.
     */
    private static final int[] STATE_CURRENT_MONTH = new int[]{R.attr.select_time_state_current_month};
    private static final int[] STATE_INRANGE = new int[]{R.attr.select_time_state_inrange};
    private static final int[] STATE_SELECTED = new int[]{R.attr.select_time_state_selected};
    private static final int[] STATE_UNSELECTABLE = new int[]{R.attr.select_time_state_unselectable};

    private boolean isCurrentMonth = false;
    private boolean isUnselectable = false;
    private boolean isSelected = false;
    private boolean isInRange = false;

    public PPDayCellTextView(Context context) {
        super(context);
    }

    public PPDayCellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PPDayCellTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PPDayCellTextView(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCurrentMonth(boolean currentMonth) {
        // Comparing first skips refreshDrawableState when the flag is unchanged.
        if (isCurrentMonth != currentMonth) {
            isCurrentMonth = currentMonth;
            refreshDrawableState();
        }
    }

    public void setStateInrange(boolean inRange) {
        if (isInRange != inRange) {
            isInRange = inRange;
            refreshDrawableState();
        }
    }

    public void setStateSelected(boolean selected) {
        if (isSelected != selected) {
            isSelected = selected;
            refreshDrawableState();
        }
    }

    public void setUnselectable(boolean unselectable) {
        if (isUnselectable != unselectable) {
            isUnselectable = unselectable;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        super.onCreateDrawableState(extraSpace);
        // Asks the base class for spare slots at the end of its state array; mergeDrawableStates
        // copies each active custom state into them.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 3);
        if (isCurrentMonth) {
            mergeDrawableStates(drawableState, STATE_CURRENT_MONTH);
        }
        if (isInRange) {
            mergeDrawableStates(drawableState, STATE_INRANGE);
        }
        if (isUnselectable) {
            mergeDrawableStates(drawableState, STATE_UNSELECTABLE);
        }
        if (isSelected) {
            mergeDrawableStates(drawableState, STATE_SELECTED);
        }
        return drawableState;
    }
}
