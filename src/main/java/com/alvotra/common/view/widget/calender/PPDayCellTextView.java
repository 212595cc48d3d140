/*
 * Adds four custom drawable states (current month, in range, unselectable and selected) so that
 * state-list resources can style calendar day text. PPDayDecorator sets the flags through the
 * setters, and each change triggers a drawable-state rebuild in onCreateDrawableState.
 */
package com.alvotra.common.view.widget.calender;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvotra.common.R;

public class PPDayCellTextView extends AppCompatTextView {

    private static final int[] STATE_CURRENT_MONTH = new int[]{R.attr.select_time_state_current_month};
    private static final int[] STATE_SELECTED = new int[]{R.attr.select_time_state_selected};
    private static final int[] STATE_UNSELECTABLE = new int[]{R.attr.select_time_state_unselectable};
    private static final int[] STATE_INRANGE = new int[]{R.attr.select_time_state_inrange};


    private boolean isInRange = false;
    private boolean isCurrentMonth = false;
    private boolean isUnselectable = false;
    private boolean isSelected = false;

    public PPDayCellTextView(Context context) {
        super(context);
    }

    public PPDayCellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PPDayCellTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentMonth(boolean isCurrentMonth) {
        // An unchanged value returns early to avoid a needless refresh. Otherwise each setter
        // calls refreshDrawableState, which rebuilds the states through onCreateDrawableState.
        if (this.isCurrentMonth == isCurrentMonth) {
            return;
        }
        this.isCurrentMonth = isCurrentMonth;
        refreshDrawableState();
    }

    public void setStateInrange(boolean isInRange) {
        if (this.isInRange == isInRange) {
            return;
        }
        this.isInRange = isInRange;
        refreshDrawableState();
    }

    public void setStateSelected(boolean isSelected) {
        if (this.isSelected == isSelected) {
            return;
        }
        this.isSelected = isSelected;
        refreshDrawableState();
    }

    public void setUnselectable(boolean isUnselectable) {
        if (this.isUnselectable == isUnselectable) {
            return;
        }
        this.isUnselectable = isUnselectable;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        super.onCreateDrawableState(extraSpace);
        final int stateCount = 3;
        // Extra room is requested in the base state array so that the custom states can be
        // appended with mergeDrawableStates. Each flag that is set adds its attribute, so a
        // selector can match any combination of them.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + stateCount);

        if (this.isCurrentMonth) {
            mergeDrawableStates(drawableState, STATE_CURRENT_MONTH);
        }

        if (this.isInRange) {
            mergeDrawableStates(drawableState, STATE_INRANGE);
        }

        if (this.isUnselectable) {
            mergeDrawableStates(drawableState, STATE_UNSELECTABLE);
        }

        if (this.isSelected) {
            mergeDrawableStates(drawableState, STATE_SELECTED);
        }
        return drawableState;
    }
}
