/*
 * Shows free-date calendars as a list with one month-calendar row per item, where each item is
 * that month's list of FreeDate entries, and passes the same clickability flag to every row.
 */
package com.alvotra.android.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.car.R;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.view.widget.calender.FixMonthCalendarLayout;

import java.util.List;

public class CarCalendarAdapter extends BaseQuickAdapter<List<FreeDate>, BaseViewHolder> {
    private boolean isClickable;

    public CarCalendarAdapter(boolean isClickable) {
        super(R.layout.adapter_car_calendar);
        this.isClickable = isClickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<FreeDate> item) {
        FixMonthCalendarLayout calendarLayout = helper.getView(R.id.month_calendar_layout);
        // Only the first month hides its header. Because rows are recycled, the header is set
        // on every bind.
        calendarLayout.setShowHeader(helper.getAdapterPosition() != 0);
        // The flag is set once in the constructor for the whole adapter and reapplied to each row
        // on every bind.
        calendarLayout.setIsClickable(isClickable);
        calendarLayout.setFreeDate(item);
    }
}
