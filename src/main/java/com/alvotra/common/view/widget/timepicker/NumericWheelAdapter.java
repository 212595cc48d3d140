/*
 * Serves the integers minValue to maxValue as wheel items, formatting each on request rather than
 * storing them.
 */
package com.alvotra.common.view.widget.timepicker;

import kankan.wheel.widget.WheelAdapter;

/**
 * Wheel of the integers minValue..maxValue, each shown with format (for example "%02d"), or as
 * is when format is null.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range: 0..59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Out-of-range indexes give null instead of a value.
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getMaximumLength() {
        // Characters in the widest value: for -12..5 the larger magnitude is 12, two digits, plus
        // one for the minus sign, giving 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int length = Integer.toString(max).length();
        if (minValue < 0) {
            length++;
        }
        return length;
    }
}
