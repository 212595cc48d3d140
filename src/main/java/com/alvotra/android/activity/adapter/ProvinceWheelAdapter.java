/*
 * Fills a wheel picker with province names from a string array resource, and converts between a
 * name and its position in both directions.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;

import com.alvotra.android.R;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class ProvinceWheelAdapter extends AbstractWheelTextAdapter {
	private String[] mProvinces = null;

	public ProvinceWheelAdapter(Context context) {
		super(context);
		mProvinces = context.getResources()
				.getStringArray(R.array.car_info_province);
	}

	@Override
	public int getItemsCount() {
		return mProvinces.length;
	}

	public String getProvince(int index) {
		return mProvinces[index];
	}

	/**
	 * Matching ignores case and returns the first hit, or -1 when nothing matches. A null name
	 * never matches.
	 */
	public int getProvince(String province) {
		for (int i = 0; i < mProvinces.length; i++) {
			if (mProvinces[i].equalsIgnoreCase(province)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return getProvince(index);
	}
}
