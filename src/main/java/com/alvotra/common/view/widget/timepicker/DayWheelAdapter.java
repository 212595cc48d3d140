/*
 * Supplies the day wheel with one row per date, counting forward from a base Calendar: row i is
 * the base date moved i days ahead, formatted with the day-pattern string resource. The
 * constructors choose the base and the row count, and getCalendar turns a selected row back into a
 * Calendar for the caller.
 */
package com.alvotra.common.view.widget.timepicker;

import android.content.Context;

import com.alvotra.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DayWheelAdapter extends AbstractWheelTextAdapter
{
    private Context context;

    private Calendar calendar;
    /**
     * Number of days offered beyond the base day. The wheel shows this plus one rows, so the
     * default covers the base day and 100 more.
     */
    private int daysCount = 100;

    private boolean isHideDay;

    // 默认情况
    public DayWheelAdapter(Context context)
    {
        super(context);
        this.context = context;
        this.calendar = Calendar.getInstance();
    }

    /**
     * Keeps the caller's Calendar object itself, so later changes to it shift every row. A
     * daysCount of 1 gives two rows.
     */
    public DayWheelAdapter(Context context, Calendar minCalenar)
    {
        super(context);
        this.context = context;
        this.calendar = minCalenar;
        this.daysCount = 1;

        isHideDay = true;
    }

    public DayWheelAdapter(Context context, Calendar minCalendar, Calendar maxCalendar)
    {
        super(context);
        this.context = context;
        this.calendar = minCalendar;
        this.daysCount = getDaysCount(minCalendar, maxCalendar);

        isHideDay = true;
    }

    /**
     * Counts whole days between the two instants, with the remainder dropped: 36 hours apart gives
     * 1.
     */
    public int getDaysCount(Calendar min, Calendar max)
    {
        long millis = max.getTimeInMillis() - min.getTimeInMillis();
        Long result = millis / (1 * 24 * 60 * 60 * 1000);

        return result.intValue();
    }

    /**
     * Gets day of year
     * 
     * @param index the item index
     * @return the day of year depending on selected item index
     */
    public int getDayOfYear(int index)
    {
        return calendar.get(Calendar.DAY_OF_YEAR) + index;
    }

    /**
     * Gets Calendar instance
     * 
     * @return the calendar
     */
    public Calendar getCalendar(int index)
    {
        Calendar endTime = (Calendar) calendar.clone();
        // A lenient Calendar (the getInstance default) carries a day-of-year past the year's
        // length into the next year. For example, base day 360 plus 10 lands early in the next
        // year.
        endTime.set(Calendar.DAY_OF_YEAR, getDayOfYear(index));

        return endTime;
    }

    @Override
    public int getItemsCount()
    {
        return daysCount + 1;
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        Calendar endTime = getCalendar(index);

        // In hidden-day mode the fixed label is never used, so every row shows a formatted date.
        if(isHideDay) return new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(endTime.getTime());
        return index == 0 ? "今天" : new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(endTime.getTime());
    }

}
