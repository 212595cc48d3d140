/*
 * Supplies a wheel picker with consecutive days counted from a base calendar. Each constructor
 * sets a range: today plus the next 100 days with "today" as the first label, a single given day,
 * or every whole day between two calendars. Each item is computed when asked for, by cloning the
 * base and moving its day of year forward by the index.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;

import com.alvotra.android.R;
import com.alvotra.android.util.L;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class MonthWheelAdapter extends AbstractWheelTextAdapter {

	private Context context;
	private Calendar calendar;
	/**
	 * Counts the days after the base day, so the wheel shows daysCount + 1 items.
	 */
	private int daysCount = 100;
	private boolean isHideDay = false;

	public MonthWheelAdapter(Context context) {
		super(context);
		this.context = context;
		calendar = Calendar.getInstance();
	}

	public MonthWheelAdapter(Context context, Calendar calendar) {
		super(context);
		this.context = context;
		this.calendar = calendar;
		daysCount = 1;
		isHideDay = true;
	}

	public MonthWheelAdapter(Context context, Calendar beginCall, Calendar endCall) {
		super(context);
		this.context = context;
		this.calendar = beginCall;
		daysCount = getDaysCount(beginCall, endCall);
		L.e("diff days:" + daysCount + "天" + endCall.toString());
		isHideDay = true;
	}

	public int getDaysCount(Calendar beginCall, Calendar endCall) {
		long diff = endCall.getTimeInMillis() - beginCall.getTimeInMillis();
		// Truncates to whole 24-hour days. For example, a begin at 00:00 and an end at 23:00 two
		// days later are 71 hours apart, which gives 2, so the wheel has 3 items.
		return new Long(diff / (24 * 60 * 60 * 1000)).intValue();
	}

	public int getDayOfYear(int index) {
		return calendar.get(Calendar.DAY_OF_YEAR) + index;
	}

	public Calendar getCalendar(int index) {
		Calendar cal = (Calendar) calendar.clone();
		// With a lenient calendar (the default from Calendar.getInstance), a day of year past the
		// year's end rolls into the next year, so day 370 of a 365-day year becomes day 5 of the
		// following year.
		cal.set(Calendar.DAY_OF_YEAR, getDayOfYear(index));
		return cal;
	}

	@Override
	public int getItemsCount() {
		return daysCount + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		Calendar cal = getCalendar(index);
		if (!isHideDay) {
			if (index == 0) {
				return context.getString(R.string.today);
			} else {
				return new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern))
						.format(cal.getTime());
			}
		}
		return new SimpleDateFormat(context.getString(R.string.time_wheel_day_pattern)).format(cal
				.getTime());

	}
}
