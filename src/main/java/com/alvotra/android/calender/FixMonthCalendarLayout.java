/*
 * Draws one month as a vertical stack: a header row of week-day names, then six week rows of seven
 * day cells, with columns running Sunday to Saturday. setFreeDate takes the month from the first
 * FreeDate, and refreshData lays out the grid. It hands the FreeDates to the cells in list order
 * from that first date on, and records each pairing in mCellMap, whose insertion order is day
 * order. setCheckboxDates, getSelectedDates, refreshPrice, setSelectDate and getHasClicked all
 * walk that map afterwards. setFromType and setIsClickable are read only while cells are mapped,
 * so they take effect only when called before setFreeDate.
 */
package com.alvotra.android.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.common.model.FreeDate;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FixMonthCalendarLayout extends LinearLayout {

    /**
     * Origin types passed to setFromType; of these, only TYPE_CARORDER changes behaviour here, by
     * attaching a click listener to each mapped cell.
     */
    public static final int TYPE_CARDETAIL = 16;
    public static final int TYPE_CARORDER = 17;
    public static final int TYPE_SETONRENT = 18;
    public static final int TYPE_SETPRICE = 19;

    private final Context mContext;
    /**
     * Pairs of FreeDate and cell for the current month, filled by initCellMap. Being a
     * LinkedHashMap, it iterates in day order, which getSelectedDates and refreshPrice rely on for
     * their positional output and input.
     */
    private Map<FreeDate, DailyCellLayout> mCellMap = null;
    /**
     * Cached row views under the keys "header" and "0" to "5", reused across setFreeDate calls
     * instead of being rebuilt.
     */
    private Map<String, WeeklyCellLayout> mWeeklyViews = null;
    /**
     * Week-day labels for the header, indexed from Sunday at 0; the resource array must hold at
     * least seven entries.
     */
    private String[] mWeekDays = null;
    /**
     * Holds a date in the displayed month, set from the first FreeDate.
     */
    private Calendar mCalendar = null;
    private boolean isClickable;
    /**
     * Set by getHasClicked and only ever set to true there.
     */
    private boolean hasClicked;

    public FixMonthCalendarLayout(Context context) {
        this(context, null);
    }

    public FixMonthCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContext = context;
        mCellMap = new LinkedHashMap<>();
        mWeeklyViews = new LinkedHashMap<>();
        loadCalendarTitle();
        mCalendar = Calendar.getInstance();
    }

    /**
     * Reloads the week-day labels; generateHeader uses them on the next setFreeDate.
     */
    public void loadCalendarTitle() {
        mWeekDays = ResourceUtil.getStringArray(R.array.week_days);
    }

    /**
     * The list from the latest setFreeDate; its first entry fixes both the month shown and the
     * earliest day that receives a FreeDate.
     */
    private ArrayList<FreeDate> mFreeDateList = null;

    /**
     * Precondition: the list is non-null and non-empty, because its first entry is read straight
     * away.
     */
    public void setFreeDate(ArrayList<FreeDate> freeDateList) {
        mFreeDateList = freeDateList;
        // A new list is drawn afresh: the cached header and week rows come off the layout and the
        // cells are mapped again from the list's first entry.
        removeAllViews();
        mCellMap.clear();
        mCurrentFreeDate = 0;
        // Only the first entry's date positions the calendar; later entries are not compared with
        // it.
        mCalendar.setTime(freeDateList.get(0).getDate());
        L.e(freeDateList.get(0).getDate().toString());
        refreshData();
    }

    // 默认是月历视图开始
    private void refreshData() {
        // The header is added before the rows so it sits on top in the vertical layout.
        generateHeader();
        // Works on a clone, so mCalendar keeps the FreeDate's day while this copy is moved to the
        // 1st.
        Calendar cal = (Calendar) mCalendar.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so startDatOfWeek - 1 is the
        // column of the 1st.
        int startDatOfWeek = cal.get(Calendar.DAY_OF_WEEK);// 获取日历中的开始时间
        // Rolling the 1st back by one day wraps to the month's last day without changing the
        // month; February 2024, for example, gives 29.
        cal.roll(Calendar.DATE, -1);// 获取当前月有多少天
        int daysInMonth = cal.get(Calendar.DAY_OF_MONTH);
        // Six rows of seven cells fit every month: at most six leading blanks plus 31 days is 37
        // of the 42 cells.
        for (int i = 0; i < 6; i++) {
            String key = String.valueOf((i + 0));
            WeeklyCellLayout cview = mWeeklyViews.get(key);
            if (cview == null) {
                cview = new WeeklyCellLayout(mContext);
                mWeeklyViews.put(key, cview);
            }
            for (int j = 0; j < 7; j++) {
                DailyCellLayout dcl = cview.getDayCell(j);
                // Worked case: if the 1st is a Wednesday, startDatOfWeek is 4, so row 0 column 3
                // gives 0 + 3 - 4 + 2 = 1 and row 1 column 0 gives 7 - 4 + 2 = 5.
                int day = i * 7 + j - startDatOfWeek + 2;// 获取日历中的天数
                // Clears any background left from the previous month before the cell is
                // classified.
                dcl.setDayTextBackgroundResource(0);
                // Columns before the 1st in the first row, and days past the month's end, are
                // blanked; their day values would be zero or less, or larger than daysInMonth.
                if (i == 0 && startDatOfWeek > 0 && j < startDatOfWeek - 1) {
                    dcl.setDayText("");
                    dcl.setDayPrice("");
                } else if (day > daysInMonth) {
                    dcl.setDayText("");
                    dcl.setDayPrice("");
                } else {
                    // cal still sits in the displayed month, so its year and zero-based month date
                    // each real cell.
                    int year = cal.get(Calendar.YEAR);// 获取年
                    int month = cal.get(Calendar.MONTH);// 获取月份
                    dcl.setDayText(String.valueOf(day));
                    initCellMap(dcl,year,month,day,j);
                }

            }
            // setFreeDate has taken the cached rows off the layout, so each call adds them once.
            addView(cview);
            // addView gave the row default LinearLayout params, so this cast holds; the first row
            // is then pulled up 10dp towards the header.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cview.getLayoutParams();
            params.topMargin = Utils.dip2px((i == 0 ? -10 : 0));
            cview.setLayoutParams(params);
        }
    }

    /**
     * Index of the next FreeDate to hand out; reset to 0 by setFreeDate.
     */
    private int mCurrentFreeDate = 0;

    private void initCellMap(DailyCellLayout dcl, int year, int month, int day, int j) {
        if (mCellMap == null) {
            mCellMap = new HashMap<FreeDate, DailyCellLayout>();
        }
        // Deprecated Date constructor: the year is offset from 1900 and the month is zero-based,
        // matching Calendar.MONTH.
        Date date = new Date(year - 1900, month, day);
        // Free dates are assigned to cells in list order, not by matching dates, so the list must
        // start on its first date and hold one entry per following day of that month.
        // mCurrentFreeDate counts from 0 for each list setFreeDate gets.
        if (isInFreeDates(date) && mCurrentFreeDate < mFreeDateList.size()) {
            FreeDate freedate = mFreeDateList.get(mCurrentFreeDate);
            // The column j fixes the weekday class that setCheckboxDates later matches against.
            freedate.setWeekDay(getIsWorkDay(j));//保存星期值
            mCellMap.put(freedate, dcl);
            mCurrentFreeDate++;
            // Clickability is copied from setIsClickable at mapping time; later calls to it do not
            // reach cells that are already mapped.
            dcl.setisClickable(isClickable);
            if (mFromType == TYPE_CARORDER) {
                dcl.setOnClickListener(new CalendarClickListener(dcl));
            }
            setCellBackgroundAndPirce(dcl, freedate);
        }
    }

    /**
     * Column 0 is Sunday and column 6 is Saturday, matching the Sunday-first layout; every other
     * column counts as a work day.
     */
    private int getIsWorkDay(int weekday) {
        return weekday == 0 ? FreeDate.SUNDAY : (weekday == 6 ? FreeDate.SATERDAY : FreeDate.WORKDAY);
    }

    /**
     * Maps the FreeDate's status and owner flag to a background and a cell state. STATUS_03 and
     * unknown statuses set only the background, so the cell keeps whatever state it already had.
     */
    private void setCellBackgroundAndPirce(DailyCellLayout cell, FreeDate freeDate) {
        if (cell == null || freeDate == null) {
            return;
        }
        L.d("time freeDate.getStatus():" + freeDate.getStatus());
        // The day text colour is reset on every call, so reapplying a FreeDate, as setSelectDate
        // does, always starts from the same colour.
        cell.setDayTextColor(ResourceUtil.getColor(R.color.gray_dark));
        if (FreeDate.STATUS_00.equals(freeDate.getStatus())) {
            if (freeDate.isOwner()) {
                cell.setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_full);
            } else {
                cell.setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_full);
            }
            cell.setState(DailyCellLayout.STATE_ALL_GRAY);
        } else if (FreeDate.STATUS_01.equals(freeDate.getStatus())) {
            // For STATUS_01, STATUS_11 and STATUS_02 the owner sees blue variants and everyone
            // else sees gray; the state set here is what setSelectedCell and getSelectedDates
            // later read.
            if (freeDate.isOwner()) {
                cell.setDayTextBackgroundResource(R.drawable.ic_not_rent_red_blue);
                cell.setState(DailyCellLayout.STATE_BLUE_GRAY);
            } else {
                cell.setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_full);
                cell.setState(DailyCellLayout.STATE_ALL_GRAY);
            }
        } else if (FreeDate.STATUS_11.equals(freeDate.getStatus())) {
            if (freeDate.isOwner()) {
                cell.setDayTextBackgroundResource(R.drawable.ic_not_rent_blue_part);
                cell.setState(DailyCellLayout.STATE_HALF_BLUE);
            } else {
                cell.setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_part);
                cell.setState(DailyCellLayout.STATE_PART_GRAY);
            }
        } else if (FreeDate.STATUS_02.equals(freeDate.getStatus())) {
            if (freeDate.isOwner()) {
                cell.setDayTextBackgroundResource(R.drawable.ic_not_rent_blue);
                cell.setState(DailyCellLayout.STATE_ALL_BLUE);
            } else {
                cell.setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_full);
                cell.setState(DailyCellLayout.STATE_ALL_GRAY);
            }
        } else if (FreeDate.STATUS_03.equals(freeDate.getStatus())) {
            cell.setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_full);
        } else {
            cell.setDayTextBackgroundResource(0);
        }
        // The FreeDate is stored as the tag so that code holding only the cell, such as a
        // CalendarSelectedListener, can reach its data.
        cell.setTag(freeDate);
        setCellPrice(cell, freeDate.getPrice());
    }

    /**
     * A null price leaves the cell's price text and colour unchanged. State 1 colours the price
     * rose_up, state 2 green_down, and any other value gray_dark.
     */
    private void setCellPrice(DailyCellLayout cell, DataCarModule.PriceCalendar priceCalendar) {
        if (priceCalendar == null) {
            return;
        }
        String price = priceCalendar.getPrice();
        int pricecolor = priceCalendar.getState();
        if (pricecolor == 1) {
            cell.setPriceTextColor(ResourceUtil.getColor(R.color.rose_up));
        } else if (pricecolor == 2) {
            cell.setPriceTextColor(ResourceUtil.getColor(R.color.green_down));
        } else {
            cell.setPriceTextColor(ResourceUtil.getColor(R.color.gray_dark));
        }
        cell.setDayPrice(price);
    }

    /**
     * True for dates in the first FreeDate's year and month, on or after its day; for a list
     * starting on the 10th, days 1 to 9 get no FreeDate.
     */
    private boolean isInFreeDates(Date date) {
        if (date == null) {
            return false;
        }
        boolean isInMonth = false;
        Date freedate = mFreeDateList.get(0).getDate();
        if ((date.getYear() == freedate.getYear()) && (date.getMonth() == freedate.getMonth()) && (date.getDate() >= freedate.getDate())) {
            isInMonth = true;
        }
        return isInMonth;
    }

    /**
     * Compares the calendar day only, ignoring the time of day; a null on either side counts as
     * different.
     */
    private boolean isSameDates(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        return ((date1.getYear() == date2.getYear()) && (date1.getMonth() == date2.getMonth()) && (date1.getDate() == date2.getDate()));
    }

    /**
     * One of the TYPE_ constants; read by initCellMap.
     */
    private int mFromType;

    public void setFromType(int fromType) {
        this.mFromType = fromType;
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    // 判断是否点了单元格
    public boolean getHasClicked() {
        // Scans every mapped cell. hasClicked is only ever set to true, so once a click is seen
        // this keeps returning true, even after a later setFreeDate.
        for (Map.Entry<FreeDate, DailyCellLayout> entry : mCellMap.entrySet()) {
            DailyCellLayout cell = entry.getValue();
            if (cell.getHasClicked()) {
                hasClicked = true;
            }
        }
        return hasClicked;
    }

    // 按周六、周日或工作日批量设置单元格的选中状态
    public void setCheckboxDates(int weekday, boolean ischeck) {
        // The weekday argument is matched against the class stored by initCellMap; any value other
        // than the three constants changes nothing.
        for (Map.Entry<FreeDate, DailyCellLayout> entry : mCellMap.entrySet()) {

            DailyCellLayout cell = entry.getValue();
            FreeDate freeDate = entry.getKey();

            if (weekday == FreeDate.SATERDAY) {
                if (freeDate.getWeekDay() == FreeDate.SATERDAY) {// 周六
                    setSelectedCell(ischeck, cell);
                }
            } else if (weekday == FreeDate.SUNDAY) {
                if (freeDate.getWeekDay() == FreeDate.SUNDAY) {// 周日
                    setSelectedCell(ischeck, cell);
                }
            } else if (weekday == FreeDate.WORKDAY) {
                if (freeDate.getWeekDay() == FreeDate.WORKDAY) {// 工作日
                    setSelectedCell(ischeck, cell);
                }
            }
        }
    }

    /**
     * Checking makes a day unavailable (STATE_ALL_GRAY, or STATE_BLUE_GRAY for an owner's
     * STATE_HALF_BLUE); unchecking makes it available (STATE_NONE, or STATE_HALF_BLUE from
     * STATE_BLUE_GRAY). STATE_ALL_BLUE is never changed.
     */
    private void setSelectedCell(boolean ischeck, DailyCellLayout cell) {

        int state = cell.getState();
        if (ischeck) {
            if (state == DailyCellLayout.STATE_HALF_BLUE) {
                cell.setDayTextBackgroundResource(R.drawable.ic_not_rent_red_blue);
                cell.setState(DailyCellLayout.STATE_BLUE_GRAY);
            } else if (state == DailyCellLayout.STATE_BLUE_GRAY) {
                cell.setDayTextBackgroundResource(R.drawable.ic_not_rent_red_blue);
                cell.setState(DailyCellLayout.STATE_BLUE_GRAY);
            } else if (state == DailyCellLayout.STATE_ALL_BLUE) {

            } else {
                cell.setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_full);
                cell.setState(DailyCellLayout.STATE_ALL_GRAY);
            }

        } else {
            if (state == DailyCellLayout.STATE_BLUE_GRAY) {
                cell.setDayTextBackgroundResource(R.drawable.ic_not_rent_blue_part);
                cell.setState(DailyCellLayout.STATE_HALF_BLUE);
            } else if (state == DailyCellLayout.STATE_HALF_BLUE) {
                cell.setDayTextBackgroundResource(R.drawable.ic_not_rent_blue_part);
                cell.setState(DailyCellLayout.STATE_HALF_BLUE);
            } else if (state == DailyCellLayout.STATE_ALL_BLUE) {
            } else {
                cell.setDayTextBackgroundResource(0);
                cell.setState(DailyCellLayout.STATE_NONE);
            }

        }
    }

    // 获取选中的数据，1表示可租，0表示不可租
    public String getSelectedDates() {
        // Builds one character per mapped cell in day order. States outside the two groups, such
        // as STATE_PART_GRAY or STATE_SELECTED, add nothing, so the string can be shorter than the
        // map; cells in NONE, ALL_GRAY and HALF_BLUE give "101".
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<FreeDate, DailyCellLayout> entry : mCellMap.entrySet()) {
            DailyCellLayout cell = entry.getValue();
            int state = cell.getState();
            if (state == DailyCellLayout.STATE_ALL_GRAY || state == DailyCellLayout.STATE_BLUE_GRAY || state == DailyCellLayout.STATE_ALL_BLUE) {
                sb.append("0");
            } else if (state == DailyCellLayout.STATE_NONE || state == DailyCellLayout.STATE_HALF_BLUE) {
                sb.append("1");
            }
        }
        return sb.toString();
    }

    /**
     * Prices are applied by position in mCellMap's day order, not by matching dates. A shorter
     * list updates only the first cells, extra entries are ignored, and null or empty input does
     * nothing.
     */
    public void refreshPrice(List<FreeDate> freeDateList) {
        if (freeDateList == null || freeDateList.size() == 0) {
            return;
        }
        int index = 0;
        for (Map.Entry<FreeDate, DailyCellLayout> entry : mCellMap.entrySet()) {
            DailyCellLayout cell = entry.getValue();
            FreeDate freeDate = entry.getKey();
            if (index < freeDateList.size()) {
                freeDate.setPrice(freeDateList.get(index).getPrice());
                setCellPrice(cell, freeDate.getPrice());
                index++;
            } else {
                return;
            }

        }
    }

    /**
     * Notified by CalendarClickListener, which is attached only for TYPE_CARORDER.
     */
    private CalendarSelectedListener mCalendarSelectedListener;

    //Set the default value
    public void setSelectDate(Date date) {
        for (Map.Entry<FreeDate, DailyCellLayout> entry : mCellMap.entrySet()) {
            DailyCellLayout cell = entry.getValue();
            FreeDate freeDate = entry.getKey();
            // STATE_SELECTED marks the previous single selection; its look is restored from its FreeDate
            // before the new date is marked.
            if (cell.getState() == DailyCellLayout.STATE_SELECTED) {
                setCellBackgroundAndPirce(cell, freeDate);
            }
            // Every cell whose FreeDate falls on the same day is marked; a date outside the mapped
            // days marks no cell.
            if (isSameDates(date, freeDate.getDate())) {
                cell.setDayTextBackgroundResource(R.drawable.ic_calendar_selected);
                cell.setState(DailyCellLayout.STATE_SELECTED);
            }
        }
    }

    public void setCalendarSelectedListener(
            CalendarSelectedListener calendarSelectedListener) {
        mCalendarSelectedListener = calendarSelectedListener;
    }

    /**
     * Receives the tapped cell; its tag holds the FreeDate set by setCellBackgroundAndPirce.
     */
    public interface CalendarSelectedListener {
        public void onSelected(DailyCellLayout cell);
    }

    /**
     * One listener per mapped cell, holding on to that cell.
     */
    class CalendarClickListener implements View.OnClickListener {

        DailyCellLayout cell;

        public CalendarClickListener(DailyCellLayout cell) {
            this.cell = cell;
        }

        /**
         * 选择日期时
         */
        @Override
        public void onClick(View view) {
            if (mCalendarSelectedListener != null) {
                mCalendarSelectedListener.onSelected(cell);
            }
        }
    }

    /**
     * Builds or reuses the header row: seven cells that cannot be clicked, with the price hidden,
     * labelled from mWeekDays in Sunday-first order.
     */
    private void generateHeader() {
        int textsize = ResourceUtil.getDimen(R.dimen.new_font_content_little);
        String key = "header";
        WeeklyCellLayout wv = mWeeklyViews.get(key);
        if (wv == null) {
            wv = new WeeklyCellLayout(mContext);
            mWeeklyViews.put(key, wv);
        }
        for (int day = 0; day < 7; day++) {
            DailyCellLayout dc = wv.getDayCell(day);
            dc.setDayText(mWeekDays[day]);
            dc.setDayTextSize(textsize);
            dc.setDayTextColor(ResourceUtil.getColor(R.color.black));
            dc.setEnableClick(false);
            dc.setPriceVisible(false);
        }
        addView(wv);
    }
}
