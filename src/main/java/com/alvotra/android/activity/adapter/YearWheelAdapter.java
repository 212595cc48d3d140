/*
 * Supplies date labels for a wheel picker, one item per day counted from a start calendar. Each
 * item index is an offset in days added to the start's day of year. getItemText formats a shifted
 * copy with the time_wheel_day_pattern string, and shows the today string for item 0 only in the
 * default mode.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;

import com.alvotra.android.R;
import com.alvotra.android.util.L;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * WheelAdapter
 */
public class YearWheelAdapter extends AbstractWheelTextAdapter {

	private Context context;
	private Calendar calendar;

	// days count
	private int daysCount = 100;
	private boolean isHideDay;

	public YearWheelAdapter(Context context) {
		super(context);

		this.context = context;
		calendar = Calendar.getInstance();
	}

	public YearWheelAdapter(Context context, Calendar calendar) {
		super(context);

		this.context = context;
		this.calendar = calendar;
		// With daysCount 1 the wheel has two items, the given day and the next.
		this.daysCount = 1;
		isHideDay = true;
	}

	public YearWheelAdapter(Context context, Calendar minDayCalendar, Calendar maxDayCalendar) {
		super(context);

		this.context = context;
		this.calendar = minDayCalendar;
		// Example: a range of 3 days and 2 hours gives 74 h / 24 = 3, so the wheel has 4 items
		// including both ends.
		this.daysCount = getDaysCount(minDayCalendar, maxDayCalendar);
		L.e("diff days:" + daysCount + "天" + maxDayCalendar.toString());
		isHideDay = true;

	}

	public int getDaysCount(Calendar minTime, Calendar maxTime) {
		int daysCount = 0;
		long diff = maxTime.getTimeInMillis() - minTime.getTimeInMillis();
		// Integer division drops any partial day.
		daysCount = new Long(diff / (24 * 60 * 60 * 1000)).intValue();
		return daysCount;
	}

	/**
	 * day of year shifted by the given offset
	 */
	public int getDayOfYear(int Item){
		return calendar.get(Calendar.DAY_OF_YEAR) + Item;
	}

	/**
	 * get date of the day
	 */
	public Calendar getCalendar(int item){
		Calendar newCalendar = (Calendar)calendar.clone();
		// Calendar is lenient by default, so a day of year past the year's end rolls forward; day
		// 363 + 5 in a 365-day year becomes day 3 of the next year. The clone leaves the start
		// calendar unchanged.
		newCalendar.set(Calendar.DAY_OF_YEAR, getDayOfYear(item));
		return newCalendar;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getItemsCount() {
		// The +1 includes both the start day and the last day.
		return daysCount + 1;
	}

	@Override
	protected CharSequence getItemText(int item) {
		SimpleDateFormat format;

		Calendar calendar = getCalendar(item);

		// In hide-day mode, item 0 is formatted like any other day instead of showing the today
		// string.
		if (!isHideDay) {
			if(item == 0){
				return context.getString(R.string.today);
			}else{
				format = new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern));
				return format.format(calendar.getTime());
			}
		}

		format = new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern));
		return format.format(calendar.getTime());
	}
}
