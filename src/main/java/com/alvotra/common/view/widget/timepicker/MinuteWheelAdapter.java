/*
 * Offers the four quarter-hour minutes 00, 15, 30 and 45 as wheel rows. Static helpers convert
 * between a row index and a minute value.
 */
package com.alvotra.common.view.widget.timepicker;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class MinuteWheelAdapter extends AbstractWheelTextAdapter
{
    private Context context;

    private static int[] minutes = new int[] {0, 15, 30, 45};

    // Constructors
    public MinuteWheelAdapter(Context context)
    {
        super(context);

        this.context = context;
    }

    @Override
    public int getItemsCount()
    {
        return minutes.length;
    }

    public static int getMinutes(int index)
    {
        return minutes[index];
    }

    /**
     * Rounds up to the next quarter: 7 gives index 1 (15), and 46 reaches 60, which wraps to index
     * 0. A value with no matching quarter also returns 0.
     */
    public static int getIndexByMinute(int minute)
    {
        int index = minute / 15;
        if(minute % 15 != 0)
        {
            index += 1;
        }
        minute = index * 15;
        if(minute == 60)
            minute = 0;


        for(int i = 0; i < minutes.length; i++)
        {
            if(minute == minutes[i])
                return i;
        }

        return 0;
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        return String.format("%02d", getMinutes(index));
    }
}
