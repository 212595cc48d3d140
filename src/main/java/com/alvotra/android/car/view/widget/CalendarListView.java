/*
 * Shows a vertical list of month calendars built from a list of free dates, with a title above it
 * naming the month currently scrolled into view. A caller must first run initRecyclerView,
 * directly or through setIsClickable, because that creates the adapter that setCalendar,
 * getHasClicked and setCheckboxDates use. setCalendar groups the dates by month and hands the
 * groups to the adapter. After layout it hooks the scroll view so the title follows the scroll
 * position. The query and update methods then walk the month views by child index and either
 * combine their answers or forward a change to each one.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarCalendarAdapter;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.view.widget.calender.FixMonthCalendarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarListView extends LinearLayout {
    private final Context mContext;
    private TextView mTvMay;
    private NestedScrollView mCalendarScrollview;
    private RecyclerView mCalendarRecyclerView;
    private CarCalendarAdapter carCalendarAdapter;
    /**
     * Passed to the adapter when initRecyclerView builds it, so a change takes effect only through
     * setIsClickable, which rebuilds the adapter.
     */
    private boolean mIsClickable = true;
    /**
     * Average height of one month row: the list's measured height divided by the month count, set
     * only once the post in setCalendar has run.
     */
    private int mRecyclerViewItemHeight;

    public CalendarListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.layout_calendar_listview, this);
        mTvMay = findViewById(R.id.tv_may);
        mCalendarRecyclerView = findViewById(R.id.calendar_recycler_view);
        mCalendarScrollview = findViewById(R.id.calendar_scroll_view);
    }

    public void setCalendar(List<FreeDate> dateList) {
        // Null or empty input leaves the title and the list as they were.
        if (dateList == null || dateList.size() == 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The title starts at the month of the first date in the list.
        calendar.setTime(dateList.get(0).getDate());
        List<List<FreeDate>> monthDateLists = getFreeDatesList(dateList);
        mTvMay.setText(DateUtil.getCalendarYM(mContext, calendar));
        carCalendarAdapter.setNewData(monthDateLists);
        // Deferred with post so the RecyclerView has been measured before its height is split
        // among the months.
        mCalendarRecyclerView.post(() -> {
            // For example, a measured height of 1200 with three months gives 400 per month.
            mRecyclerViewItemHeight = mCalendarRecyclerView.getMeasuredHeight() / monthDateLists.size();
            // Update the month title to the month currently scrolled into view
            mCalendarScrollview.setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        for (int j = 0; j < monthDateLists.size(); j++) {
                            // Picks the month whose band holds the scroll offset: with 400 per
                            // month, scrollY 500 falls in band 1 (400 to 800) and shows the second
                            // month. A scrollY exactly on a band edge matches no band and leaves
                            // the title unchanged.
                            if (scrollY > j * mRecyclerViewItemHeight && scrollY < (j + 1) * mRecyclerViewItemHeight) {
                                FixMonthCalendarLayout titleChildView =
                                        (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(j);
                                mTvMay.setText(DateUtil.getCalendarYM(mContext, titleChildView.getCalendar()));
                            }
                        }
                    }
            );
        });
    }

    public void initRecyclerView() {
        // Each call makes a fresh adapter with the current clickable flag, so data given to an
        // earlier adapter does not carry over.
        carCalendarAdapter = new CarCalendarAdapter(mIsClickable);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mCalendarRecyclerView.setLayoutManager(layoutManager);
        mCalendarRecyclerView.setAdapter(carCalendarAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_calendar));
        mCalendarRecyclerView.addItemDecoration(divider);
    }

    public String getSelectDates() {
        // Before initRecyclerView has run there are no month views, so the result is an empty
        // string.
        if (carCalendarAdapter == null) {
            return "";
        }
        StringBuilder selectedDates = new StringBuilder();
        // Appends each month view's selected dates in child order, with no separator added between
        // months; indices without a child are skipped.
        for (int i = 0, size = carCalendarAdapter.getData().size(); i < size; i++) {
            FixMonthCalendarLayout childView = (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(i);
            if (childView != null) {
                selectedDates.append(childView.getSelectedDates());
            }
        }
        return selectedDates.toString();
    }

    public void setIsClickable(boolean isClickable) {
        mIsClickable = isClickable;
        initRecyclerView();
    }

    public boolean getHasClicked() {
        // Returns true as soon as any present month view reports a click, and false if none does
        // or there are no months.
        for (int i = 0, size = carCalendarAdapter.getData().size(); i < size; i++) {
            FixMonthCalendarLayout childView = (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(i);
            if (childView != null && childView.getHasClicked()) {
                return true;
            }
        }
        return false;
    }

    public void setCheckboxDates(int weekIndex, boolean isSelected) {
        for (int i = 0, size = carCalendarAdapter.getData().size(); i < size; i++) {
            FixMonthCalendarLayout childView = (FixMonthCalendarLayout) mCalendarRecyclerView.getChildAt(i);
            // Forwards the same week index and state to each month view; each index below the
            // month count must have a child here.
            childView.setCheckboxDates(weekIndex, isSelected);
        }
    }

    // Splits the dates into consecutive per-month groups
    private List<List<FreeDate>> getFreeDatesList(List<FreeDate> dateList) {
        if (dateList == null || dateList.size() == 0) {
            return new ArrayList<>();
        }
        Date beginDate = dateList.get(0).getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);

        List<List<FreeDate>> freeDatesList = new ArrayList<>();
        List<FreeDate> freeDates = new ArrayList<>();
        // Tracks the month of the current group. A date in any other month, even after a gap of
        // several months, starts a new group for that month.
        int m = calendar.get(Calendar.MONTH);
        // Example: dates Jan 30, Jan 31 and Feb 2 give [[Jan 30, Jan 31], [Feb 2]]. Only the month
        // field is compared, so neighbouring dates in the same month of different years share one
        // group.
        for (int i = 0; i < dateList.size(); i++) {
            FreeDate freeDate = dateList.get(i);
            calendar.setTime(freeDate.getDate());
            if (calendar.get(Calendar.MONTH) == m) {
                freeDates.add(freeDate);
            } else {
                freeDatesList.add(freeDates);
                freeDates = new ArrayList<>();
                m = calendar.get(Calendar.MONTH);
                freeDates.add(freeDate);
            }
            // The open group is added only at the last element, since no later month change will
            // flush it.
            if (i == dateList.size() - 1) {
                freeDatesList.add(freeDates);
            }
        }
        return freeDatesList;
    }
}
