/*
 * Supplies a wheel picker with letters read once from a string-array resource; the wheel asks for
 * the count and then for each item's text, which is the array entry at that index.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.ResourceUtil;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class PlateLetterWheelAdapter extends AbstractWheelTextAdapter {

    String[] letters ;

    PlateLetterWheelAdapter(Context context) {
        super(context);
        letters = ResourceUtil.getStringArray(R.array.letters);
    }

    @Override
    public int getItemsCount() {
        return letters.length;
    }

    String getLetter(int id) {
        return letters[id];
    }

    @Override
    protected CharSequence getItemText(int index) {
        return getLetter(index);
    }
}
