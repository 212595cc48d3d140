/*
 * Draws one month as a grid of DailyCellLayout cells from a list of FreeDate entries. setFreeDate
 * must be called first: it resets everything, takes the first entry's date as the month, and calls
 * refreshData. refreshData builds a header, a large month number behind the grid and up to six
 * week rows. It maps each day of that month, from the first entry's day onward, to the list
 * entries in order. The resulting cell map is the state that the later calls share: bulk weekday
 * selection, the selected-dates string, price refresh, date highlighting and click tracking.
 * setFromType and setIsClickable are read while the cells are mapped.
 */
package com.alvotra.common.view.widget.calender;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alvotra.common.R;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FixMonthCalendarLayout extends RelativeLayout {

    String TAG="FixMonthCalendarLayout";

    private final Context                 mContext;
    /**
     * Insertion order follows day order, which getSelectedDates and refreshPrice rely on to line
     * the cells up with the list positions.
     */
    private       Map<FreeDate, DailyCellLayout> mCellMap;
    /**
     * Week rows keyed by their row index as a string, "0" to "5".
     */
    private       Map<String, WeeklyCellLayout>  mWeeklyViews;
    private       Calendar  mCalendar;
    private       String[] mWeekDays;
    private       List<FreeDate> mFreeDateList;
    private       int mFromType;
    /**
     * Index of the next list entry to hand to a mapped cell.
     */
    private       int mCurrentFreeDate;
    private       boolean isClickable;
    private       boolean hasClicked;
    private       CalendarSelectedListener                mCalendarSelectedListener;

    private boolean      isShowHeader     = true;

    /**
     * initCellMap compares mFromType with TYPE_CARORDER to decide whether the selection listener
     * is attached.
     */
    public static final int TYPE_CARDETAIL   = 0x10;
    public static final int TYPE_CARORDER    = 0x11;
    public static final int TYPE_SETONRENT   = 0x12;
    public static final int TYPE_SETPRICE   = 0x13;

    public FixMonthCalendarLayout(Context context) {
        this(context, null);
    }

    public FixMonthCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.mCellMap = new LinkedHashMap<>();
        this.mWeeklyViews = new LinkedHashMap<>();

        loadCalendarTitle();

        mCalendar = Calendar.getInstance();
    }
    /** 星期 **/
    public void loadCalendarTitle(){
        mWeekDays = ResourceUtil.getStringArray(R.array.week_days);
    }

    /**
     * The list must hold at least one entry, since its first date fixes the month and the first
     * mapped day.
     */
    public void setFreeDate(List<FreeDate> pFreeDate) {
        this.mFreeDateList = pFreeDate;
        // A new list is drawn afresh: the previous month view and grid come off the layout, the
        // week rows cached in that grid are dropped, and the cells are mapped again.
        removeAllViews();
        mWeeklyViews.clear();
        mCellMap.clear();
        mCurrentFreeDate = 0;
        mCalendar.setTime(pFreeDate.get(0).getDate()); // use 0 position as first date of cell.
        refreshData();
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    private void refreshData() {
        // header (year month) + body (days of the month)
        Calendar calendar = (Calendar) mCalendar.clone();
        // DAY_OF_WEEK of the 1st runs from 1 for Sunday to 7 for Saturday; the grid columns start
        // at Sunday.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        int maxDay;

        // Rolling from day 1 back by one wraps to the last day without changing the month; for
        // example, February of a leap year gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        // container
        LinearLayout container = new LinearLayout(mContext);

        RelativeLayout.LayoutParams containerParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParam);
        container.setId(generateViewId());
        container.setOrientation(LinearLayout.VERTICAL);
        // The semi-transparent white lets the large month number show through, because the
        // container is added after monthView and is drawn on top of it.
        container.setBackgroundColor(Color.parseColor("#ddffffff"));

        // header view
        String content = DateUtil.getCalendarYM(mContext, mCalendar);
        generateHeader(container, content);

        // month view , number size: 250sp
        TextView monthView = new TextView(mContext);
        RelativeLayout.LayoutParams monthParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        monthParam.addRule(ALIGN_PARENT_TOP);
        // The container needs its generated id so that this rule can make the month number end at
        // the bottom of the grid.
        monthParam.addRule(ALIGN_BOTTOM, container.getId());
        monthView.setLayoutParams(monthParam);
        monthView.setGravity(Gravity.CENTER);
        monthView.setText(DateUtil.getCalendarM(mContext, mCalendar));
        monthView.setTextSize(250);
        monthView.setTextColor(getResources().getColor(R.color.purple_assist_dark));
        monthView.setTypeface(ResourcesCompat.getFont(mContext, R.font.din_condensed_bold));
        addView(monthView);


        boolean isBreak = false;
        for (int weekPosition = 0; weekPosition < 6 && !isBreak; weekPosition++) {
            String weekIndex = String.valueOf(weekPosition);
            // weekly container
            WeeklyCellLayout view = mWeeklyViews.get(weekIndex);
            if (view == null) {
                view = new WeeklyCellLayout(mContext);
                mWeeklyViews.put(weekIndex, view);
            }
            for (int w = 0; w < 7; w++) {
                DailyCellLayout cellLayout = view.getDayCell(w);
                // Example: if the 1st falls on a Wednesday, day is 4, so row 0, column 3 gives 0 +
                // 3 - 4 + 2 = 1, and columns 0 to 2 give values below 1.
                int currentDay = weekPosition * 7 + w - day + 2;
                // Columns before the weekday of the 1st in the first row stay blank.
                if (weekPosition == 0 && day > 0 && (w < day - 1)) {
                    cellLayout.setDayText(""); // empty day before the 1st
                    cellLayout.setDayPrice(""); // no price
                    continue;
                }
                // year and month come from the clone, which roll left in the same month as
                // mCalendar.
                if (currentDay <= maxDay) {
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    cellLayout.setDayText(String.valueOf(currentDay));
                    initCellMap(cellLayout, year, month, currentDay, w);
                } else if (weekPosition == 5 && w == 0) {
                    isBreak = true; // nothing left to draw in the last week row
                    break;
                } else {
                    cellLayout.setDayText("");
                    cellLayout.setDayPrice("");
                }
            }

            if (isBreak) {
                break;
            }
            container.addView(view);
        }
        addView(container);
    }

    private void initCellMap(DailyCellLayout pCellLayout, int pYear, int pMonth, int pDay, int weekIndex) {
        // The deprecated Date constructor takes years since 1900, so 1900 is subtracted.
        if (isInFreeDates(new Date(pYear - 1900, pMonth, pDay))) {
            // Entries are handed out by list position, not matched by date, so the n-th mapped day
            // gets the n-th entry. Days beyond the end of the list stay unmapped and unclickable.
            if (mCurrentFreeDate < mFreeDateList.size()) {
                // map CalendarDate(key) to CellLayout(value).
                FreeDate freeDate = mFreeDateList.get(mCurrentFreeDate);
                // Column 0 is Sunday and column 6 is Saturday; this weekday class is what
                // setCheckboxDates filters on.
                freeDate.setWeekDay(getIsWorkDay(weekIndex));
                mCellMap.put(freeDate, pCellLayout);
                mCurrentFreeDate++;
                // The clickable flag is copied when the cell is mapped, so setIsClickable has to
                // be called before setFreeDate to take effect.
                pCellLayout.setisClickable(isClickable);

                if (mFromType == TYPE_CARORDER) { // CarOrder action set listener.
                    // This replaces the cell's own listener, so in car-order mode a click does not
                    // toggle the cell's state; it is passed to mCalendarSelectedListener instead.
                    pCellLayout.setOnClickListener(new CalendarClickListener(pCellLayout));
                }

                setCellBackgroundAndPirce(pCellLayout, freeDate);
            }
        }
    }

    private int getIsWorkDay(int pWeekDay) {
        if (pWeekDay == 0 ) {
            return FreeDate.SUNDAY;
        } else if(pWeekDay == 6) {
            return FreeDate.SATURDAY;
        }
        return FreeDate.WORKDAY;
    }
    /**
     * Maps the entry's status and its isOwner flag to a background and a cell state. The tag holds
     * the FreeDate so that a clicked cell can be traced back to its entry.
     */
    private void setCellBackgroundAndPirce(DailyCellLayout pCellLayout, FreeDate pFreeDate) {
        if (pCellLayout == null || pFreeDate == null) {
            return;
        }
        pCellLayout.setTag(pFreeDate);
        setCellPrice(pCellLayout, pFreeDate.getPrice());
        pCellLayout.setDayTextColor(ResourceUtil.getColor(R.color.c_4a4a4a));
        if (FreeDate.STATUS_00.equals(pFreeDate.getStatus())) {
            pCellLayout.setDayNotRent();
            pCellLayout.setState(DailyCellLayout.STATE_ALL_GRAY);
        }else if(FreeDate.STATUS_01.equals(pFreeDate.getStatus())) {
            if(pFreeDate.isOwner()) {
                pCellLayout.setState(DailyCellLayout.STATE_BLUE_GRAY);
                pCellLayout.setHalfPurpleUpNoRentDrawable();
            }else {
                pCellLayout.setRootBackground(R.drawable.ic_carinfo_no_rent_full);
                pCellLayout.setState(DailyCellLayout.STATE_ALL_GRAY);
            }
        }else if(FreeDate.STATUS_11.equals(pFreeDate.getStatus())) {
            if (pFreeDate.isOwner()) {
                pCellLayout.setHalfPurpleUpRentDrawable();
                pCellLayout.setState(DailyCellLayout.STATE_HALF_BLUE);
            }else {
                pCellLayout.setRootBackground(R.drawable.ic_carinfo_no_rent_part);
                pCellLayout.setState(DailyCellLayout.STATE_PART_GRAY);
            }
        }else if(FreeDate.STATUS_02.equals(pFreeDate.getStatus())) {
            if(pFreeDate.isOwner()){
                pCellLayout.setRootBackground(R.drawable.shape_light_purple);
                pCellLayout.setState(DailyCellLayout.STATE_ALL_BLUE);
            }else {
                pCellLayout.setRootBackground(R.drawable.ic_carinfo_no_rent_full);
                pCellLayout.setState(DailyCellLayout.STATE_ALL_GRAY);
            }
        }else if(FreeDate.STATUS_03.equals(pFreeDate.getStatus())) {
            // STATUS_03 changes only the background, so the cell keeps its state, which is NONE
            // for a freshly built cell.
            pCellLayout.setRootBackground(R.drawable.ic_carinfo_no_rent_full);
        }else {
            // Resource id 0 clears the background.
            pCellLayout.setRootBackground(0);
        }
    }

    // price color: 1 = up, 2 = down, otherwise default
    private void setCellPrice(DailyCellLayout pCellLayout, DataCarModule.PriceCalendar pPriceCalendar) {
        if(pPriceCalendar == null) {
            return;
        }
        String price = pPriceCalendar.getPrice();
        int compareState = pPriceCalendar.getState();
        if (compareState == 1) {
            pCellLayout.setPriceTextColor(ResourceUtil.getColor(R.color.rose_up));
        }else if (compareState == 2) {
            pCellLayout.setPriceTextColor(ResourceUtil.getColor(R.color.green_down));
        }else {
            pCellLayout.setPriceTextColor(ResourceUtil.getColor(R.color.c_797979));
        }
        pCellLayout.setDayPrice(price);
    }

    /**
     * Only the first entry is compared: the date must be in the same year and month and on or
     * after its day.
     */
    private boolean isInFreeDates(Date pDate) {
        if (pDate == null) {
            return false;
        }
        Date firstFreeDate = mFreeDateList.get(0).getDate();
        return (pDate.getYear() == firstFreeDate.getYear()) && (pDate.getMonth() == firstFreeDate.getMonth()) && (pDate.getDate() >= firstFreeDate.getDate());
    }
    private boolean isSameDates(Date pDate, Date pOtherDate) {
        return pDate != null && pOtherDate != null && (pDate.getYear() == pOtherDate.getYear()) && (pDate.getMonth() == pOtherDate.getMonth()) && (pDate.getDate() == pOtherDate.getDate());
    }

    public void setFromType(int pFromType) {
        this.mFromType = pFromType;
    }

    public void setIsClickable(boolean pIsClick) {
        this.isClickable = pIsClick;
    }

    /**
     * The result latches: once any mapped cell reports a click, this stays true even after the
     * cells are rebuilt.
     */
    public boolean getHasClicked() {
        for (Map.Entry<FreeDate,DailyCellLayout> entry:mCellMap.entrySet()) {
            if (entry.getValue().getHasClicked()) {
                hasClicked = true;
                break;
            }
        }
        return hasClicked;
    }

    /**
     * pWeek must be FreeDate.SATURDAY, SUNDAY or WORKDAY; any other value changes no cell.
     */
    public void setCheckboxDates(int pWeek, boolean isSeleted) {

        for (Map.Entry<FreeDate,DailyCellLayout> entry:mCellMap.entrySet()) {
            DailyCellLayout cellLayout = entry.getValue();
            FreeDate freeDate = entry.getKey();
            if(pWeek == FreeDate.SATURDAY ){
                if(freeDate.getWeekDay() == FreeDate.SATURDAY) {
                    setSelectedCell(isSeleted,cellLayout);
                }
            }else if(pWeek == FreeDate.SUNDAY ){
                if(freeDate.getWeekDay() == FreeDate.SUNDAY) {
                    setSelectedCell(isSeleted,cellLayout);
                }
            }else if(pWeek == FreeDate.WORKDAY){
                if(freeDate.getWeekDay() == FreeDate.WORKDAY) {
                    setSelectedCell(isSeleted,cellLayout);
                }
            }
        }
    }

    /**
     * Selecting marks a day as not for rent and deselecting marks it for rent. Half-purple cells
     * stay half-purple and only move between HALF_BLUE and BLUE_GRAY. ALL_BLUE cells are left
     * untouched either way.
     */
    private void setSelectedCell(boolean isSeleted, DailyCellLayout pCellLayout){
        int state = pCellLayout.getState();

        if (isSeleted) {
            if (state == DailyCellLayout.STATE_HALF_BLUE) {
                pCellLayout.setHalfPurpleUpNoRentDrawable();
                pCellLayout.setState(DailyCellLayout.STATE_BLUE_GRAY);
            }else if (state == DailyCellLayout.STATE_BLUE_GRAY) {
                pCellLayout.setHalfPurpleUpNoRentDrawable();
                pCellLayout.setState(DailyCellLayout.STATE_BLUE_GRAY);
            }else if(state == DailyCellLayout.STATE_ALL_BLUE){
            }
            else {
                // Every other state, including PART_GRAY and SELECTED, becomes ALL_GRAY on select
                // and NONE on deselect.
                setDayNotRent(pCellLayout);
                pCellLayout.setState(DailyCellLayout.STATE_ALL_GRAY);
            }
        }else {
            if (state == DailyCellLayout.STATE_BLUE_GRAY) {
                pCellLayout.setHalfPurpleUpRentDrawable();
                pCellLayout.setState(DailyCellLayout.STATE_HALF_BLUE);
            }else if(state == DailyCellLayout.STATE_HALF_BLUE) {
                pCellLayout.setHalfPurpleUpRentDrawable();
                pCellLayout.setState(DailyCellLayout.STATE_HALF_BLUE);
            }else if(state == DailyCellLayout.STATE_ALL_BLUE){
            }
            else {
                setDayRent(pCellLayout);
                pCellLayout.setState(DailyCellLayout.STATE_NONE);
            }
        }
    }

    public void setDayNotRent(DailyCellLayout cell) {
        //Add strike-through line
        TextPaint paint = cell.mDayView.getPaint();
        // setFlags replaces every paint flag with strike-through alone.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        cell.mDayView.setTextColor(getResources().getColor(R.color.c_d8d8d8));
        cell.mPriceView.setTextColor(getResources().getColor(R.color.c_d8d8d8));
    }

    public void setDayRent(DailyCellLayout cell) {
        //Remove strike-through line
        TextPaint paint = cell.mDayView.getPaint();
        paint.setFlags(paint.getFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        cell.mDayView.setTextColor(getResources().getColor(R.color.c_4a4a4a));
        cell.mPriceView.setTextColor(getResources().getColor(R.color.c_797979));
    }

    //返回选中日期直接组成的string
    public String getSelectedDates() {
        // Adds one digit per mapped cell in day order: 0 for a not-for-rent state, 1 for a
        // for-rent state. PART_GRAY and SELECTED cells add nothing, so the string can be shorter
        // than the map. For example, the states NONE, ALL_GRAY and HALF_BLUE give "101".
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<FreeDate,DailyCellLayout> entry:mCellMap.entrySet()) {
            int state = entry.getValue().getState();
            if (state == DailyCellLayout.STATE_ALL_GRAY || state == DailyCellLayout.STATE_BLUE_GRAY || state == DailyCellLayout.STATE_ALL_BLUE) {
                stringBuilder.append(0);
            }else if (state == DailyCellLayout.STATE_NONE || state == DailyCellLayout.STATE_HALF_BLUE) {
                stringBuilder.append(1);
            }
        }
        return stringBuilder.toString();
    }

    /** 更新所有价格(不改变租售状态, 只是更新价格展示) */
    public void refreshPrice(List<FreeDate> pFreeDateList) {
        if (pFreeDateList == null || pFreeDateList.size() == 0) {
            return;
        }
        // Prices are copied by position: a list of 3 updates the first three mapped days, and the
        // remaining cells keep their old prices.
        int receiverPosition = 0;
        for (Map.Entry<FreeDate,DailyCellLayout> entry:mCellMap.entrySet()) {
            DailyCellLayout cellLayout = entry.getValue();
            FreeDate freeDate = entry.getKey();
            if (receiverPosition < pFreeDateList.size()) {
                freeDate.setPrice(pFreeDateList.get(receiverPosition).getPrice());
                setCellPrice(cellLayout, freeDate.getPrice());
                receiverPosition += 1;
            }
        }
    }

    /** 高亮选中当前日期 */
    public void setSelectDate(Date pSelectedDate) {
        Date calendarDate;
        for (Map.Entry<FreeDate,DailyCellLayout> entry:mCellMap.entrySet()) {
            DailyCellLayout cellLayout = entry.getValue();
            FreeDate freeDate = entry.getKey();
            // A previously highlighted cell is restored from its FreeDate status, which also
            // resets its state, before the new date is checked. A repeated call with the same date
            // therefore ends up highlighted again.
            if (cellLayout.getState() == DailyCellLayout.STATE_SELECTED) {
                setCellBackgroundAndPirce(cellLayout,freeDate);
            }
            calendarDate = freeDate.getDate();
            if (isSameDates(pSelectedDate, calendarDate)) {
                cellLayout.setRootBackground(R.drawable.ic_calendar_selected);
                cellLayout.setState(DailyCellLayout.STATE_SELECTED);
            }
        }
    }

    public void setCalendarSelectedListener(CalendarSelectedListener pCalendarSelectedListener) {
        this.mCalendarSelectedListener = pCalendarSelectedListener;
    }

    /**
     * Holds the cell it was attached to and reports that cell, rather than the clicked view, to
     * the listener.
     */
    class CalendarClickListener implements View.OnClickListener {

        DailyCellLayout cell;

        CalendarClickListener(DailyCellLayout pCell) {
            cell = pCell;
        }
        @Override
        public void onClick(View v) {
            if(mCalendarSelectedListener!=null){
                mCalendarSelectedListener.onSelected(cell);
            }
        }
    }

    public interface CalendarSelectedListener {
        void onSelected(DailyCellLayout pCell);
    }

    /**
     * Adds a fixed-height, centered, bold title line as the first child of the grid container.
     */
    private void generateHeader(LinearLayout parent, String pText) {
        TextView headerView = new TextView(getContext());
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, Utils.dip2px(38.0f));
        headerView.setLayoutParams(headerParams);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(getResources().getColor(R.color.c_4a4a4a));
        headerView.setTextSize(17.0f);
        headerView.getPaint().setFakeBoldText(true);
        headerView.setText(pText);
        parent.addView(headerView);
    }

    public void setShowHeader(boolean pIsShowHeader) {
        this.isShowHeader = pIsShowHeader;
    }
}
