/*
 * Decorates each calendar day cell. For every cell it fetches the day's FreeDate through the
 * callback, applies the drawable states to the day and price views, and chooses the price text. It
 * also shows the limit marker, and shows a take-car or return-car label according to the cell's
 * range state. It depends on the ViewHolder that PPDayViewAdapter stores on the day view.
 */
package com.alvotra.common.view.widget.calender;

import android.view.View;

import com.alvotra.common.model.FreeDate;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.MonthCellDescriptor;
import com.squareup.timessquare.MonthCellDescriptor.RangeState;

import java.util.Date;

public class PPDayDecorator implements CalendarCellDecorator {
    private OnDecoratorByDateCallback mOnDecoratorByDateCallback;

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        FreeDate freeDate = mOnDecoratorByDateCallback == null ? null : mOnDecoratorByDateCallback.getFreeDate(date);
        // Both casts rely on the cell being built by PPDayViewAdapter: the cell view's tag is read
        // as its descriptor, and the day text view's tag as the ViewHolder.
        MonthCellDescriptor descriptor = (MonthCellDescriptor) cellView.getTag();
        PPDayCellTextView dayOfMonthTextView = (PPDayCellTextView) cellView.getDayOfMonthTextView();
        dayOfMonthTextView.setText(descriptor.isToday() ? "今天" : dayOfMonthTextView.getText());

        PPDayViewAdapter.ViewHolder holder = (PPDayViewAdapter.ViewHolder) dayOfMonthTextView.getTag();
        setCellColor(holder.dayCellView, descriptor);
        setCellColor(holder.dayPriceView, descriptor);
        // The price text is chosen in this order: blank when there is no data, the day is outside
        // the current month or there is no price. Otherwise status 02 shows the shared label even
        // though a price exists, status 00 or 01 shows the self-use label, and any other status
        // shows the price string.
        if (freeDate == null || !descriptor.isCurrentMonth() || freeDate.getPrice() == null) {
            holder.dayPriceView.setText("");
        } else if (FreeDate.STATUS_02.equals(freeDate.getStatus())) {
            holder.dayPriceView.setText("已共享");
        } else if (FreeDate.STATUS_00.equals(freeDate.getStatus()) || FreeDate.STATUS_01.equals(freeDate.getStatus())) {
            holder.dayPriceView.setText("自用");
        } else {
            holder.dayPriceView.setText(freeDate.getPrice().getPrice());
        }
        // The limit marker shows only for current-month days flagged as limited. The switch below
        // hides it again on range endpoints, where the take or return label takes its place.
        holder.limitView.setVisibility(descriptor.isCurrentMonth() && freeDate != null && freeDate.isLimit() ? View.VISIBLE : View.INVISIBLE);
        switch (descriptor.getRangeState()) {
            case FIRST:
            case SINGLE:
                holder.takeOrReturnView.setText("取车");
                holder.takeOrReturnView.setVisibility(View.VISIBLE);
                holder.limitView.setVisibility(View.INVISIBLE);
                break;
            case LAST:
                holder.takeOrReturnView.setText("还车");
                holder.takeOrReturnView.setVisibility(View.VISIBLE);
                holder.limitView.setVisibility(View.INVISIBLE);
                break;
            case BOTH:
                holder.takeOrReturnView.setText("取/还车");
                holder.takeOrReturnView.setVisibility(View.VISIBLE);
                holder.limitView.setVisibility(View.INVISIBLE);
                break;
            default:
                holder.takeOrReturnView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setCellColor(PPDayCellTextView textView, MonthCellDescriptor descriptor) {
        textView.setCurrentMonth(descriptor.isCurrentMonth());
        textView.setUnselectable(!descriptor.isSelectable());
        // Every endpoint state counts as selected; MIDDLE days use the separate in-range state
        // instead.
        switch (descriptor.getRangeState()) {
            case FIRST:
            case LAST:
            case SINGLE:
            case BOTH:
                textView.setStateSelected(true);
                break;
            default:
                textView.setStateSelected(false);
                break;
        }
        textView.setStateInrange(descriptor.getRangeState() == RangeState.MIDDLE);
    }

    public void setOnPriceByDateCallback(OnDecoratorByDateCallback mOnDecoratorByDateCallback) {
        this.mOnDecoratorByDateCallback = mOnDecoratorByDateCallback;
    }

    public interface OnDecoratorByDateCallback {
        FreeDate getFreeDate(Date cellDate);
    }
}
