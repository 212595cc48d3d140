/*
 * Shows a display-only month calendar of daily prices and rent states taken from an injected
 * DataCalendarPrice. onCreate injects mData through ARouter and closes the screen unless it has
 * free time and a non-empty price list. initViews runs before initData because initData uses the
 * binding and the header views. initCalendar builds a date-keyed FreeDate map, derives the
 * unselectable dates and the rent-state map from it, then configures the picker with a custom cell
 * layout, a decorator that fills each cell from the map, and a scroll listener that keeps the
 * month title in step. initMonthHeader then writes the title and the seven weekday labels.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.ActivityPriceCalendarBinding;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.calender.PPCalendarPickerView;
import com.alvotra.common.view.widget.calender.PPDayCellTextView;
import com.alvotra.common.view.widget.calender.PPDayDecorator;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DayViewAdapter;
import com.squareup.timessquare.MonthCellDescriptor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class CalendarPriceActivity extends BaseActivity {
    /**
     * Key under which callers put the DataCalendarPrice; the generated injector reads this same
     * key.
     */
    public static final String EXTRA_DATA = "data_price_calendar";
    /**
     * Keyed by "yyyy-MM-dd" strings, the same format the decorator callback and the selectable
     * filter use for their lookups.
     */
    private LinkedHashMap<String, FreeDate> mFreeDateLinkedMap;
    private DateFormat weekdayNameFormat;
    private String mMonthTitlePattern;
    private ViewGroup mCalendarRowView;
    private TextView mTvMonthTitle;
    private Locale mLocale;
    private Date mMinDate = null;
    private Date mMaxDate = null;
    /**
     * Entries of mFreeDateLinkedMap whose status is STATUS_00 or STATUS_03; these dates are
     * reported as unselectable.
     */
    private LinkedHashMap<String, FreeDate> mNoRentDates = null;
    private ActivityPriceCalendarBinding mBinding;
    private TitleBarOption mTitleBarOption;
    @Autowired(name = EXTRA_DATA)
    DataCalendarPrice mData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the check below, since mData is only filled by this injection.
        ARouter.getInstance().inject(this);
        if (mData == null || mData.getFreetime() == null || Utils.isEmpty(mData.getPriceList())) {
            finish();
            return;
        }
        initViews();
        initData();
    }

    protected void initViews() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_price_calendar);
        mTvMonthTitle = (TextView) findViewById(R.id.tv_month_title);
        mCalendarRowView = (ViewGroup) findViewById(R.id.layout_week_header);
        mCalendarView = (PPCalendarPickerView) findViewById(R.id.calendar_view);
        mTitleBarOption = new TitleBarOption(getString(R.string.owner_set_price_check_price_calendar));
        mBinding.setOption(mTitleBarOption);
    }

    protected void initData() {
        initCalendar();
        initMonthHeader();
    }

    private static boolean isRtl(Locale locale) {
        // Direction is judged from the first character of the locale's name written in that
        // locale, so a locale whose own name starts with a Hebrew or Arabic letter counts as
        // right-to-left.
        final byte directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    private void initCalendar() {
        // One day per price entry; this count sizes both the FreeDate map and the calendar range.
        int days = mData.getPriceList().size();
        mFreeDateLinkedMap = mData.getFreetime().getFreeDateLinkedMap(days, true, mData.getPriceList());
        mNoRentDates = getNoRentDates();
        initCalendarRentStateData();
        // The range starts now when the free-time start date cannot be parsed.
        try {
            mMinDate = mData.getFreetime().getStartDate();
        } catch (ParseException e) {
            mMinDate = Calendar.getInstance().getTime();
        }
        // The range ends the start plus one day per price entry, so 30 entries starting on the 1st
        // end on the 31st.
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(mMinDate);
        maxCal.add(Calendar.DAY_OF_YEAR, days);
        mMaxDate = maxCal.getTime();
        // Each cell inflates the custom layout and collects its subviews in a ViewHolder tagged on
        // the centred day text, which is how decorate reaches them through getDayOfMonthTextView.
        mBinding.calendarView.setCustomDayView(new DayViewAdapter() {
            @Override
            public void makeCellView(CalendarCellView parent) {
                View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_adapter_select_time_day_cell, null);
                final ViewHolder holder = new ViewHolder();
                PPDayCellTextView dayOfMonthTextView = (PPDayCellTextView) cellView.findViewById(R.id.tv_cell_day_center);

                holder.layoutPrice = cellView.findViewById(R.id.layout_price);
                holder.dayCellView = (PPDayCellTextView) cellView.findViewById(R.id.tv_cell_day);
                holder.dayPriceView = (PPDayCellTextView) cellView.findViewById(R.id.tv_cell_price);
                holder.limitView = (PPDayCellTextView) cellView.findViewById(R.id.tv_limit);
                // Lets these texts take the pressed or selected state of their parent cell.
                dayOfMonthTextView.setDuplicateParentStateEnabled(true);
                holder.dayCellView.setDuplicateParentStateEnabled(true);
                holder.dayPriceView.setDuplicateParentStateEnabled(true);
                dayOfMonthTextView.setTag(holder);
                parent.addView(cellView);
                parent.setDayOfMonthTextView(dayOfMonthTextView);
            }
        });

        CalendarCellDecorator decorator = new CalendarCellDecorator() {


            // Resolves a cell's date to its FreeDate from mFreeDateLinkedMap, or null when that
            // date has no entry.
            private PPDayDecorator.OnDecoratorByDateCallback mOnDecoratorByDateCallback = new PPOnDecoratorByDateCallback();

            @Override
            public void decorate(CalendarCellView cellView, Date date) {
                FreeDate freeDate = mOnDecoratorByDateCallback == null ? null : mOnDecoratorByDateCallback.getFreeDate(date);
                MonthCellDescriptor cellDes = (MonthCellDescriptor) cellView.getTag();
                PPDayCellTextView dayOfMonthTextView = (PPDayCellTextView) cellView.getDayOfMonthTextView();
                // Today's cell shows the fixed label in place of its day number.
                dayOfMonthTextView.setText(cellDes.isToday() ? "今天" : dayOfMonthTextView.getText());

                ViewHolder holder = (ViewHolder) dayOfMonthTextView.getTag();
                setCellColor(dayOfMonthTextView, cellDes);
                setCellColor(holder.dayCellView, cellDes);
                setCellColor(holder.dayPriceView, cellDes);
                // The price layout replaces the plain day number only for current-month days that
                // have a price. STATUS_02 shows the shared label, STATUS_00 or STATUS_01 shows the
                // self-use label, and any other status shows the price string.
                if (freeDate != null && cellDes.isCurrentMonth() && freeDate.getPrice() != null) {
                    holder.dayCellView.setText(cellDes.isToday() ? "今天" : dayOfMonthTextView.getText());
                    if (FreeDate.STATUS_02.equals(freeDate.getStatus())) {
                        holder.dayPriceView.setText("已共享");
                    } else if (FreeDate.STATUS_00.equals(freeDate.getStatus()) || FreeDate.STATUS_01.equals(freeDate.getStatus())) {
                        holder.dayPriceView.setText("自用");
                    } else {
                        holder.dayPriceView.setText(freeDate.getPrice().getPrice());
                    }
                    holder.layoutPrice.setVisibility(View.VISIBLE);
                    dayOfMonthTextView.setVisibility(View.INVISIBLE);
                } else {
                    dayOfMonthTextView.setVisibility(View.VISIBLE);
                    holder.layoutPrice.setVisibility(View.INVISIBLE);
                }
                // The limit marker shows only on current-month days whose FreeDate is flagged as
                // limited.
                boolean isShowLimit = cellDes.isCurrentMonth() && freeDate != null && freeDate.isLimit();
                holder.limitView.setVisibility(isShowLimit ? View.VISIBLE : View.INVISIBLE);
                setCellColor(holder.limitView, cellDes);
            }

            // Maps the cell's range state to two flags: FIRST, LAST2, BOTH and SINGLE mark a
            // selected cell, MIDDLE, LAST and FIRST2 mark an in-range cell, and any other state
            // clears the matching flag.
            private void setCellColor(PPDayCellTextView dayOfMonthTextView, MonthCellDescriptor cellDes) {
                dayOfMonthTextView.setCurrentMonth(cellDes.isCurrentMonth());
                dayOfMonthTextView.setUnselectable(!cellDes.isSelectable());
                if (MonthCellDescriptor.RangeState.FIRST == cellDes.getRangeState()
                        || MonthCellDescriptor.RangeState.LAST2 == cellDes.getRangeState()
                        || MonthCellDescriptor.RangeState.BOTH == cellDes.getRangeState()
                        || MonthCellDescriptor.RangeState.SINGLE == cellDes.getRangeState()) {
                    dayOfMonthTextView.setStateSelected(true);
                } else {
                    dayOfMonthTextView.setStateSelected(false);
                }

                if (MonthCellDescriptor.RangeState.MIDDLE == cellDes.getRangeState()
                        || MonthCellDescriptor.RangeState.LAST == cellDes.getRangeState()
                        || MonthCellDescriptor.RangeState.FIRST2 == cellDes.getRangeState()) {
                    dayOfMonthTextView.setStateInrange(true);
                } else {
                    dayOfMonthTextView.setStateInrange(false);
                }
            }
        };

        mBinding.calendarView.setDecorators(Arrays.asList(decorator));
        mBinding.calendarView.setDateSelectableFilter(new PPDateSelectableFilter());
        // Taps on unselectable dates get no handler.
        mBinding.calendarView.setOnInvalidDateSelectedListener(null);
        mBinding.calendarView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The title is refreshed only when the first visible month changes, not on every
                // scroll callback.
                if (mCurrentfirstVisibleItem != firstVisibleItem) {
                    mCurrentfirstVisibleItem = firstVisibleItem;
                    Date date = mBinding.calendarView.getMonthCalendar(mCurrentfirstVisibleItem);
                    refreshMonthTitle(date);
                }

            }
        });
        // The date range, the rent-state dates and display-only mode are applied after the day
        // view, decorator, filter and scroll listener are set.
        mBinding.calendarView.init(mMinDate, mMaxDate).withOwnerRentDates(mRentStateDates).displayOnly();

    }

    /**
     * Filled once per cell in makeCellView and read back in decorate on every redraw.
     */
    private class ViewHolder {
        PPDayCellTextView dayCellView;
        PPDayCellTextView dayPriceView;
        PPDayCellTextView limitView;
        View layoutPrice;
    }

    /**
     * A date can be selected only when it is absent from mNoRentDates.
     */
    class PPDateSelectableFilter implements CalendarPickerView.DateSelectableFilter {

        @Override
        public boolean isDateSelectable(Date date) {
            String key = DateUtil.toTime(date, "yyyy-MM-dd");
            return mNoRentDates.get(key) == null;
        }
    }


    /**
     * Reads mMinDate, so initCalendar has to run first; the title pattern is assigned before
     * refreshMonthTitle uses it.
     */
    private void initMonthHeader() {
        mMonthTitlePattern = getString(com.squareup.timessquare.R.string.month_name_format);
        refreshMonthTitle(mMinDate);
        mLocale = Locale.getDefault();
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTime(mMinDate);
        // The first weekday comes from the default calendar's settings.
        final int firstDayOfWeek = tempCal.getFirstDayOfWeek();
        weekdayNameFormat = new SimpleDateFormat(getString(com.squareup.timessquare.R.string.day_name_format),
                mLocale);


        boolean isRtl = isRtl(mLocale);
        // Header child number offset gets weekday firstDayOfWeek + offset, so a Sunday start (1)
        // labels offsets 0 to 6 as Sunday to Saturday; in right-to-left locales the same start
        // runs from Saturday down to Sunday.
        for (int offset = 0; offset < 7; offset++) {
            tempCal.set(Calendar.DAY_OF_WEEK, getDayOfWeek(firstDayOfWeek, offset, isRtl));
            final TextView textView = (TextView) mCalendarRowView.getChildAt(offset);
            textView.setText(weekdayNameFormat.format(tempCal.getTime()));
        }
    }


    class PPOnDecoratorByDateCallback implements PPDayDecorator.OnDecoratorByDateCallback {

        @Override
        public FreeDate getFreeDate(Date date) {
            String key = DateUtil.toTime(date, "yyyy-MM-dd");
            return mFreeDateLinkedMap.get(key);
        }
    }


    /**
     * Statuses listed here make a date unselectable through PPDateSelectableFilter.
     */
    private LinkedHashMap<String, FreeDate> getNoRentDates() {
        return getSpecialStateDates(
                Arrays.asList(
                        FreeDate.STATUS_00,
                        FreeDate.STATUS_03
                ));
    }


    private PPCalendarPickerView mCalendarView;

    private int mCurrentfirstVisibleItem;


    private LinkedHashMap<Date, String> mRentStateDates;

    private void initCalendarHighlightData() {
    }

    /**
     * Records STATUS_01, STATUS_02 and STATUS_11 dates, keyed by Date, for the picker's
     * withOwnerRentDates; every other status is left out.
     */
    private void initCalendarRentStateData() {
        mRentStateDates = new LinkedHashMap<>();
        for (String key : mFreeDateLinkedMap.keySet()) {
            FreeDate freeDate = mFreeDateLinkedMap.get(key);
            if (FreeDate.STATUS_01.equals(freeDate.getStatus())) {
                mRentStateDates.put(freeDate.getDate(), FreeDate.STATUS_01);
            } else if (FreeDate.STATUS_02.equals(freeDate.getStatus())) {
                mRentStateDates.put(freeDate.getDate(), FreeDate.STATUS_02);
            } else if (FreeDate.STATUS_11.equals(freeDate.getStatus())) {
                mRentStateDates.put(freeDate.getDate(), FreeDate.STATUS_11);
            }
        }
    }

    /**
     * Keeps the entries whose status is in the list, in the map's insertion order; an empty list
     * gives an empty map.
     */
    private LinkedHashMap<String, FreeDate> getSpecialStateDates(List<String> status) {
        LinkedHashMap<String, FreeDate> specialStateDates = new LinkedHashMap<>();
        for (String key : mFreeDateLinkedMap.keySet()) {
            FreeDate freeDate = mFreeDateLinkedMap.get(key);
            if (status.contains(freeDate.getStatus())) {
                specialStateDates.put(key, freeDate);
            }
        }
        return specialStateDates;
    }


    private void refreshMonthTitle(Date date) {
        // Depends on mMonthTitlePattern, which initMonthHeader assigns.
        mTvMonthTitle.setText(DateUtil.toTime(date, mMonthTitlePattern));
    }

    /**
     * Plain offset from the first weekday, mirrored as 8 - n for right-to-left, so 1 (Sunday)
     * becomes 7 and 7 becomes 1.
     */
    private static int getDayOfWeek(int firstDayOfWeek, int offset, boolean isRtl) {
        int dayOfWeek = firstDayOfWeek + offset;
        if (isRtl) {
            return 8 - dayOfWeek;
        }
        return dayOfWeek;
    }


}
