/*
 * Feeds a wheel picker the province entries of a string-array resource, loaded once at
 * construction; the count is the array length and each item's text is the entry at the wheel's
 * index.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.ResourceUtil;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class ProvinceWheelAdapter extends AbstractWheelTextAdapter {

    String[] provinces;

    ProvinceWheelAdapter(Context context) {
        super(context);
        provinces = ResourceUtil.getStringArray(R.array.car_info_province);
    }

    @Override
    public int getItemsCount() {
        return provinces.length;
    }

    String getProvince(int id) {
        return provinces[id];
    }

    @Override
    protected CharSequence getItemText(int index) {
        return getProvince(index);
    }
}
