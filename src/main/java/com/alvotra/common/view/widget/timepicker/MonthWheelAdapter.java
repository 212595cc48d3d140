/*
 * Feeds a wheel with consecutive dates from a base Calendar, where row i is that date plus i days
 * in the day-pattern resource format. The constructor chooses the base and how many days follow
 * it, and getCalendar maps a selected row back to a Calendar.
 */
package com.alvotra.common.view.widget.timepicker;

import android.content.Context;

import com.alvotra.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class MonthWheelAdapter extends AbstractWheelTextAdapter
{
    private Context context;

    /**
     * Calendar instance for getting all needed parameters
     */
    private Calendar calendar;

    /**
     * Count of days to be shown
     */
    private int daysCount = 100;

    private boolean isHideDay;

    // 默认情况
    public MonthWheelAdapter(Context context)
    {
        // Without arguments, the base is the current time with 100 further days, giving 101 rows.
        super(context);
        this.context = context;
        this.calendar = Calendar.getInstance();
    }

    /**
     * Stores the given Calendar by reference, not a copy, and allows one day past it, giving two
     * rows.
     */
    public MonthWheelAdapter(Context context, Calendar minCalenar)
    {
        super(context);
        this.context = context;
        this.calendar = minCalenar;
        this.daysCount = 1;

        isHideDay = true;
    }

    public MonthWheelAdapter(Context context, Calendar minCalendar, Calendar maxCalendar)
    {
        super(context);
        this.context = context;
        this.calendar = minCalendar;
        this.daysCount = getDaysCount(minCalendar, maxCalendar);

        isHideDay = true;
    }

    /**
     * Divides by the milliseconds in a day and drops the remainder: 47 hours apart is 1 day, so
     * the three-argument constructor yields two rows.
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
        // The offset is added to the base day-of-year and may exceed the year's length. A lenient
        // Calendar carries that overflow into the next year when getCalendar sets it.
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
        endTime.set(Calendar.DAY_OF_YEAR, getDayOfYear(index));

        return endTime;
    }

    @Override
    public int getItemsCount()
    {
        return daysCount + 1;
    }

    /**
     * Formats the row's date. Outside hidden-day mode, row 0 shows a fixed label instead of a
     * date.
     */
    @Override
    protected CharSequence getItemText(int index)
    {
        Calendar endTime = getCalendar(index);

        if(isHideDay) return new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(endTime.getTime());
        return index == 0 ? "今天" : new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(endTime.getTime());
    }

}
