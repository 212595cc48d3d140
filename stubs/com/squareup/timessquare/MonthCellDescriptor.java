// Stand-in for the times-square calendar fork the app was built against: one day cell of a month grid.
package com.squareup.timessquare;

import java.util.Date;

public class MonthCellDescriptor {
    /** FIRST2/LAST2 are the range ends while the return date (GIVE_CAR) is being picked. */
    public enum RangeState {
        NONE, FIRST, MIDDLE, LAST, BOTH, SINGLE, FIRST2, LAST2
    }

    private final Date date;
    private final int value;
    private final boolean currentMonth;
    private final boolean today;
    private final boolean selectable;
    private boolean selected;
    private boolean highlighted;
    private RangeState rangeState = RangeState.NONE;

    MonthCellDescriptor(Date date, int value, boolean currentMonth, boolean today, boolean selectable) {
        this.date = date;
        this.value = value;
        this.currentMonth = currentMonth;
        this.today = today;
        this.selectable = selectable;
    }

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    public void setRangeState(RangeState rangeState) {
        // Null becomes NONE here; times-square stores null as given.
        this.rangeState = rangeState == null ? RangeState.NONE : rangeState;
    }

    @Override
    public String toString() {
        return "MonthCellDescriptor{date=" + date + ", selected=" + selected + ", rangeState=" + rangeState + "}";
    }
}
