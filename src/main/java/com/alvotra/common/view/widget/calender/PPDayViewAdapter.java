/*
 * Builds each calendar day cell from a custom layout. Its four text views are gathered into a
 * ViewHolder kept as the day view's tag, which PPDayDecorator reads back when it decorates the
 * cell.
 */
package com.alvotra.common.view.widget.calender;

import android.view.LayoutInflater;
import android.view.View;

import com.alvotra.common.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class PPDayViewAdapter implements DayViewAdapter {
    @Override
    public void makeCellView(CalendarCellView parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_time_day_cell, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.takeOrReturnView = inflate.findViewById(R.id.tv_take_or_return);
        holder.limitView = inflate.findViewById(R.id.tv_limit);
        holder.dayCellView = inflate.findViewById(R.id.tv_cell_day);
        holder.dayPriceView = inflate.findViewById(R.id.tv_cell_price);
        holder.dayCellView.setTag(holder);
        parent.addView(inflate);
        // Registering the day view lets the library write the day number into it and hand it to
        // decorators through getDayOfMonthTextView.
        parent.setDayOfMonthTextView(holder.dayCellView);
    }

    public static class ViewHolder {
        PPDayCellTextView takeOrReturnView;
        PPDayCellTextView limitView;
        PPDayCellTextView dayCellView;
        PPDayCellTextView dayPriceView;
    }
}
