/*
 * Fills each calendar day cell with its label, a price or status text, a limit marker and
 * range-selection state. decorate asks the registered callback for the date's FreeDate and reads
 * the MonthCellDescriptor from the cell's tag. It also reads the ViewHolder that PPDayViewAdapter
 * stored on the day-of-month view. It then runs setCellColor on each text view so they all carry
 * the same month, selectability and range flags. Without a callback, every cell shows only its
 * plain day label.
 */
package com.alvotra.android.calender;

import android.view.View;

import com.alvotra.common.model.FreeDate;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.MonthCellDescriptor;

import java.util.Date;

/**
 * Decorates day cells with today's label, price or status text, limit marker and range state.
 */
public class PPDayDecorator implements CalendarCellDecorator {

    /**
     * Supplies per-date data. When null, freeDate stays null in decorate, so neither the price
     * layout nor the limit marker is shown.
     */
    private OnDecoratorByDateCallback mOnDecoratorByDateCallback;

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        FreeDate freeDate = null;
        if (mOnDecoratorByDateCallback != null) {
            freeDate = mOnDecoratorByDateCallback.getFreeDate(date);
        }
        MonthCellDescriptor descriptor = (MonthCellDescriptor) cellView.getTag();
        PPDayCellTextView dayOfMonthTextView = (PPDayCellTextView) cellView.getDayOfMonthTextView();
        // Today's cell shows the fixed today label instead of its number; other cells keep the
        // text already on the view.
        dayOfMonthTextView.setText(descriptor.isToday() ? "今天" : dayOfMonthTextView.getText());
        // PPDayViewAdapter.makeCellView sets this tag, so the cast only holds for cells built by
        // that adapter.
        PPDayViewAdapter.ViewHolder holder = (PPDayViewAdapter.ViewHolder) dayOfMonthTextView.getTag();
        setCellColor(dayOfMonthTextView, descriptor);
        setCellColor(holder.dayCellView, descriptor);
        setCellColor(holder.dayPriceView, descriptor);
        // The price layout needs a FreeDate, a non-null price and a day in the shown month;
        // otherwise the plain day label is shown instead.
        if (freeDate != null && descriptor.isCurrentMonth() && (freeDate.getPrice() != null)) {
            holder.dayCellView.setText(descriptor.isToday() ? "今天"
                    : dayOfMonthTextView.getText());
            // Status 02 shows one fixed label, and statuses 00 or 01 show another. Any other
            // status shows the price text.
            if (FreeDate.STATUS_02.equals(freeDate.getStatus())) {
                holder.dayPriceView.setText("已共享");
            } else if (FreeDate.STATUS_00.equals(freeDate.getStatus())
                    || FreeDate.STATUS_01.equals(freeDate.getStatus())) {
                holder.dayPriceView.setText("自用");
            } else {
                holder.dayPriceView.setText(freeDate.getPrice().getPrice());
            }
            holder.layoutPrice.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the number's space, so the cell content does not
            // shift.
            dayOfMonthTextView.setVisibility(View.INVISIBLE);
        } else {
            dayOfMonthTextView.setVisibility(View.VISIBLE);
            holder.layoutPrice.setVisibility(View.INVISIBLE);
        }
        // The limit marker shows only for days of the shown month whose FreeDate has the limit
        // flag set.
        boolean isLimitVisible = descriptor.isCurrentMonth() && (freeDate != null)
                && freeDate.isLimit();
        holder.limitView.setVisibility(isLimitVisible ? View.VISIBLE : View.INVISIBLE);
        setCellColor(holder.limitView, descriptor);
    }

    /**
     * Range states FIRST, LAST2, BOTH and SINGLE mark the view selected, while MIDDLE, LAST and
     * FIRST2 mark it in range. Any other state clears both flags.
     */
    private void setCellColor(PPDayCellTextView textView, MonthCellDescriptor descriptor) {
        textView.setCurrentMonth(descriptor.isCurrentMonth());
        textView.setUnselectable(!descriptor.isSelectable());
        if (MonthCellDescriptor.RangeState.FIRST == descriptor.getRangeState()
                || MonthCellDescriptor.RangeState.LAST2 == descriptor.getRangeState()
                || MonthCellDescriptor.RangeState.BOTH == descriptor.getRangeState()
                || MonthCellDescriptor.RangeState.SINGLE == descriptor.getRangeState()) {
            textView.setStateSelected(true);
        } else {
            textView.setStateSelected(false);
        }
        if (MonthCellDescriptor.RangeState.MIDDLE == descriptor.getRangeState()
                || MonthCellDescriptor.RangeState.LAST == descriptor.getRangeState()
                || MonthCellDescriptor.RangeState.FIRST2 == descriptor.getRangeState()) {
            textView.setStateInrange(true);
        } else {
            textView.setStateInrange(false);
        }
    }

    public void setOnPriceByDateCallback(OnDecoratorByDateCallback callback) {
        this.mOnDecoratorByDateCallback = callback;
    }

    public interface OnDecoratorByDateCallback {
        public FreeDate getFreeDate(Date date);
    }
}
