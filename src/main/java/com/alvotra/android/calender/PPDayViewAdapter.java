/*
 * Builds the inner views of each calendar cell. It inflates the day cell layout and collects its
 * label, price and limit views into a ViewHolder. It tags that holder on the centre day view and
 * registers that view as the cell's day-of-month view, so PPDayDecorator can reach every part from
 * the cell alone.
 */
package com.alvotra.android.calender;

import android.view.LayoutInflater;
import android.view.View;

import com.alvotra.android.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class PPDayViewAdapter implements DayViewAdapter {
    @Override
    public void makeCellView(CalendarCellView parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root, the layout's own root params are dropped, and addView below gives the
        // view the parent's default params.
        View priceView = inflater.inflate(R.layout.adapter_select_time_location_day_cell, null);
        ViewHolder holder = new ViewHolder();
        PPDayCellTextView dayTextView = (PPDayCellTextView) priceView.findViewById(R.id.tv_cell_day_center);
        holder.layoutPrice = priceView.findViewById(R.id.layout_price);
        holder.dayCellView = (PPDayCellTextView) priceView.findViewById(R.id.tv_cell_day);
        holder.dayPriceView = (PPDayCellTextView) priceView.findViewById(R.id.tv_cell_price);
        holder.limitView = (PPDayCellTextView) priceView.findViewById(R.id.tv_limit);
        // These three views mirror the parent cell's drawable state; the limit view is not set to
        // do so.
        dayTextView.setDuplicateParentStateEnabled(true);
        holder.dayCellView.setDuplicateParentStateEnabled(true);
        holder.dayPriceView.setDuplicateParentStateEnabled(true);
        // PPDayDecorator reads this tag back to reach the other views of the cell.
        dayTextView.setTag(holder);
        parent.addView(priceView);
        parent.setDayOfMonthTextView(dayTextView);
    }

    public static class ViewHolder {
        public PPDayCellTextView dayCellView;
        public PPDayCellTextView dayPriceView;
        public PPDayCellTextView limitView;
        public View layoutPrice;
    }
}
