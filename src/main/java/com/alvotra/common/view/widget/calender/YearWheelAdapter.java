/*
 * Supplies wheel item texts in which each index is a day offset from a base calendar, formatted
 * with the time_wheel_day_pattern string. The constructor sets the range: the one-argument form
 * starts today with 101 items and labels index 0 specially; the others start at the given calendar
 * and always format the date.
 */
package com.alvotra.common.view.widget.calender;

import android.content.Context;

import com.alvotra.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class YearWheelAdapter extends AbstractWheelTextAdapter {
    private Context context;

    private boolean isHideDay;

    // 如果不指定最后一天，默认支持100天
    private int daysCount = 100;

    private Calendar calendar;

    public YearWheelAdapter(Context context) {
        super(context);
        this.context = context;
        calendar = Calendar.getInstance();
    }

    public YearWheelAdapter(Context context, Calendar ca) {
        super(context);
        this.context = context;
        this.calendar = ca;
        // daysCount of 1 yields two items: the base day and the day after.
        this.daysCount = 1;
        this.isHideDay = true;
    }

    public YearWheelAdapter(Context context, Calendar ca, Calendar na) {
        super(context);
        this.context = context;
        this.calendar = ca;
        this.daysCount = getDaysCount(ca, na);
        this.isHideDay = true;
    }

    public int getDaysCount(Calendar cal1, Calendar cal2) {
        // Integer division drops partial days: 2.5 days apart gives 2, so 3 items. An end calendar
        // before the start gives a negative count.
        long betweenDays = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 3600 * 24);
        return new Long(betweenDays).intValue();
    }

    /**
     * The sum can exceed the year's length; a lenient Calendar rolls it over, e.g. Dec 30 (day
     * 364, non-leap) plus 3 is day 367, which becomes Jan 2 of the next year.
     */
    public int getDayOfYear(int index) {
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        dayOfYear = dayOfYear + index;
        return dayOfYear;
    }

    public Calendar getCalendar(int index) {
        // Cloning keeps the base calendar unchanged across calls.
        Calendar ca = (Calendar) calendar.clone();
        int day = getDayOfYear(index);
        ca.set(Calendar.DAY_OF_YEAR, day);
        return ca;
    }

    @Override
    public int getItemsCount() {
        return daysCount + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        Calendar newCalendar = getCalendar(index);
        if (!isHideDay) {
            // Only the default constructor reaches this branch; its first item shows the fixed
            // label 今天 instead of a date.
            if (index == 0) {
                return "今天";
            } else {
                return new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(newCalendar.getTime());
            }
        } else {
            return new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(newCalendar.getTime());
        }
    }


}
