package com.alvotra.android.activity.adapter;

import android.content.Context;

import com.alvotra.android.R;
import com.alvotra.android.util.L;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter that lists consecutive days starting from the given calendar. It shows daysCount +
 * 1 items.
 */
public class DayWheelAdapter extends AbstractWheelTextAdapter {

    // Calendar
    private Calendar calendar;

    //days count
    private int daysCount = 100;

    private Context context;
    /**
     * When this is false, item 0 is shown as "today". Only the single-argument constructor leaves
     * it false.
     */
    private boolean isHideDay; //true 不显示“今天”字样，相反显示

    /**
     * Constructor
     */
    public DayWheelAdapter(Context context) {
        super(context);
        this.context = context;
        this.calendar = Calendar.getInstance();

    }

    public DayWheelAdapter(Context context, Calendar calendar) {
        super(context);
        this.context = context;
        this.calendar = calendar;
        // With a daysCount of 1, the wheel shows two days: the start day and the day after it.
        this.daysCount = 1;
        isHideDay = true;
    }

    public DayWheelAdapter(Context context, Calendar calendar, Calendar calendar2) {
        super(context);
        this.context = context;
        this.calendar = calendar;
        this.daysCount = getDaysCount(calendar, calendar2);
        L.e("diff days:" + daysCount + "天" + calendar2.toString());
        isHideDay = true;
    }

    /**
     * 获取相差天数
     */

    public int getDaysCount(Calendar startCal, Calendar endCal) {

        // Calendar days between the two dates, ignoring the time of day. For example, 23:00 to
        // 01:00 the next day gives 1, and an end date earlier than the start gives a negative count.
        long l = startOfDay(endCal).getTimeInMillis() - startOfDay(startCal).getTimeInMillis();
        Long a = new Long(Math.round(l / (24 * 60 * 60 * 1000.0)));
        return a.intValue();
    }

    private static Calendar startOfDay(Calendar cal) {
        Calendar c = (Calendar) cal.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Gets day of year
     *
     * @param index the item index
     * @return the day of year depending on current position
     */
    public int getDayOfYear(int index) {
        return calendar.get(Calendar.DAY_OF_YEAR) + index;
    }

    /**
     * Gets calendar item relative to current position
     *
     * @param position the item position
     * @return the calendar for requested position
     */
    public Calendar getCalendar(int position) {

        Calendar newCalendar = (Calendar) calendar.clone();
        // DAY_OF_YEAR values past the end of the year roll into the next year as long as the
        // calendar is lenient. For example, 360 + 10 = 370 becomes early January of the following
        // year.
        newCalendar.set(Calendar.DAY_OF_YEAR, getDayOfYear(position));
        return newCalendar;
    }

    @Override
    public int getItemsCount() {

        // The count is inclusive of both ends, so a difference of 3 days gives 4 items.
        return daysCount + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {

        Calendar itemCalendar = getCalendar(index);

        if (!isHideDay) {
            if (index == 0) {
                return context.getString(R.string.today);
            } else {
                // format item text
                SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern));
                return format.format(itemCalendar.getTime());
            }
        } else
            return new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(itemCalendar.getTime());
    }


}
