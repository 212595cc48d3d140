/*
 * Supplies a wheel picker with four minute choices, 0, 15, 30 and 45, each shown as two-digit
 * text. getIndexByMinute maps any minute to the position of the next choice at or above it, so
 * callers can preselect the wheel.
 */
package com.alvotra.android.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class MinuteWheelAdapter extends AbstractWheelTextAdapter {
	private Context context;
	private static int[] minutes = new int[] { 0, 15, 30, 45 };

	public MinuteWheelAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int getItemsCount() {
		return minutes.length;
	}

	public static int getMinutes(int position) {
		return minutes[position];
	}

	/**
	 * 根据输入的分钟，向上对齐到15分钟的倍数并返回其下标, 例如输入1，对齐到15（下一个可选择的分钟）；对齐到60时返回0
	 */
	public static int getIndexByMinute(int minute) {
		// Example: minute 31 gives step 2 and remainder 1, so rounded is 3, selectMin is 45 and
		// index 3 is returned; minute 50 rounds to 4 and hits the 60 case.
		int step = minute / 15;
		int remainder = minute % 15;
		int rounded;
		if (remainder != 0) {
			rounded = step + 1;
		} else {
			rounded = step;
		}

		if (rounded * 15 == 60) {
			return 0;
		}

		int selectMin = rounded * 15;
		for (int i = 0; i < minutes.length; i++) {
			if (selectMin == minutes[i]) {
				return i;
			}
		}

		return 0;
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected CharSequence getItemText(int index) {
		return String.format("%02d", getMinutes(index));
	}
}
