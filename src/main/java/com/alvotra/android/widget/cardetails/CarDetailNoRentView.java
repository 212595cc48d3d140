/*
 * Shows a one-week strip of day cells for a car that cannot be rented. The strip is built from an
 * inflated layout with seven weekday headers and seven calendar cells. The constructor inflates
 * the layout, sizes each cell and attaches a view holder to its centre text, then fills in the
 * headers and day numbers starting from today. setData later rebuilds the same seven cells from a
 * date-keyed map of FreeDate entries, reading each holder back through the centre text's tag to
 * switch between a plain day number and a day-plus-price layout.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.calender.PPDayCellTextView;
import com.alvotra.android.calender.PPDayViewAdapter;
import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.model.FreeDate;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.NumberUtills;
import com.alvotra.android.util.Utils;
import com.squareup.timessquare.CalendarCellView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 功能描述：不可租的车辆详情页日历
 */
public class CarDetailNoRentView extends FrameLayout {

    private final Context mContext;
    /**
     * Seven weekday header views, index-aligned with mWeekDayTextViews: position i in both lists
     * is the i-th day counted from the start date.
     */
    private List<TextView> mWeekTips;
    private List<CalendarCellView> mWeekDayTextViews;
    private TextView mDailyTip1;
    private TextView mDailyTip2;
    private TextView mDailyTip3;
    private TextView mDailyTip4;
    private TextView mDailyTip5;
    private TextView mDailyTip6;
    private TextView mDailyTip7;
    /**
     * Weekday names from R.array.week_days, indexed by Calendar.DAY_OF_WEEK minus one, so index 0
     * is used for Sunday and index 6 for Saturday.
     */
    private List<String> mWeeks;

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
        mDailyTip1 = (TextView) findViewById(R.id.tv_week_tip_1);
        mDailyTip2 = (TextView) findViewById(R.id.tv_week_tip_2);
        mDailyTip3 = (TextView) findViewById(R.id.tv_week_tip_3);
        mDailyTip4 = (TextView) findViewById(R.id.tv_week_tip_4);
        mDailyTip5 = (TextView) findViewById(R.id.tv_week_tip_5);
        mDailyTip6 = (TextView) findViewById(R.id.tv_week_tip_6);
        mDailyTip7 = (TextView) findViewById(R.id.tv_week_tip_7);
        mWeekTips = new ArrayList<>();
        mWeekTips.add(mDailyTip1);
        mWeekTips.add(mDailyTip2);
        mWeekTips.add(mDailyTip3);
        mWeekTips.add(mDailyTip4);
        mWeekTips.add(mDailyTip5);
        mWeekTips.add(mDailyTip6);
        mWeekTips.add(mDailyTip7);

        mWeekDayTextViews = new ArrayList<>();
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_1));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_2));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_3));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_4));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_5));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_6));
        initDayView((CalendarCellView) findViewById(R.id.layout_cell_7));

        initData();
    }

    private void initDayView(CalendarCellView view) {
        // The cell side is a seventh of the screen width minus 16dp on each side, in whole pixels;
        // e.g. a 1080 px screen where 16dp is 48 px gives (1080 - 96) / 7 = 140. Using it as the
        // height makes each cell square.
        int width = (Utils.getScreenWidth() - Utils.dip2px(16) * 2) / 7;
        view.getLayoutParams().height = width;

        // The holder is stored as the tag of the centre day text so setData can get the cell's
        // sub-views back; setData therefore needs every cell to have passed through here first.
        PPDayViewAdapter.ViewHolder holder = new PPDayViewAdapter.ViewHolder();
        PPDayCellTextView dayOfMonthTextView = (PPDayCellTextView) view.findViewById(R.id.tv_cell_day_center);
        holder.layoutPrice = view.findViewById(R.id.layout_price);
        holder.dayCellView = (PPDayCellTextView) view.findViewById(R.id.tv_cell_day);
        holder.dayPriceView = (PPDayCellTextView) view.findViewById(R.id.tv_cell_price);
        holder.limitView = (PPDayCellTextView) view.findViewById(R.id.tv_limit);

        dayOfMonthTextView.setTag(holder);
        view.setDayOfMonthTextView(dayOfMonthTextView);

        mWeekDayTextViews.add(view);
    }

    private void initData() {
        mWeeks = Arrays.asList(getResources().getStringArray(R.array.week_days));

        Calendar next = Calendar.getInstance();
        // Placeholder fill shown until setData succeeds: from the current date, each step writes
        // the weekday name and the two-digit day (5 becomes "05") and moves on one day. The loop
        // count comes from the week_days array, so that array must not hold more entries than
        // there are header views.
        for (int i = 0; i < mWeeks.size(); i++) {
            mWeekTips.get(i).setText(mWeeks.get(next.get(Calendar.DAY_OF_WEEK) - 1));
            mWeekDayTextViews.get(i).getDayOfMonthTextView().setText(NumberUtills.formatNumber(next.get(Calendar.DAY_OF_MONTH), "00"));
            next.add(Calendar.DATE, 1);
        }
    }

    public void setData(DataFreeTime dataFreeTime, ArrayList<DataCarModule.PriceCalendar> priceCalendar) {
        // A map without exactly one entry per cell is ignored, and the cells keep what they showed
        // before.
        LinkedHashMap<String, FreeDate> freeDateMap = dataFreeTime.getFreeDateLinkedMap(7, false, priceCalendar);
        if (freeDateMap == null || freeDateMap.size() != mWeekTips.size()) {
            return;
        }

        mWeeks = Arrays.asList(getResources().getStringArray(R.array.week_days));
        Date startDate;
        // If the start date cannot be parsed, the week is laid out from the current moment
        // instead.
        try {
            startDate = dataFreeTime.getStartDate();
        } catch (ParseException e) {
            startDate = Calendar.getInstance().getTime();
        }
        Calendar next = Calendar.getInstance();
        next.setTime(startDate);
        for (int i = 0; i < mWeekTips.size(); i++) {
            // Entries are looked up by the day formatted as yyyy-MM-dd, so the map keys must use
            // that format to match.
            FreeDate freeDate = freeDateMap.get(DateUtil.toTime(next, "yyyy-MM-dd"));
            mWeekTips.get(i).setText(mWeeks.get(next.get(Calendar.DAY_OF_WEEK) - 1));
            CalendarCellView dayView = mWeekDayTextViews.get(i);
            String status = freeDate.getStatus();
            // Only STATUS_11 highlights a cell; separately, any status not starting with "1" marks
            // the day, date and limit views unselectable.
            dayView.setHighlighted(FreeDate.STATUS_11.equals(status));
            String day = NumberUtills.formatNumber(next.get(Calendar.DAY_OF_MONTH), "00");
            PPDayCellTextView dayOfMonthTextView = (PPDayCellTextView) dayView.getDayOfMonthTextView();
            PPDayViewAdapter.ViewHolder holder = (PPDayViewAdapter.ViewHolder) dayOfMonthTextView.getTag();
            // The first cell reads "今天" instead of its day number, both here and in the price
            // layout below.
            dayOfMonthTextView.setText(i == 0 ? "今天" : day);
            dayOfMonthTextView.setUnselectable(!status.startsWith("1"));
            holder.dayCellView.setUnselectable(!status.startsWith("1"));
            dayOfMonthTextView.setCurrentMonth(true);
            holder.dayCellView.setCurrentMonth(true);
            holder.dayPriceView.setCurrentMonth(true);
            // With a price, the centre day text is hidden and the price layout shows the day plus
            // a label: "已共享" for STATUS_02, "自用" for STATUS_00 or STATUS_01, otherwise the price
            // string itself. Without a price, only the centre day number shows.
            if (freeDate != null && freeDate.getPrice() != null) {
                holder.dayCellView.setVisibility(VISIBLE);
                holder.dayCellView.setText(i == 0 ? "今天" : day);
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
            boolean isLimit = freeDate != null && freeDate.isLimit();
            holder.limitView.setVisibility(isLimit ? VISIBLE : INVISIBLE);
            holder.limitView.setUnselectable(!status.startsWith("1"));
            next.add(Calendar.DATE, 1);
        }
    }

}
