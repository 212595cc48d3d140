// Stand-in for the times-square calendar fork the app was built against: fills an empty day cell with its views.
package com.squareup.timessquare;

public interface DayViewAdapter {
    /** Adds the cell's child views and must call {@link CalendarCellView#setDayOfMonthTextView}. */
    void makeCellView(CalendarCellView parent);
}
