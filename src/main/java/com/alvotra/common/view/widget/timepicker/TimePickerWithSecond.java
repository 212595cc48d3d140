/*
 * Shows a dialog with four wheels (day, hour, minute, second) for picking a moment between a start
 * and an end calendar, and its title shows the picked value as yyyy-MM-dd HH:mm:ss. The day wheel
 * lists each day from the start onward, and its adapter turns a wheel index back into a calendar.
 * When any wheel stops scrolling, the shared scroll listener rebuilds the selected calendar from
 * all four wheels and posts a title refresh. OK hands that calendar to the registered listener and
 * closes the dialog, while Cancel only closes it.
 */
package com.alvotra.common.view.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelAdapter;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.WheelViewWithLabel;

public class TimePickerWithSecond extends Dialog implements View.OnClickListener {

    /**
     * The constructor clones all three calendars, so later changes by the caller do not move the
     * range or the first selection. After each scroll, mSelectCalendar is replaced by a new
     * instance.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    private Calendar mSelectCalendar;


    private OnTimeChangedListener mOnTimeChangedListener;
    private WheelViewWithLabel mWheelDay;
    private WheelViewWithLabel mWheelHour;
    private WheelViewWithLabel mWheelMinute;
    private WheelViewWithLabel mWheelSecond;
    private DayWheelAdapter mDayAdapter;
    private NumericWheelAdapter mHourAdapter;
    private NumericWheelAdapter mMinuteAdapter;
    private NumericWheelAdapter mSecondAdapter;

    private Button mBtnOk;
    private Button mBtnCancel;
    private TextView mTitle;

    public TimePickerWithSecond(Context context, Calendar startCal, Calendar endCal, Calendar currCal) {
        super(context);
        mStartCalendar = (Calendar) startCal.clone();
        mEndCalendar = (Calendar) endCal.clone();
        mSelectCalendar = (Calendar) currCal.clone();
        // Window features must be requested before content is set, so this runs here, ahead of
        // setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义布局
        setContentView(R.layout.dialog_time_second);

        mTitle = (TextView) findViewById(R.id.tv_title);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);

        mWheelDay = findViewById(R.id.day);
        mWheelHour = findViewById(R.id.hour);
        mWheelMinute = findViewById(R.id.mins);
        mWheelSecond = findViewById(R.id.second);

        // These adapters start at 0, so a wheel's current index equals the field value it shows.
        // Both refreshCalener and the scroll listener rely on this.
        mHourAdapter = new NumericWheelAdapter(0, 23, "%02d");
        mMinuteAdapter = new NumericWheelAdapter(0, 59, "%02d");
        mSecondAdapter = new NumericWheelAdapter(0, 59, "%02d");

        mDayAdapter = new DayWheelAdapter(mStartCalendar, mEndCalendar);
        mWheelDay.setAdapter(mDayAdapter);
        mWheelDay.addScrollingListener(mWheelScrollListner);

        mWheelHour.setAdapter(mHourAdapter);
        mWheelHour.setLabel(ResourceUtil.getString(R.string.hours1));
        mWheelHour.setCyclic(true);
        mWheelHour.addScrollingListener(mWheelScrollListner);

        mWheelMinute.setAdapter(mMinuteAdapter);
        mWheelMinute.setLabel(ResourceUtil.getString(R.string.minute1));
        mWheelMinute.setCyclic(true);
        mWheelMinute.addScrollingListener(mWheelScrollListner);

        mWheelSecond.setAdapter(mSecondAdapter);
        mWheelSecond.setLabel(ResourceUtil.getString(R.string.seconds));
        mWheelSecond.setCyclic(true);
        mWheelSecond.addScrollingListener(mWheelScrollListner);
        // The title shows the first selection at once, but the wheels move to it only after the
        // posted delay below.
        refreshTime();
        mTitle.postDelayed(() -> refreshCalener(), 300);
    }

    /**
     * Moves the wheels to mSelectCalendar. The day index is the selected day-of-year, plus the
     * length of each year from the start year up to the selected year, minus the start
     * day-of-year. For example, a start on day 364 of a 365-day year and a selection on day 2 of
     * the next year give 2 + 365 - 364 = 3. A selection on or before the start day keeps index 0.
     */
    private void refreshCalener() {
        int dayIndex = 0;
        int currDayIndex = mSelectCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar yearCal = (Calendar) mStartCalendar.clone();
        while (yearCal.get(Calendar.YEAR) < mSelectCalendar.get(Calendar.YEAR)) {
            currDayIndex += yearCal.getActualMaximum(Calendar.DAY_OF_YEAR);
            yearCal.add(Calendar.YEAR, 1);
        }
        int startDayIndex = mStartCalendar.get(Calendar.DAY_OF_YEAR);
        if (currDayIndex > startDayIndex) {
            dayIndex = currDayIndex - startDayIndex;
        }
        mWheelDay.setCurrentItem(dayIndex, true);
        mWheelHour.setCurrentItem(mSelectCalendar.get(Calendar.HOUR_OF_DAY), true);
        mWheelMinute.setCurrentItem(mSelectCalendar.get(Calendar.MINUTE), true);
        mWheelSecond.setCurrentItem(mSelectCalendar.get(Calendar.SECOND), true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // OK passes the current mSelectCalendar object itself to the listener before dismissing.
        // With no listener set, it just closes.
        if (v.getId() == R.id.btn_ok) {
            if (mOnTimeChangedListener != null) {
                mOnTimeChangedListener.onTimeChanged(this, mSelectCalendar);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    /**
     * All four wheels share this listener, so a finished scroll on any one of them rebuilds the
     * whole selection. The day wheel's calendar gets the hour, minute and second wheel values and
     * zero milliseconds.
     */
    OnWheelScrollListener mWheelScrollListner = new OnWheelScrollListener() {

        @Override
        public void onScrollingFinished(WheelView wheel) {
            Calendar cal = mDayAdapter.getCalendar(mWheelDay.getCurrentItem());
            int currHour = mWheelHour.getCurrentItem();
            int currMin = mWheelMinute.getCurrentItem();
            int currSecond = mWheelSecond.getCurrentItem();
            cal.set(Calendar.HOUR_OF_DAY, currHour);
            cal.set(Calendar.MINUTE, currMin);
            cal.set(Calendar.SECOND, currSecond);
            cal.set(Calendar.MILLISECOND, 0);
            mSelectCalendar = cal;
            mTitle.post(() -> refreshTime());
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }
    };

    private void refreshTime() {
        String showTip = DateUtil.toTime(mSelectCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        mTitle.setText(showTip);
    }

    public interface OnTimeChangedListener {

        void onTimeChanged(TimePickerWithSecond picker, Calendar selectedTime);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.mOnTimeChangedListener = listener;
    }


    /**
     * Maps wheel index i to the start day plus i days, with items from index 0 to daysCount
     * inclusive.
     */
    private class DayWheelAdapter implements WheelAdapter {

        Calendar startCalendar;
        int daysCount;

        public DayWheelAdapter(Calendar startCalendar, Calendar endCalendar) {
            this.startCalendar = startCalendar;
            daysCount = getDaysCount(startCalendar, endCalendar);
        }

        /**
         * Counts whole days between the two instants, truncated. A span of 2 days 12 hours gives
         * 2, so the wheel shows 3 entries.
         */
        public int getDaysCount(Calendar startCalendar, Calendar endCalendar) {
            long distance = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            return new Long(distance / (24 * 60 * 60 * 1000)).intValue();
        }

        /**
         * Clones the start calendar, keeping its time of day, and sets DAY_OF_YEAR to the start
         * day plus the index. An index past the year's end relies on the calendar carrying the
         * overflowing day into the next year.
         */
        public Calendar getCalendar(int index) {
            Calendar cal = (Calendar) startCalendar.clone();
            int day = getDayOfYear(index);
            cal.set(Calendar.DAY_OF_YEAR, day);
            return cal;
        }

        public int getDayOfYear(int index) {
            return startCalendar.get(Calendar.DAY_OF_YEAR) + index;
        }

        @Override
        public int getItemsCount() {
            return daysCount + 1;
        }

        @Override
        public String getItem(int index) {
            Calendar cal = getCalendar(index);
            // Each item label uses a pattern from a string resource, and a new formatter is built
            // for every item drawn.
            SimpleDateFormat format = new SimpleDateFormat(ResourceUtil.getString(R.string.time_wheel_illegal_pattern_noE));
            return format.format(cal.getTime());
        }

        @Override
        public int getMaximumLength() {
            return 8;
        }

    }
}
