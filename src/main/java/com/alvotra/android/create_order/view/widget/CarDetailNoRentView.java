/*
 * Shows a seven-day strip, one calendar cell per day, with availability, price and
 * driving-restriction state. The constructor inflates the layout, then collects the cells in order
 * and labels them from today onward. Later, setData relabels the cells from the free-time data's
 * start date, with the start date in the first cell. A view holder tagged on each day-number view
 * links that cell's text views across both passes.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.calender.PPDayCellTextView;
import com.squareup.timessquare.CalendarCellView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 车辆详情日历
 */

public class CarDetailNoRentView extends FrameLayout {
    private final Context mContext;
    private List<String> mWeeks;
    /**
     * Cells in layout order from first to seventh. Index 0 is today in initData and the start date
     * in setData.
     */
    private List<CalendarCellView> mWeekDayTextViews;


    public CarDetailNoRentView(Context context) {
        this(context, null);
    }

    public CarDetailNoRentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_detail_no_rent_weekly, this);
        mWeekDayTextViews = new ArrayList<>();
        // Each initDayView call appends to the list, so the order of these calls sets the order of
        // the days.
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_1));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_2));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_3));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_4));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_5));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_6));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_7));
        initData();
    }


    /**
     * 方便每次取控件
     */
    private class ViewHolder {
        PPDayCellTextView weekdayView;
        PPDayCellTextView dayCellView;
        PPDayCellTextView dayPriceView;
        PPDayCellTextView limitView;

    }

    /**
     * The holder is tagged on the day-number view and registered as the cell's day-of-month view,
     * so later code reaches it through getDayOfMonthTextView().getTag().
     */
    private void initDayView(CalendarCellView view) {
        ViewHolder viewHolder = new ViewHolder();
        PPDayCellTextView weekdayView = view.findViewById(R.id.tv_weekday);
        PPDayCellTextView dayCellView = view.findViewById(R.id.tv_cell_day);
        PPDayCellTextView dayPriceView = view.findViewById(R.id.tv_cell_price);
        PPDayCellTextView limitView = view.findViewById(R.id.tv_limit);
        viewHolder.weekdayView = weekdayView;
        viewHolder.dayCellView = dayCellView;
        viewHolder.dayPriceView = dayPriceView;
        viewHolder.limitView = limitView;
        dayCellView.setTag(viewHolder);
        Utils.setTextCustomFont(dayCellView);
        view.setDayOfMonthTextView(dayCellView);
        mWeekDayTextViews.add(view);
    }

    private void initData() {
        // Calendar.DAY_OF_WEEK runs from 1 (SUNDAY) to 7, so day - 1 indexes the resource array
        // from 0, and its first entry is used for Sunday.
        mWeeks = Arrays.asList(getResources().getStringArray(R.array.week_days));
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < mWeeks.size(); i++) {
            CalendarCellView calendarView = mWeekDayTextViews.get(i);
            PPDayCellTextView dayCellView = (PPDayCellTextView) calendarView.getDayOfMonthTextView();
            ViewHolder viewHolder = (ViewHolder) dayCellView.getTag();
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            String weekName = mWeeks.get(day - 1);
            // Weekday labels matching either case name get the selected state, which the layout
            // can use to style those days differently.
            switch (weekName) {
                case "六":
                case "日":
                    viewHolder.weekdayView.setSelected(true);
                    break;
                default:
                    viewHolder.weekdayView.setSelected(false);
                    break;
            }
            // The first cell is today. It is labelled "今天" in bold and all its views are selected,
            // which setData later relies on when it checks for that label.
            if (i == 0) {
                calendarView.setSelected(true);
                viewHolder.weekdayView.setText("今天");
                viewHolder.weekdayView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewHolder.weekdayView.setSelected(true);
                dayCellView.setSelected(true);
                viewHolder.dayPriceView.setSelected(true);
            } else {
                calendarView.setSelected(false);
                viewHolder.weekdayView.setText("周" + weekName);
                dayCellView.setSelected(false);
                viewHolder.dayPriceView.setSelected(false);
            }
            // Pads the day of month to two digits, then moves the calendar forward one day for the
            // next cell.
            dayCellView.setText(formatNumber(calendar.get(Calendar.DAY_OF_MONTH), "00"));
            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * 设置各个控件显示的内容, Calendar的就不写了
     */
    @SuppressWarnings("ConstantConditions")
    public void setData(DataFreeTime dataFreeTime, ArrayList<DataCarModule.PriceCalendar> calendarList) {
        // Needs exactly one entry per cell. Any other count, or null, returns early and leaves the
        // initData labels in place.
        LinkedHashMap<String, FreeDate> fds = dataFreeTime.getFreeDateLinkedMap(mWeekDayTextViews.size(), false, calendarList);
        if (fds == null || fds.size() != mWeekDayTextViews.size()) {
            return;
        }
        mWeeks = Arrays.asList(getResources().getStringArray(R.array.week_days));
        Date startDate;
        // If the start date cannot be parsed, the strip starts from the current time instead.
        try {
            startDate = dataFreeTime.getStartDate();
        } catch (ParseException e) {
            startDate = Calendar.getInstance().getTime();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        for (int i = 0; i < mWeekDayTextViews.size(); i++) {
            // Entries are looked up by the day formatted as yyyy-MM-dd, so the map's keys must use
            // that format for each of the seven days.
            FreeDate fd = fds.get(DateUtil.toTime(calendar, "yyyy-MM-dd"));
            CalendarCellView calendarView = mWeekDayTextViews.get(i);
            String status = fd.getStatus();
            calendarView.setHighlighted(FreeDate.STATUS_11.equals(status));
            // Only a status starting with "1" enables the cell. Every other status also marks the
            // day, price and limit views unselectable, and STATUS_11 is additionally highlighted.
            calendarView.setEnabled(status.startsWith("1"));
            String dayNumber = formatNumber(calendar.get(Calendar.DAY_OF_MONTH), "00");
            PPDayCellTextView textView = (PPDayCellTextView) calendarView.getDayOfMonthTextView();
            ViewHolder viewHolder = (ViewHolder) textView.getTag();
            textView.setText(dayNumber);
            textView.setUnselectable(!status.startsWith("1"));
            textView.setCurrentMonth(true);
            viewHolder.dayPriceView.setCurrentMonth(true);
            //价格
            viewHolder.dayPriceView.setUnselectable(!status.startsWith("1"));
            // With a price present, STATUS_02 shows "已共享" and STATUS_00 or STATUS_01 show "自用".
            // Any other status shows the price value. Without a price the price view's visibility
            // is left unchanged.
            if (fd.getPrice() != null) {
                viewHolder.dayPriceView.setVisibility(View.VISIBLE);
                if (FreeDate.STATUS_02.equals(fd.getStatus())) {
                    viewHolder.dayPriceView.setText("已共享");
                } else if (FreeDate.STATUS_00.equals(fd.getStatus()) || FreeDate.STATUS_01.equals(fd.getStatus())) {
                    viewHolder.dayPriceView.setText("自用");
                } else {
                    viewHolder.dayPriceView.setText(fd.getPrice().getPrice());
                }
            }
            //限行
            if (fd.isLimit()) {
                // Only a cell still labelled "今天" merges the restriction into its weekday label.
                // Other restricted days hide the weekday label and show the limit view in its
                // place.
                if (viewHolder.weekdayView.getText().toString().equals("今天")) {
                    viewHolder.weekdayView.setText("今/限行");
                    viewHolder.weekdayView.setVisibility(VISIBLE);
                    viewHolder.limitView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.weekdayView.setVisibility(View.INVISIBLE);
                    viewHolder.limitView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.weekdayView.setVisibility(View.VISIBLE);
                viewHolder.limitView.setVisibility(View.INVISIBLE);

            }
            viewHolder.limitView.setUnselectable(!status.startsWith("1"));
            calendar.add(Calendar.DATE, 1);
        }

    }

    /**
     * 格式化数字
     *
     * @param input  输入的数字
     * @param format 格式化标准
     * @return 格式化后的数字
     */
    public static String formatNumber(long input, String format) {
        DecimalFormat df = new DecimalFormat();
        String style = format;
        df.applyPattern(style);
        return df.format(input);
    }
}
